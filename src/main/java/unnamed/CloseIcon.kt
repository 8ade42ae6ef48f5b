package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The X of the weather card's location prompt (FeedContentComposable case 3), built on its first use. */
object CloseIcon {
    @JvmField
    var cached: ImageVector? = null
}
