package com.eltato.feeder.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The list of the overlay's popup menu (R.layout.menu_list): its action rows stand one under the
 * other.
 */
class MenuListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
