/*
 * Draws the Sources screen's main page, and gives the Java composable bodies a LazyColumn that
 * takes plain floats. mainPage reads the feeds from the injected repository as list state and
 * keeps the sort direction and sort key in saveable state. It hands both to a sorting-order card
 * drawn as a composable lambda and lists the feeds sorted by that direction. A delete tap only
 * records the feed, and the confirm dialog performs the deletion.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.R
import com.eltato.feeder.ui.navigation.NavRoute
import com.eltato.feeder.ui.sources.SORT_BY_TITLE
import com.eltato.feeder.ui.sources.SourceRow
import com.eltato.feeder.ui.sources.sorted
import kotlinx.coroutines.flow.Flow
import org.koin.compose.koinInject

/** The Sources screen's pages that FeedContentComposable (case 2) draws. */
object StringResources {
    /**
     * The sources page: add a feed ([onAction] pushes the AddFeed route), the sorting-order card,
     * and the sources, each with its switch, fetch options and delete.
     */
    @JvmStatic
    @Composable
    fun mainPage(modifier: Modifier?, onAction: (NavRoute) -> Unit) {
        val repository = koinInject<FeedRepository2>()
        // The flow is keyed on the repository, so it is made once per repository rather than on
        // every recomposition. Until the flow first emits, feeds is the empty list, so the
        // no-sources text shows.
        @Suppress("UNCHECKED_CAST")
        val feeds by remember(repository) { repository.observeFeeds() as Flow<List<Feed>> }.collectAsState(emptyList())
        // the sorting-order card (SortOrderContent): the direction its toggle flips, the key its choices pick
        val ascending = rememberSaveable { mutableStateOf(true) }
        // rememberSaveable keeps the direction and the key across configuration changes, and both
        // start as ascending by title.
        val sortKey = rememberSaveable { mutableStateOf(SORT_BY_TITLE) }
        val byTitle = stringResource(R.string.sort_by_title)
        // The card is rebuilt only when one of the two states or the localized label changes. Its
        // single choice maps SORT_BY_TITLE to that label.
        val sortCard = remember(ascending, sortKey, byTitle) {
            SortOrderContent(ascending, ListPreference(ListPreference.Choices(mapOf(SORT_BY_TITLE to byTitle))), sortKey, 1)
        }
        // Holds the feed awaiting confirmation; while it is null, no dialog is shown.
        var toDelete by remember { mutableStateOf<Feed?>(null) }
        Column((modifier ?: Modifier).fillMaxSize()) {
            TextButton(onClick = { onAction(NavRoute.AddFeed) }, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.add_feed)) }
            Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                // The card is invoked as a function of a scope, the composer and a changed mask of
                // 0, with this Column as the scope.
                @Suppress("UNCHECKED_CAST")
                (sortCard as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
            }
            // The LazyColumn below is still placed when the list is empty, so the message sits
            // above an empty list.
            if (feeds.isEmpty()) {
                Text(stringResource(R.string.no_sources), Modifier.padding(16.dp))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Each row is keyed by feed id, and LazyColumn rejects duplicate keys, so feed ids
                // must be unique.
                items(sorted(feeds, ascending.value), key = { it.id }) { feed ->
                    SourceRow(feed, repository, onDelete = { toDelete = feed })
                }
            }
        }
        // Confirm deletes the feed through the repository and then clears the state. Dismissing or
        // cancelling only clears the state, so the feed stays.
        toDelete?.let { feed ->
            AlertDialog(
                onDismissRequest = { toDelete = null },
                title = { Text(stringResource(R.string.delete_feed)) },
                text = { Text(feed.title) },
                confirmButton = {
                    TextButton(onClick = { repository.deleteFeed(feed.id); toDelete = null }) { Text(stringResource(R.string.action_delete)) }
                },
                dismissButton = { TextButton(onClick = { toDelete = null }) { Text(stringResource(R.string.cancel)) } },
            )
        }
    }

    /**
     * LazyColumn for the Java composable bodies (its padding and spacing take Dp): padding start,
     * top, end, bottom and the spacing between items in dp.
     */
    @JvmStatic
    @Composable
    fun lazyColumn(modifier: Modifier, state: LazyListState, start: Float, top: Float, end: Float, bottom: Float, spacing: Float, content: LazyListScope.() -> Unit) {
        // Each float becomes dp unchanged; for example, start 16f and spacing 8f give 16.dp of
        // start padding and 8.dp between items.
        LazyColumn(modifier, state, PaddingValues(start.dp, top.dp, end.dp, bottom.dp), verticalArrangement = Arrangement.spacedBy(spacing.dp), content = content)
    }
}
