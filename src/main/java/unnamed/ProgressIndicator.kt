package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** material3's indeterminate circular progress indicator for the Java composable bodies (its name is mangled). */
object ProgressIndicator {
    @JvmStatic
    @Composable
    fun indicator() {
        CircularProgressIndicator()
    }
}
