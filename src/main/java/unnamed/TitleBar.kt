package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The top bar of ThemeSchemeUtils.SurfaceWithTitle: [title] in [textStyle] at [fontSize] (a packed
 * sp size), over [subtitle] where there is one; [titleIcon] ends the bar (the Sources screen's
 * menu). Where there is an [onClick], a click on the title runs it while [enabled].
 */
@OptIn(ExperimentalMaterial3Api::class)
class TitleBar(
    private val titleIcon: Function3<RowScope, Composer, Int, Unit>?,
    private val textStyle: TextStyle,
    private val title: String,
    private val fontSize: Long,
    private val subtitle: String,
    private val enabled: Boolean,
    private val onClick: (() -> Unit)?,
) : (Composer, Int) -> Unit {
    private val bar: @Composable () -> Unit = {
        val click = onClick
        TopAppBar(
            title = {
                Column(if (click != null) Modifier.clickable(enabled = enabled, onClick = click) else Modifier) {
                    Text(title, style = textStyle, fontSize = Float.fromBits(fontSize.toInt()).sp)
                    if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
            },
            actions = { titleIcon?.invoke(this, currentComposer, 0) },
        )
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The compiler makes the body a ComposableLambda (it is a function of every arity, so it is
        // called through that type rather than cast to one arity).
        (bar as ComposableLambda).invoke(composer, changed)
    }
}
