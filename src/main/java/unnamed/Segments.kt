/*
 * Exposes material3's single-choice segmented button row to Java composable bodies: the spacing
 * comes in as a plain float of dp, and the content lambda runs in the row's scope.
 */
package unnamed

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** material3's single-choice segmented row for the Java composable bodies (its name is mangled). */
object Segments {
    @Composable
    @JvmStatic
    fun segmentedRow(
        modifier: Modifier = Modifier,
        space: Float = SegmentedButtonDefaults.BorderWidth.value,
        content: @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit,
    ) {
        // The float default is BorderWidth's dp value, so a call that omits it gets the row's
        // usual spacing.
        SingleChoiceSegmentedButtonRow(modifier, space.dp, content)
    }
}
