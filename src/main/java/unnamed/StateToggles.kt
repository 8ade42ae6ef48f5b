package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role

/**
 * The code's `UiHelpers.StateToggle` (FeedContentComposable case 18): `UiHelpers` there is another
 * class than unnamed.UiHelpers (the renamer gave the name to several), and its body is not in the
 * tree; it is written from its calls in the simplest form.
 */
object StateToggles {
    /**
     * A labelled switch row: the [label] string and a switch showing [checked]; a tap on the row
     * calls [onCheckedChange] with the other value. What [subtitle] (null), [icon] (0), [flag]
     * (false) and the row's place ([index] of [count]) set is not in the tree; they change nothing here.
     */
    @Composable
    @JvmStatic
    fun StateToggle(
        label: Int,
        @Suppress("UNUSED_PARAMETER") subtitle: String?,
        @Suppress("UNUSED_PARAMETER") icon: Int,
        onCheckedChange: (Boolean) -> Unit,
        checked: Boolean,
        @Suppress("UNUSED_PARAMETER") flag: Boolean,
        @Suppress("UNUSED_PARAMETER") index: Int,
        @Suppress("UNUSED_PARAMETER") count: Int,
    ) {
        Row(
            Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(label), Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = null)
        }
    }
}
