/*
 * Builds a clickable Material 3 list row and the colours it is drawn with. OptionItem wraps a
 * ListItem whose modifier is first clipped to the given shape and then made clickable, with
 * long-press support only when a handler is given. itemColors builds a ListItemColors for the
 * row's colors argument, taking each colour the caller leaves Unspecified from the list item
 * defaults.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The clickable list row that the settings rows and options are drawn with. */
object OptionItems {
    @Composable
    fun OptionItem(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        leading: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
        supporting: (@Composable () -> Unit)? = null,
        shape: Shape,
        colors: ListItemColors,
        onLongClick: (() -> Unit)? = null,
        headline: @Composable () -> Unit,
    ) {
        // The clip comes before the click modifier so the pressed indication is drawn inside the
        // shape instead of as a rectangle.
        val clickModifier = modifier.clip(shape).let {
            // With no long-press handler a plain clickable is enough; otherwise combinedClickable
            // handles both the tap and the long press.
            if (onLongClick == null) it.clickable(onClick = onClick)
            else it.combinedClickable(onClick = onClick, onLongClick = onLongClick)
        }
        ListItem(
            headlineContent = headline,
            modifier = clickModifier,
            supportingContent = supporting,
            leadingContent = leading,
            trailingContent = trailing,
            colors = colors,
        )
    }
}

/** The colours and shape of [OptionItems.OptionItem]; an unspecified colour keeps the default. */
object OptionItemDefaults {
    @Composable
    fun itemColors(
        containerColor: Color,
        headlineColor: Color = Color.Unspecified,
        leadingIconColor: Color = Color.Unspecified,
        supportingColor: Color = Color.Unspecified,
        trailingIconColor: Color = Color.Unspecified,
    ): ListItemColors {
        // The defaults are read once so each Unspecified argument can fall back to its matching
        // default; containerColor has no fallback and is always used as given.
        val defaults = ListItemDefaults.colors()
        return ListItemDefaults.colors(
            containerColor = containerColor,
            headlineColor = headlineColor.takeOrElse(defaults.headlineColor),
            leadingIconColor = leadingIconColor.takeOrElse(defaults.leadingIconColor),
            supportingColor = supportingColor.takeOrElse(defaults.supportingTextColor),
            trailingIconColor = trailingIconColor.takeOrElse(defaults.trailingIconColor),
        )
    }

    /**
     * Returns the shape unchanged.
     */
    fun itemShape(shape: Shape): Shape = shape

    /**
     * For example, Color.Unspecified.takeOrElse(defaults.headlineColor) gives the default headline
     * colour, while Color.Red stays Color.Red.
     */
    private fun Color.takeOrElse(other: Color) = if (this == Color.Unspecified) other else this
}
