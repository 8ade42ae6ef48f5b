package com.eltato.feeder.ui.pages

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.components.ArticleItem
import kotlinx.coroutines.CoroutineScope
import unnamed.ArticleListFlows
import unnamed.ArticleNavigator
import unnamed.ArticleWithFeed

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
        // Throws if index is outside items; the lazy list supplies indices within its item count.
        val feedItem = items[index]
        // Keyed on the item, so each row keeps one action instance across recompositions and gets
        // a new one when its article changes.
        val refreshAction = remember(viewModel, feedItem) {
            ArticleRefreshAction(viewModel, feedItem)
        }
        val openAction = remember(prefs, context, feedItem, scope, navigator) {
            ArticleOpenAction(prefs, context, feedItem, scope, navigator)
        }

        ArticleItem(
            feedItem,
            refreshAction,
            openAction
        )
    }
}
