package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import java.util.regex.Pattern

/**
 * An image of an article's text (FeedContentComposable case 0): its address, its srcset and the
 * page's address that relative ones resolve against; [loaded] turns true once it has shown.
 */
class ImageElement(
    @JvmField val src: String,
    @JvmField val srcset: String,
    @JvmField val baseUri: String,
    @JvmField val loaded: MutableState<Boolean>,
)

/** The sizes FeedContentComposable case 0 picks a srcset candidate by. */
object ImageSizing {
    /** Runs of whitespace, between a candidate's address and its descriptor. */
    @JvmField
    val WHITESPACE: Pattern = Pattern.compile("\\s+")

    /** The widest the box may be, in pixels. */
    @JvmStatic
    fun maxWidthPx(scope: BoxWithConstraintsScope): Int = scope.constraints.maxWidth
}
