/*
 * Renders one row of the article list for a lazy list index. It builds remembered actions for the
 * row's article and turns the view model's secondary flow into an idle flag. It then hands these
 * to a card and invokes that card directly in the current composition.
 */
package com.eltato.feeder.ui.pages

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.eltato.feeder.data.content.FeedPreferences
import kotlinx.coroutines.CoroutineScope
import unnamed.ArticleListFlows
import unnamed.ArticleNavigator
import unnamed.ArticleWithFeed
import unnamed.FeedArticle
import unnamed.FeedItemContent

class ArticleListItemContent(
    private val items: List<ArticleWithFeed>,
    private val viewModel: ArticleListFlows,
    private val prefs: FeedPreferences,
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigator: ArticleNavigator,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or the lookup throws.
        val feedItem = items[index]
        // Both actions are rebuilt when any key changes, such as a different article arriving at
        // this index.
        val refreshAction = remember(viewModel, feedItem) {
            ArticleRefreshAction(viewModel, feedItem)
        }
        val openAction = remember(prefs, context, feedItem, scope, navigator) {
            ArticleOpenAction(prefs, context, feedItem, scope, navigator)
        }

        // The card (FeedItemContent kind 0) takes the row's article and open action; the refresh
        // action has no place in it. Its progress shows while the list refreshes.
        val refreshing = viewModel.secondaryFlow.collectAsState()
        // Idle is the negation of the flow's value: true while it holds false, false while it
        // holds true.
        val idle = remember(refreshing) { derivedStateOf { !refreshing.value } }
        // The card supplies the Boolean; this row's article is bound here.
        val bookmark: suspend (Boolean) -> Unit = { viewModel.bookmark(feedItem.article, it) }
        // The cast erases the parameter types so the lambda fits the card's untyped constructor
        // slot.
        @Suppress("UNCHECKED_CAST")
        val card: Function3<Any?, Any?, Any?, Any?> =
            FeedItemContent(FeedArticle(feedItem, openAction), idle, feedItem, scope, bookmark as Function2<Any?, Any?, Any?>, context)
        // The card receives this item scope, the current composer and 0.
        card.invoke(this, currentComposer, 0)
    }
}
