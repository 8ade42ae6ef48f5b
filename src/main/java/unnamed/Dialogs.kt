/*
 * Shows a dialog of option rows on a rounded surface. The function never reads open; it only
 * writes false on dismissal, so the caller must check the flag and compose OptionsDialog only
 * while it is true.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The settings' dialogs. */
object Dialogs {
    /** A dialog of options, open while [open] is true; dismissing it sets [open] false. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun OptionsDialog(open: MutableState<Boolean>, content: @Composable ColumnScope.() -> Unit) {
        // Dismissal only writes false to open; the dialog closes when the caller stops composing
        // it.
        BasicAlertDialog(onDismissRequest = { open.value = false }) {
            Surface(shape = MaterialTheme.shapes.extraLarge, color = MaterialTheme.colorScheme.surfaceContainer) {
                // The caller's rows sit inside 16dp padding with a 2dp gap between rows.
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(2.dp), content = content)
            }
        }
    }
}
