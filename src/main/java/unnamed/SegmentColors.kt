package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * SegmentedButtonDefaults' colours and border, and the scheme colours they take, for the Java
 * composable bodies (colours are packed longs there; the Kotlin names are mangled).
 */
object SegmentColors {
    /** The segment colours: the given active container, content and border colours, the rest default. */
    @Composable
    @JvmStatic
    fun colors(activeContainer: Long, activeContent: Long, activeBorder: Long): SegmentedButtonColors =
        SegmentedButtonDefaults.colors(
            activeContainerColor = Color(activeContainer.toULong()),
            activeContentColor = Color(activeContent.toULong()),
            activeBorderColor = Color(activeBorder.toULong()),
        )

    @JvmStatic
    fun borderStroke(color: Long, width: Float): BorderStroke =
        SegmentedButtonDefaults.borderStroke(Color(color.toULong()), width.dp)

    @JvmStatic
    fun primaryContainer(scheme: ColorScheme): Long = scheme.primaryContainer.value.toLong()

    @JvmStatic
    fun onPrimaryContainer(scheme: ColorScheme): Long = scheme.onPrimaryContainer.value.toLong()

    @JvmStatic
    fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()
}
