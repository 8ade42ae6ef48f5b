package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign

object CommonComposables {
    /**
     * One choice of a choice list (FeedContentComposable kind 17): a chip with its label, marked
     * while [selected]; [icon] leads it. What the one caller's `false` ([flag]) sets is not in the
     * tree; it changes nothing here.
     */
    @Composable
    @JvmStatic
    fun selectableItem(
        modifier: Modifier = Modifier,
        label: String,
        selected: Boolean,
        icon: ImageVector? = null,
        @Suppress("UNUSED_PARAMETER") flag: Boolean,
        onClick: () -> Unit,
    ) {
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(label) },
            modifier = modifier,
            leadingIcon = icon?.let { { Icon(it, null, Modifier.size(FilterChipDefaults.IconSize)) } },
        )
    }

    /** A text centred in its place (FeedContentComposable kind 16's prompt). */
    @Composable
    @JvmStatic
    fun centeredText(text: String, modifier: Modifier) {
        Text(text, modifier, textAlign = TextAlign.Center)
    }
}
