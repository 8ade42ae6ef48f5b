package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/** material3 Text for the Java composable bodies (Java cannot call its mangled name). */
object TextComposable {
    /** The colour packed (0: unspecified); no style: the local one. */
    @JvmStatic
    @Composable
    fun text(text: String, color: Long, fontWeight: FontWeight?, style: TextStyle?) {
        if (style == null) {
            Text(text, color = if (color == 0L) Color.Unspecified else Color(color.toULong()), fontWeight = fontWeight)
        } else {
            Text(text, color = if (color == 0L) Color.Unspecified else Color(color.toULong()), fontWeight = fontWeight, style = style)
        }
    }

    /** [overflow] 2 ends a cut text with an ellipsis (any other value clips it). */
    @Composable
    @JvmStatic
    fun text(text: String, modifier: Modifier, fontWeight: FontWeight?, overflow: Int, maxLines: Int, style: TextStyle) {
        Text(text, modifier, fontWeight = fontWeight, overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip, maxLines = maxLines, style = style)
    }

    @Composable
    @JvmStatic
    fun text(text: String, modifier: Modifier, style: TextStyle) {
        Text(text, modifier, style = style)
    }
}
