package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.DotsThreeVertical
import com.eltato.neofeed.R

/** The items of an overflow menu: the menu's column, and [close], which hides the menu. */
class OverflowMenuScope(column: ColumnScope, private val expanded: MutableState<Boolean>) : ColumnScope by column {
    fun close() {
        expanded.value = false
    }
}

/** The top bars' buttons and menus for the Java composable bodies (FeedItemContent kinds 2 and 3, FeedContentComposable case 7). */
object ComposeSurface {
    /** The three-dots button; a tap opens a menu of [content]'s items. */
    @JvmStatic
    @Composable
    fun overflowMenu(content: @Composable OverflowMenuScope.() -> Unit) {
        val expanded = remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { expanded.value = true }) { Icon(Phosphor.DotsThreeVertical, stringResource(R.string.more_options)) }
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                OverflowMenuScope(this, expanded).content()
            }
        }
    }

    /** One item of an overflow menu: [text], led by [icon] when there is one. */
    @JvmStatic
    @Composable
    fun menuItem(text: String, onClick: () -> Unit, icon: ImageVector?) {
        DropdownMenuItem(text = { Text(text) }, onClick = onClick, leadingIcon = icon?.let { { Icon(it, null) } })
    }

    /** An icon button ([content]) in the shape that [modifier] clips. */
    @JvmStatic
    @Composable
    fun iconButton(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
        IconButton(onClick = onClick, modifier = modifier, content = content)
    }

    /** A toggle: a surface of [shape] holding [content]; [color] packed (0: none). */
    @JvmStatic
    @Composable
    fun toggleSurface(checked: Boolean, onCheckedChange: (Boolean) -> Unit, shape: Shape, color: Long, content: @Composable () -> Unit) {
        Surface(checked, onCheckedChange, shape = shape, color = if (color == 0L) Color.Transparent else Color(color.toULong()), content = content)
    }

    /** A floating action button in the packed colours. */
    @JvmStatic
    @Composable
    fun floatingButton(onClick: () -> Unit, containerColor: Long, contentColor: Long, content: @Composable () -> Unit) {
        FloatingActionButton(onClick = onClick, containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()), content = content)
    }
}
