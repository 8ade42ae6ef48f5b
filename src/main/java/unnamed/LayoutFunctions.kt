package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Layouts that Java code calls (the library's own take value-class arguments, under mangled names). */
object LayoutFunctions {
    /**
     * material3's BottomSheetScaffold: [content] under the sheet of [state], which holds [sheetContent]; the sheet
     * has no peek, so it stays out of sight until it is expanded.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun sheetLayout(
        state: BottomSheetScaffoldState,
        content: @Composable (PaddingValues) -> Unit,
        sheetContent: @Composable ColumnScope.() -> Unit,
        modifier: Modifier?,
        topBar: (@Composable () -> Unit)?,
    ) {
        BottomSheetScaffold(sheetContent = sheetContent, modifier = modifier ?: Modifier, scaffoldState = state, sheetPeekHeight = 0.dp, topBar = topBar, content = content)
    }
}
