package com.eltato.feeder.ui.pages

import android.content.Context
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.viewmodels.ArticlesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Article
import unnamed.ArticleNavigator
import unnamed.SyncCoroutine

/**
 * A bookmark's tap: opens the article it is invoked with (SyncCoroutine case 0, in the app or
 * outside it by the setting). One instance serves every row.
 */
class BookmarkOpenAction(
    private val prefs: FeedPreferences,
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigator: ArticleNavigator,
    private val viewModel: ArticlesViewModel,
) : (Article) -> Unit {
    override fun invoke(article: Article) {
        @Suppress("UNCHECKED_CAST")
        val block = SyncCoroutine(prefs, scope, context, article, navigator, null, 0.toByte())
            as suspend CoroutineScope.() -> Unit
        scope.launch(block = block)
    }
}

/** A bookmark's remove button: takes back the bookmark of the article it is invoked with. */
class BookmarkRemoveAction(
    private val scope: CoroutineScope,
    private val viewModel: ArticlesViewModel,
) : (Article) -> Unit {
    override fun invoke(article: Article) {
        scope.launch { viewModel.setBookmarked(article, false) }
    }
}
