package com.eltato.feeder.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.TrashSimple
import com.eltato.neofeed.R
import unnamed.Article
import unnamed.Feed
import unnamed.SortAscendingIcons

/**
 * One bookmark: the article's title, its source and time; a tap runs [openAction] and the remove
 * button [removeAction], each with this row's article.
 */
@Composable
fun BookmarkItem(feedItem: Article, feed: Feed, openAction: (Article) -> Unit, removeAction: (Article) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable { openAction(feedItem) },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f).padding(8.dp)) {
                Text(feedItem.title, style = MaterialTheme.typography.titleMedium, maxLines = 3, overflow = TextOverflow.Ellipsis)
                Text(
                    feed.title + " · " + SortAscendingIcons.formatRelativeTime(LocalContext.current, feedItem.pubDateV2 / 1000L),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
            IconButton(onClick = { removeAction(feedItem) }) {
                Icon(Phosphor.TrashSimple, stringResource(R.string.remove_bookmark))
            }
        }
    }
}
