/*
 * The add-feed screen: a text field, a search button and the feeds that were found. A search runs
 * in the screen's coroutine scope and replaces the previous outcome when it finishes. The
 * searching flag disables the button while a search runs. Adding a found feed waits for the
 * model's add and then pops the top entry off the back stack.
 */
package com.eltato.feeder.ui.sources

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.R
import kotlinx.coroutines.launch
import unnamed.FeedSearchModel

/**
 * The AddFeed route: the address a user types is searched (the address itself and the feeds its
 * page links as alternates); each feed found can be added, which returns to the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddFeedScreen(backStack: MutableList<Any>, model: FeedSearchModel = remember { FeedSearchModel.fromApp() }) {
    // Only the typed text is saveable, so the searching flag and the outcome start over when the
    // screen is recreated.
    var text by rememberSaveable { mutableStateOf("") }
    var searching by remember { mutableStateOf(false) }
    var outcome by remember { mutableStateOf<FeedSearchModel.Outcome?>(null) }
    val scope = rememberCoroutineScope()
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.add_feed)) }) }) { insets ->
        Column(Modifier.fillMaxSize().padding(insets).padding(16.dp)) {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                label = { Text(stringResource(R.string.add_feed_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Disabled while a search runs. The text is searched as typed, with no trimming.
            TextButton(enabled = !searching, onClick = {
                searching = true
                scope.launch {
                    // The finally clears searching even when the search throws; the outcome then
                    // keeps its earlier value.
                    outcome = try { model.search(text) } finally { searching = false }
                }
            }) { Text(stringResource(R.string.search)) }
            outcome?.let { result ->
                if (result.errorRes != 0) {
                    Text(stringResource(result.errorRes), color = MaterialTheme.colorScheme.error)
                }
                for (found in result.found) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            // A blank title falls back to the feed's URL.
                            Text(found.title.ifBlank { found.url.toString() }, style = MaterialTheme.typography.titleMedium)
                            Text(found.url.toString(), style = MaterialTheme.typography.bodySmall)
                        }
                        TextButton(onClick = {
                            scope.launch {
                                // The back stack is popped only after add returns.
                                model.add(found)
                                // On an empty back stack this does nothing.
                                backStack.removeLastOrNull()
                            }
                        }) { Text(stringResource(R.string.add_feed)) }
                    }
                }
            }
        }
    }
}
