package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.PopupWindow
import com.google.android.material.color.MaterialColors

/**
 * The overlay menu's window: a rounded surface-coloured card without padding of its own (the menu
 * is measured to fill it), raised above the overlay; a tap outside it dismisses it.
 */
class PopupMenuWindow(context: Context) : PopupWindow(context) {
    init {
        val density = context.resources.displayMetrics.density
        setBackgroundDrawable(GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurfaceContainer, 0xFFF3EDF7.toInt()))
        })
        elevation = 8 * density
        isFocusable = true
        isOutsideTouchable = true
    }
}
