package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Layouts that Java code calls (the library's own take value-class arguments, under mangled names). */
object LayoutFunctions {
    /** An empty slot (a Scaffold's bottom bar or floating button that a screen leaves out). */
    @JvmField
    val emptySlot: @Composable () -> Unit = {}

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

/**
 * material3's Scaffold; the floating button's position is its index in Start, End, Center,
 * EndOverlay, the colours are packed (by default the theme's background and its content colour).
 * A top-level function: Java calls it with the Scaffold's ten change slots as they are.
 */
@Composable
fun scaffold(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    snackbarHost: (@Composable () -> Unit)? = null,
    floatingActionButton: @Composable () -> Unit,
    floatingActionButtonPosition: Int,
    containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    contentWindowInsets: WindowInsets? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier, topBar, bottomBar, snackbarHost ?: LayoutFunctions.emptySlot, floatingActionButton,
        listOf(FabPosition.Start, FabPosition.End, FabPosition.Center, FabPosition.EndOverlay)[floatingActionButtonPosition],
        Color(containerColor.toULong()), Color(contentColor.toULong()),
        contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets, content,
    )
}
