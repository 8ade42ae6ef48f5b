/*
 * Renders one bookmark row for a lazy list index. It reads the article and its feed from the map
 * entry at that index, builds remembered open and remove actions, and passes all four to
 * BookmarkItem. Both actions take the scope and view model, and the open action also takes
 * preferences, context and navigator.
 */
package com.eltato.feeder.ui.pages

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.components.BookmarkItem
import com.eltato.feeder.viewmodels.ArticlesViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.Article as FeedArticle
import unnamed.ArticleNavigator
import unnamed.Feed

class BookmarkListItemContent(
    private val items: List<Map.Entry<FeedArticle, Feed>>,
    private val prefs: FeedPreferences,
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigator: ArticleNavigator,
    private val viewModel: ArticlesViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be in range. The entry's key is the article, and its value is the feed it
        // comes from.
        val bookmarkArticle = items[index]
        val feedItem = bookmarkArticle.key
        val feed = bookmarkArticle.value

        // Not keyed on the article, so all rows share one action until a dependency changes; the
        // row's article is passed to the action when it is invoked (BookmarkItem does).
        val openAction = remember(prefs, context, scope, navigator, viewModel) {
            BookmarkOpenAction(prefs, context, scope, navigator, viewModel)
        }
        // This is not keyed on the entry, so it survives a new article at this index. Only a new
        // scope or view model rebuilds it.
        val removeAction = remember(scope, viewModel) {
            BookmarkRemoveAction(scope, viewModel)
        }

        BookmarkItem(
            feedItem = feedItem,
            feed = feed,
            openAction = openAction,
            removeAction = removeAction
        )
    }
}
