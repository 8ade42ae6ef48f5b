package com.eltato.feeder.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.eltato.feeder.databinding.MenuItemBinding
import unnamed.ClickActionHandler
import unnamed.ItemBinder
import unnamed.MenuAction

/**
 * The list of the overlay's popup menu (R.layout.menu_list): its action rows stand one under the
 * other; a tap on a row hands its action to the action click listener.
 */
class MenuListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binders = ArrayList<ItemBinder>()
    private var listener: ((Any?) -> Any?)? = null

    init {
        orientation = VERTICAL
    }

    /** Shows one row (icon and label, R.layout.menu_item) per action. */
    fun setActions(actions: List<MenuAction>) {
        removeAllViews()
        binders.clear()
        val inflater = LayoutInflater.from(context)
        for (action in actions) {
            val row = MenuItemBinding.inflate(inflater, this, true)
            row.icon.setImageResource(action.icon)
            row.label.setText(action.label)
            val binder = ItemBinder()
            binder.holder = action
            binder.listener = listener
            binders.add(binder)
            row.root.setOnClickListener(ClickActionHandler(1, binder))
        }
    }

    /** The listener the rows' clicks go to, with the row's action. */
    fun setActionClickListener(listener: (Any?) -> Any?) {
        this.listener = listener
        for (binder in binders) binder.listener = listener
    }
}
