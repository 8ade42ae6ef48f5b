/*
 * Builds the overflow menu of the Sources screen's top bar. An icon button opens a dropdown of
 * four items. Each item closes the dropdown, then starts one of the launchers passed in: export or
 * import of the OPML feed list, or export or import of the backup. Exports suggest a file name
 * that embeds timestamp. invoke hands its row scope, composer and changed flags straight to the
 * menu body.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R

/** An overflow button's icon: ActionButtonContent's default body (any kind past 28), the three dots. */
@Suppress("UNCHECKED_CAST")
val overflowIcon = composableLambdaInstance(-1957829515, false, ActionButtonContent(29)) as ComposableLambda as @Composable () -> Unit

/**
 * Kind 0: the Sources screen's top-bar menu, export and import of the OPML feed list
 * ([createLauncher], [openLauncher]) and of the backup ([createLauncherAlt], [openLauncherAlt]);
 * the exported files are named with [timestamp].
 */
class ActionsContent(
    private val openLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    private val createLauncher: ManagedActivityResultLauncher<String, *>,
    private val timestamp: String,
    private val openLauncherAlt: ManagedActivityResultLauncher<Array<String>, *>,
    private val createLauncherAlt: ManagedActivityResultLauncher<String, *>,
    private val kind: Byte,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * open is held in remember, so it survives recompositions of the row. The button sets it, and
     * each item or a dismiss request clears it.
     */
    private val menu: @Composable RowScope.() -> Unit = {
        var open by remember { mutableStateOf(false) }
        Column {
            // The three-dot icon is the shared overflowIcon body.
            IconButton(onClick = { open = true }, content = overflowIcon)
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                // createLauncher gets only a suggested name, neofeed-<timestamp>.opml. Writing the
                // file is up to that launcher's result callback.
                DropdownMenuItem(text = { Text(stringResource(R.string.export_opml)) }, onClick = {
                    open = false
                    createLauncher.launch("neofeed-$timestamp.opml")
                })
                DropdownMenuItem(text = { Text(stringResource(R.string.import_opml)) }, onClick = {
                    open = false
                    openLauncher.launch(arrayOf("*/*"))
                })
                // The backup export differs from the OPML export in its launcher, its name prefix
                // and its .json ending.
                DropdownMenuItem(text = { Text(stringResource(R.string.export_backup)) }, onClick = {
                    open = false
                    createLauncherAlt.launch("neofeed-backup-$timestamp.json")
                })
                DropdownMenuItem(text = { Text(stringResource(R.string.import_backup)) }, onClick = {
                    open = false
                    openLauncherAlt.launch(arrayOf("*/*"))
                })
            }
        }
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (menu as ComposableLambda).invoke(scope, composer, changed)
    }
}
