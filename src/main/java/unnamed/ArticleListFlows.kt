package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The article list's view model: [primaryFlow] holds the articles of enabled feeds with their
 * feed, newest first; [secondaryFlow] is true while a refresh runs.
 */
class ArticleListFlows(private val articles: FeedRepository, private val feeds: FeedRepository2) : ViewModel() {
    @JvmField
    val primaryFlow: StateFlow<List<ArticleWithFeed>> =
        articles.getArticles().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val secondaryFlow: StateFlow<Boolean> = feeds.syncState as StateFlow<Boolean>

    /** Refreshes one feed, or every feed for id 0. */
    fun refresh(feedId: Long = 0) {
        feeds.syncFeed(feedId)
    }

    /** Stores [article] (its bookmark state). */
    fun save(article: Article) {
        viewModelScope.launch { bookmark(article, article.bookmarked) }
    }

    /** Stores the bookmark state of [article]. */
    suspend fun bookmark(article: Article, bookmarked: Boolean) {
        articles.bookmark(article, bookmarked)
    }
}
