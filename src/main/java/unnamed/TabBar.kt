package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The Sources screen's tab bar: its tabs ([content]) in a row across the width, [spacing] dp apart. */
object TabBar {
    @JvmStatic
    @Composable
    fun show(modifier: Modifier, spacing: Float = 0f, content: @Composable RowScope.() -> Unit) {
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.dp), content = content)
    }
}
