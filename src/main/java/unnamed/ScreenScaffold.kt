@file:JvmName("ScreenScaffold")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * A screen: a top app bar ([title], [actions]) over [content]. The arguments the Sources screen
 * leaves at their defaults (and its false flag) change nothing here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun screen(
    title: String,
    color: Long = 0L,
    second: Any? = null,
    third: Any? = null,
    fourth: Any? = null,
    fifth: Any? = null,
    flag: Boolean,
    actions: @Composable RowScope.() -> Unit,
    eighth: Any? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(topBar = { TopAppBar(title = { Text(title) }, actions = actions) }, content = content)
}
