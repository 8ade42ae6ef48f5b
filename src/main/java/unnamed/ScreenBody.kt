package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.navigation.LocalBackStack
import com.eltato.feeder.ui.navigation.NavRoute
import com.eltato.neofeed.R
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Kind 0: the body of UiHelpers.ScreenContent, the Feed tab: the articles newest first under a top
 * bar that collapses on scroll ([scrollBehavior]); pulling down refreshes every feed. Each row is
 * a card of FeedItemContent's list (kind 1) and opens its article on the back stack
 * ([LocalBackStack]). The top bar holds the bookmarks button and FeedItemContent's actions (kind 2):
 * the round button scrolls back to the top or asks for a refresh ([refreshRequested]), the toggle
 * ([searchOpen]) opens the query's sheet of [layoutState], the menu marks all read; scrolled down
 * ([derivedState]), the list shows its scroll-to-top button. The sheet state is handed in as
 * ScreenContent makes it; this body draws nothing from it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenBody(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val sheetState: SheetState,
    private val coroutineScope: CoroutineScope,
    private val refreshRequested: MutableState<Boolean>,
    private val primaryState: State<List<ArticleWithFeed>>,
    private val searchOpen: MutableState<Boolean>,
    private val repository: FeedRepository,
    private val derivedState: State<Boolean>,
    private val listState: LazyListState,
    private val prefs: FeedPreferences,
    private val flows: ArticleListFlows,
    private val secondaryState: State<Boolean>,
    private val context: Context,
    private val layoutState: BottomSheetScaffoldState,
    private val kind: Byte,
) : (PaddingValues, Composer, Int) -> Unit {
    private val body: @Composable (PaddingValues) -> Unit = { padding -> Body(padding) }

    /** The bookmarks button's icon (ComposeBlockDispatcher 23). */
    @Suppress("UNCHECKED_CAST")
    private val bookmarksIcon: @Composable () -> Unit =
        (composableLambdaInstance(-1, false, ComposeBlockDispatcher(23.toByte())) as ComposableLambda) as @Composable () -> Unit

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        check(kind == 0.toByte()) { "ScreenBody kind $kind" }
        // The compiler makes the body a ComposableLambda (it is a function of every arity, so it is
        // called through that type rather than cast to one arity).
        (body as ComposableLambda).invoke(padding, composer, changed)
    }

    @Composable
    private fun Body(padding: PaddingValues) {
        val backStack = LocalBackStack.current
        val refreshing by secondaryState
        // A change of the blocked words hides the articles that contain one.
        LaunchedEffect(prefs) {
            prefs.blockedWords.flow.collect {
                ArticleBlocklist.hide(repository, it, File(context.filesDir, FeedRefreshBlock.ARTICLES_DIR))
            }
        }
        // The round button asks for a refresh through refreshRequested; the search toggle (searchOpen)
        // opens and closes the query's sheet.
        if (refreshRequested.value) {
            LaunchedEffect(Unit) {
                flows.refresh()
                refreshRequested.value = false
            }
        }
        LaunchedEffect(searchOpen.value) {
            if (searchOpen.value) layoutState.bottomSheetState.expand() else layoutState.bottomSheetState.partialExpand()
        }
        Scaffold(
            modifier = Modifier.padding(padding).nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                LargeTopAppBar(
                    title = { Text(stringResource(R.string.home)) },
                    actions = {
                        IconButton(onClick = { UiUtils.addDistinctLast(backStack, NavRoute.Bookmarks) }, content = bookmarksIcon)
                        // FeedItemContent kind 2: the round scroll/refresh button, the search toggle and the menu.
                        val bar = remember(coroutineScope, listState, refreshRequested, derivedState, searchOpen, repository) {
                            FeedItemContent(coroutineScope, listState, refreshRequested, derivedState, searchOpen, repository)
                        }
                        bar(this, currentComposer, 0)
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
            // FeedContentComposable case 7 while the list is scrolled down.
            floatingActionButton = {
                val fab = remember(coroutineScope, listState) { FeedContentComposable(coroutineScope, listState, 7.toByte()) }
                AnimatedVisibility(derivedState.value) { fab(this, currentComposer, 0) }
            },
        ) { innerPadding ->
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = { flows.refresh() },
                modifier = Modifier.padding(innerPadding).fillMaxSize(),
            ) {
                // The list (FeedItemContent kind 1) over this screen's list state.
                val list = remember(flows, primaryState, context, searchOpen, refreshRequested, listState) {
                    FeedItemContent(flows, primaryState, context, searchOpen, refreshRequested, listState)
                }
                list(this, currentComposer, 0)
            }
        }
    }
}
