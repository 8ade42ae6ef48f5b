package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A seed colour chip of the theme card: a dot of the colour and its name; the chosen one is marked. */
object SelectableRow {
    /** [color] is a packed Compose colour (the ARGB value in the upper 32 bits). */
    @Composable
    @JvmStatic
    fun render(color: Long, selected: Boolean, label: String, onClick: () -> Unit) {
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(label) },
            leadingIcon = { Box(Modifier.size(18.dp).background(Color(color.toULong()), CircleShape)) },
        )
    }
}
