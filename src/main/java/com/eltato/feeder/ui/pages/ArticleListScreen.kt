package com.eltato.feeder.ui.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import com.eltato.feeder.ui.weather.WeatherCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.neofeed.R
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.runtime.LaunchedEffect
import java.io.File
import unnamed.ArticleBlocklist
import unnamed.ArticleListFlows
import unnamed.FeedRefreshBlock
import unnamed.FeedRepository
import unnamed.ArticleNavigator
import unnamed.UiUtils
import com.eltato.feeder.ui.components.BookmarksButton
import com.eltato.feeder.ui.navigation.NavRoute

/**
 * The Feed tab: the articles newest first under a top bar that collapses on scroll; pulling down
 * refreshes every feed. Each row is drawn by [ArticleListItemContent].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleListScreen(backStack: MutableList<Any>) {
    val prefs = koinInject<FeedPreferences>()
    val viewModel = koinViewModel<ArticleListFlows>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val navigator = remember(backStack) { ArticleNavigator(backStack) }
    val articles by viewModel.primaryFlow.collectAsState()
    val refreshing by viewModel.secondaryFlow.collectAsState()
    val articleDao = koinInject<FeedRepository>()
    // A change of the blocked words hides the articles that contain one.
    LaunchedEffect(prefs) {
        prefs.blockedWords.flow.collect {
            ArticleBlocklist.hide(articleDao, it, File(context.filesDir, FeedRefreshBlock.ARTICLES_DIR))
        }
    }
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(stringResource(R.string.home)) },
                actions = { BookmarksButton { UiUtils.addDistinctLast(backStack, NavRoute.Bookmarks) } },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier.padding(padding).fillMaxSize(),
        ) {
            val content = ArticleListItemContent(articles, viewModel, prefs, context, scope, navigator)
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 80.dp)) {
                item(key = "weather") { WeatherCard() }
                if (articles.isEmpty()) {
                    item { Text(stringResource(R.string.no_articles), Modifier.padding(16.dp)) }
                }
                items(articles.size, key = { articles[it].article.uuid }) { index ->
                    with(content) { invoke(index) }
                }
            }
        }
    }
}
