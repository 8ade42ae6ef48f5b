package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The animations and the clickable surface of UiHelpers.CollapsibleCard (Java cannot call the
// Color- and Dp-taking ones).

object ColorAnimations {
    /** The colour (packed) animated towards [targetColor]. */
    @Composable
    @JvmStatic
    fun animateColor(targetColor: Long, spec: AnimationSpec<Color>? = null, label: String): State<Color> =
        animateColorAsState(Color(targetColor.toULong()), spec ?: spring(), label)

    /** The packed value of an animated colour. */
    @JvmStatic
    fun packed(color: State<Color>): Long = color.value.value.toLong()
}

object DpAnimations {
    /** The dp value animated towards [target]. */
    @Composable
    @JvmStatic
    fun animateDp(target: Float, spec: AnimationSpec<Dp>? = null): State<Dp> = animateDpAsState(target.dp, spec ?: spring())

    /** The current value of an animated dp value, in dp. */
    @JvmStatic
    fun amount(dp: State<Dp>): Float = dp.value.value
}

object Surfaces {
    /** material3's clickable Surface; [color] and [contentColor] are packed (contentColor 0: the one for color). */
    @Composable
    @JvmStatic
    fun clickableSurface(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        shape: Shape,
        color: Long,
        contentColor: Long = 0L,
        tonalElevation: Float = 0f,
        shadowElevation: Float = 0f,
        border: BorderStroke? = null,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable () -> Unit,
    ) {
        val background = Color(color.toULong())
        Surface(
            onClick, modifier, enabled, shape, background,
            if (contentColor == 0L) contentColorFor(background) else Color(contentColor.toULong()),
            tonalElevation.dp, shadowElevation.dp, border, interactionSource, content,
        )
    }
}
