package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** material3's indeterminate circular progress indicator for the Java composable bodies (its name is mangled). */
object ProgressIndicator {
    @JvmStatic
    @Composable
    fun indicator() {
        CircularProgressIndicator()
    }

    /** A small one (20 dp), as beside a title. */
    @JvmStatic
    @Composable
    fun indicator(modifier: Modifier) {
        CircularProgressIndicator(modifier.size(20.dp), strokeWidth = 2.dp)
    }
}
