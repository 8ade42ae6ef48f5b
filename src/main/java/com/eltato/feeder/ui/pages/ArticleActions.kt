package com.eltato.feeder.ui.pages

import android.content.Context
import com.eltato.feeder.data.content.FeedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ArticleListFlows
import unnamed.ArticleNavigator
import unnamed.ArticleWithFeed
import unnamed.SyncCoroutine

/** A row's refresh: refreshes the feed of the row's article. */
class ArticleRefreshAction(
    private val viewModel: ArticleListFlows,
    private val item: ArticleWithFeed,
) : () -> Unit {
    override fun invoke() = viewModel.refresh(item.feed.id)
}

/** A row's tap: SyncCoroutine case 0 opens the article in the app or outside it by the setting. */
class ArticleOpenAction(
    private val prefs: FeedPreferences,
    private val context: Context,
    private val item: ArticleWithFeed,
    private val scope: CoroutineScope,
    private val navigator: ArticleNavigator,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val block = SyncCoroutine(prefs, scope, context, item.article, navigator, null, 0.toByte())
            as suspend CoroutineScope.() -> Unit
        scope.launch(block = block)
    }
}
