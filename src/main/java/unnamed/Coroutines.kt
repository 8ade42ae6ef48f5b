package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.ui.compose.theme.GroupItemShape

/** Composables that the app's Java bodies call under this name. */
object Coroutines {
    /**
     * An entry row of a group of [count] (ItemContentRenderer case 0, the About entries): the
     * [graphic] and the [label] text, in the shape of its place ([index]) in the group, like the
     * settings rows; a click runs [onClick].
     */
    @JvmStatic
    @Composable
    fun renderEntry(modifier: Modifier?, label: Int, graphic: ImageVector, index: Int, count: Int, onClick: () -> Unit) {
        OptionItems.OptionItem(
            onClick, (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 1.dp),
            leading = { Icon(graphic, contentDescription = null) },
            shape = GroupItemShape(index, count - 1),
            colors = OptionItemDefaults.itemColors(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)),
            headline = { Text(stringResource(label)) },
        )
    }
}
