package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R

object SortDropdown {
    /**
     * The sort direction of SortOrderContent: a toggle button that shows [ascending] while
     * [isAscending] and [descending] otherwise; a click calls [onToggle].
     */
    @Composable
    @JvmStatic
    fun content(ascending: ImageVector, descending: ImageVector, isAscending: Boolean, onToggle: (Boolean) -> Unit) {
        IconToggleButton(checked = isAscending, onCheckedChange = onToggle) {
            Icon(
                if (isAscending) ascending else descending,
                stringResource(if (isAscending) R.string.sort_ascending else R.string.sort_descending),
            )
        }
    }
}
