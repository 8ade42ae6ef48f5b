package com.eltato.feeder.ui.components

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.ArticleWithFeed

/**
 * One article of the list: its title, then its source and how long ago it was published. A tap
 * runs [open]; a long press runs [refresh].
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
        Column(Modifier.padding(8.dp)) {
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
    }
}

/** A publication time (epoch milliseconds) as a span from now, e.g. "2 hours ago". */
fun relativeTime(millis: Long, now: Long = System.currentTimeMillis()): String =
    DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString()
