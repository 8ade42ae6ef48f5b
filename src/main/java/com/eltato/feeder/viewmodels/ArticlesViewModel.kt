package com.eltato.feeder.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import unnamed.Article
import unnamed.ArticleWithFeed
import unnamed.FeedRepository

/**
 * The bookmarks page's view model: [bookmarks] holds the bookmarked articles of enabled feeds with
 * their feed, pinned first, newest first.
 */
class ArticlesViewModel(private val articles: FeedRepository) : ViewModel() {
    val bookmarks: StateFlow<List<ArticleWithFeed>> =
        articles.getBookmarks().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Sets or takes back the article's bookmark. */
    suspend fun setBookmarked(article: Article, bookmarked: Boolean) {
        articles.bookmark(article, bookmarked)
    }
}
