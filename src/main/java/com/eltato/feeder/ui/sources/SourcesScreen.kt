package com.eltato.feeder.ui.sources

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.eltato.feeder.R
import com.eltato.feeder.ui.components.deleteFeedIcon
import kotlinx.coroutines.launch
import unnamed.Feed
import unnamed.FeedContentComposable
import unnamed.FeedRepository2
import unnamed.FetchOptions

/** The key the list can be sorted by (the sorting-order card's one choice): the title. */
const val SORT_BY_TITLE = "title"

/** The feeds by title, A to Z while [ascending], else Z to A. */
fun sorted(feeds: List<Feed>, ascending: Boolean): List<Feed> {
    val byTitle = feeds.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it: Feed -> it.title }.thenBy { it.id })
    return if (ascending) byTitle else byTitle.reversed()
}

/** One source: its title and address, its switch, and (opened by a tap) its fetch options. */
@Composable
fun SourceRow(feed: Feed, repository: FeedRepository2, onDelete: () -> Unit) {
    var open by rememberSaveable(feed.id) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Row(Modifier.fillMaxWidth().clickable(role = Role.Button) { open = !open }, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(feed.title, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(feed.url.toString(), style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Switch(checked = feed.isEnabled, onCheckedChange = { repository.updateFeedState(feed.id, it) })
            IconButton(onClick = onDelete) { deleteFeedIcon() }
        }
        if (open) {
            // the fetch options (FeedContentComposable kind 18) over the source's fields; a switch
            // changes them, and onUpdate writes them back
            val options = remember(feed) { mutableStateOf(fetchOptions(feed)) }
            val content = remember(feed) {
                FeedContentComposable(options, { scope.launch { submit(repository, withOptions(feed, options.value)) } }, 18)
            }
            Column(Modifier.fillMaxWidth().padding(start = 8.dp)) {
                @Suppress("UNCHECKED_CAST")
                (content as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
            }
        }
    }
}

/** A source's fetch options: its platform is its source type. */
fun fetchOptions(feed: Feed) =
    FetchOptions(feed.sourceType, feed.fullTextByDefault, feed.isEnabled, feed.excludeReplies, feed.requireLink, feed.requireImage)

/** The source with the fetch options' values. */
fun withOptions(feed: Feed, options: FetchOptions) = feed.copy(
    fullTextByDefault = options.fetchFullArticles, isEnabled = options.sourceEnabled,
    excludeReplies = options.excludeReplies, requireLink = options.requireLink, requireImage = options.requireImage,
)

/** Writes a source's options back (FeedRepository2.submitFeed). */
suspend fun submit(repository: FeedRepository2, feed: Feed) {
    repository.submitFeed(feed)
}
