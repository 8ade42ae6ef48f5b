package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The X of the weather card's location prompt (FeedContentComposable case 3), built on its first use. */
object CloseIcon {
    @JvmField
    var cached: ImageVector? = null
}

object IconButtons {
    /**
     * An icon button (the prompt's X, FeedContentComposable case 3): [icon] tinted [tint] (packed),
     * described by [contentDescription]; a tap calls [onClick]. What the one caller's defaulted
     * [size] sets is not in the tree; it changes nothing here.
     */
    @Composable
    @JvmStatic
    fun IconButton(
        modifier: Modifier = Modifier,
        @Suppress("UNUSED_PARAMETER") size: Float = 0f,
        icon: ImageVector,
        tint: Long,
        contentDescription: String?,
        onClick: () -> Unit,
    ) {
        IconButton(onClick, modifier) { Icon(icon, contentDescription, tint = Color(tint.toULong())) }
    }
}
