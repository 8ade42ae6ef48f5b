package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.neofeed.R
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.viewmodel.koinViewModel

/**
 * Kind 5: the sheet of UiHelpers.ScreenContent, the Feed tab's search: a query field over
 * [queryState] and, under it, the articles of the Feed list (ArticleListFlows, whose articles with a
 * blocked word are deleted) whose title holds the query, ignoring case, as the list's cards; an
 * empty query lists none. The layout state and the scope are handed in as ScreenContent makes them;
 * this body draws nothing from them.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetBody(
    private val queryState: MutableState<String>,
    private val layoutState: BottomSheetScaffoldState,
    private val coroutineScope: CoroutineScope,
    private val kind: Byte,
) : (ColumnScope, Composer, Int) -> Unit {
    private val body: @Composable ColumnScope.() -> Unit = {
        var query by queryState
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = { Text(stringResource(R.string.search)) },
            singleLine = true,
        )
        val flows = koinViewModel<ArticleListFlows>()
        val articles by flows.primaryFlow.collectAsState()
        val found = if (query.isEmpty()) emptyList() else articles.filter { it.article.title.contains(query, ignoreCase = true) }
        val context = LocalContext.current
        LazyColumn(contentPadding = PaddingValues(12.dp, 0.dp, 12.dp, 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            articleCards(found, flows, context)
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        check(kind == 5.toByte()) { "SheetBody kind $kind" }
        // The compiler makes the body a ComposableLambda (it is a function of every arity, so it is
        // called through that type rather than cast to one arity).
        (body as ComposableLambda).invoke(scope, composer, changed)
    }
}
