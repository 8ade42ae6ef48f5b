package com.eltato.feeder.ui.pages

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.data.entity.FeedItem
import com.eltato.feeder.ui.components.ArticleItem
import com.eltato.feeder.viewmodels.ArticlesViewModel
import kotlinx.coroutines.CoroutineScope

class ArticleListItemContent(
    private val items: List<FeedItem>,
    private val viewModel: ArticlesViewModel,
    private val prefs: FeedPreferences,
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigator: ThreePaneScaffoldNavigator<Any>,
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
