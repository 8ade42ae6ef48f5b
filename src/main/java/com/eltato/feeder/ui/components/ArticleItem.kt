package com.eltato.feeder.ui.components

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import unnamed.ArticleWithFeed
import unnamed.FeedRepository

/**
 * One article of the list: its title, then its source and how long ago it was published. A tap
 * runs [open]; a long press runs [refresh]; the bookmark button sets or takes back its bookmark.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticleItem(item: ArticleWithFeed, refresh: () -> Unit, open: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .combinedClickable(onClick = open, onLongClick = refresh),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f).padding(8.dp)) {
                Text(
                    item.article.title,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    item.feed.title + " · " + relativeTime(item.article.pubDateV2),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
            val articles = koinInject<FeedRepository>()
            val scope = rememberCoroutineScope()
            BookmarkToggle(item.article.bookmarked) {
                scope.launch { articles.update(listOf(item.article.copy(bookmarked = !item.article.bookmarked))) }
            }
        }
    }
}

/** A publication time (epoch milliseconds) as a span from now, e.g. "2 hours ago". */
fun relativeTime(millis: Long, now: Long = System.currentTimeMillis()): String =
    DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString()
