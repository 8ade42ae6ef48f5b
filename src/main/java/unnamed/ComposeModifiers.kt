package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers for the Java composable bodies (Java cannot call the Dp-taking ones). */
object ComposeModifiers {
    @JvmField val FILL_SIZE: Modifier = Modifier.fillMaxSize()

    @JvmField val FILL_WIDTH: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

    /** A square of dp by dp. */
    @JvmStatic
    fun squareSize(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)
}
