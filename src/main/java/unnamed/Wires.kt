package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eltato.neofeed.R

/** The article card's buttons (FeedItemContent kind 0). */
object Wires {
    /** The bookmark toggle: the Book-bookmark icon, in the primary colour while [selected]. */
    @JvmStatic
    @Composable
    fun toggleButton(selected: Boolean, onClick: () -> Unit) {
        IconToggleButton(checked = selected, onCheckedChange = { onClick() }) {
            Icon(
                UiUtils2.bookmarkIconVector(),
                stringResource(if (selected) R.string.remove_bookmark else R.string.add_bookmark),
                tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
            )
        }
    }

    /** The open button: the Arrow-square-out icon. */
    @JvmStatic
    @Composable
    fun actionButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            Icon(FeedItemContent.arrowSquareOut(), stringResource(R.string.open_article))
        }
    }
}
