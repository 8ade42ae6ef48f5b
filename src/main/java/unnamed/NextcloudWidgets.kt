package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The Text, progress ring and Dp modifiers that the account form's Java bodies call (Java cannot call the Dp-taking ones). */
object NextcloudWidgets {
    @JvmStatic
    @Composable
    fun text(text: String) = Text(text)

    @JvmStatic
    @Composable
    fun progress(modifier: Modifier, strokeWidth: Float) = CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp)

    @JvmStatic
    fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

    @JvmStatic
    fun width(modifier: Modifier, dp: Float): Modifier = modifier.width(dp.dp)
}
