/*
 * Lists the bookmarked articles and lets the user write them to a document or read them back from
 * one. The page collects the view model's bookmarks and turns each into an (article, feed) entry.
 * It hands those entries, with the preferences, context, scope and navigator, to
 * BookmarkListItemContent, which draws the row at each index. The top bar's menu starts the system
 * document pickers. Each picked document is handed to the export or import block, run on the IO
 * dispatcher inside a coroutine of the composition's scope.
 */
package com.eltato.feeder.ui.pages

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.components.overflowMenuIcon
import com.eltato.feeder.ui.components.backArrowIcon
import com.eltato.neofeed.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import unnamed.Article
import unnamed.ArticleNavigator
import com.eltato.feeder.viewmodels.ArticlesViewModel
import unnamed.exportBookmarksBlock
import unnamed.importBookmarksBlock

/** The file-name time stamp: ISO date, 'T', hour_minute_second. */
private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH_mm_ss")

/** Writes the bookmarks to the picked document; returns how many. */
suspend fun exportBookmarks(context: Context, uri: Uri): Int =
    withContext(Dispatchers.IO, exportBookmarksBlock(context.contentResolver, uri))

/** Imports the bookmarks of the picked document; returns how many were imported and how many failed. */
suspend fun importBookmarks(context: Context, uri: Uri): Pair<Int, Int> =
    withContext(Dispatchers.IO, importBookmarksBlock(context.contentResolver, uri, context))

/**
 * The bookmarks page (reached from the Feed tab's top bar): the bookmarked articles, pinned first,
 * newest first, each drawn by [BookmarkListItemContent]; the top bar's menu exports and imports them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookmarksScreen(backStack: MutableList<Any>) {
    // Koin supplies the preferences and the view model. Both are passed on to
    // BookmarkListItemContent.
    val prefs = koinInject<FeedPreferences>()
    val viewModel = koinViewModel<ArticlesViewModel>()
    val context = LocalContext.current
    // Coroutines started in this scope are cancelled when the page leaves the composition.
    val scope = rememberCoroutineScope()
    // The navigator is kept across recompositions and is built again only if a different
    // back-stack list is passed.
    val navigator = remember(backStack) { ArticleNavigator(backStack) }
    // collectAsState without an initial value works only on a StateFlow. Each new list it emits
    // recomposes the page.
    val bookmarks by viewModel.bookmarks.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_bookmarks)) },
                navigationIcon = {
                    IconButton(onClick = { backStack.removeLastOrNull() }, content = backArrowIcon)
                },
                actions = { BookmarksActions() },
            )
        },
    ) { padding ->
        val entries = bookmarks.map { java.util.AbstractMap.SimpleImmutableEntry(it.article, it.feed) }
        // This is built again on each recomposition of the body, so the row drawer always holds
        // the current entries.
        val content = BookmarkListItemContent(entries, prefs, context, scope, navigator, viewModel)
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            // With no entries, items gets a count of 0, so this message is the only row.
            if (entries.isEmpty()) {
                item { Text(stringResource(R.string.no_bookmarks), Modifier.padding(16.dp)) }
            }
            // Rows are keyed by article uuid, so a row keeps its state when bookmarks above it
            // come or go. LazyColumn rejects duplicate keys, so each uuid may appear only once.
            // The key lambda relies on every entry's key being an Article.
            items(
                entries.size,
                key = BookmarkItemsKey({ (it as Map.Entry<*, *>).key.let { article -> (article as Article).uuid } }, entries),
                contentType = BookmarkItemsContentType(BookmarkItemsNullKey, entries),
            ) { index ->
                with(content) { invoke(index) }
            }
        }
    }
}

/** The bookmarks page's top-bar menu: export and import of the bookmarks. */
@Composable
fun BookmarksActions() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var open by remember { mutableStateOf(false) }
    // CreateDocument lets the user choose a place and a name for a new JSON file. A null uri means
    // the picker was cancelled, and then nothing is written.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) scope.launch { exportBookmarks(context, uri) }
    }
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch { importBookmarks(context, uri) }
    }
    Column {
        IconButton(onClick = { open = true }, content = overflowMenuIcon)
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // The menu closes before the picker opens. The suggested name is a fixed prefix, the
            // local time to the second, and the .json suffix.
            DropdownMenuItem(text = { Text(stringResource(R.string.export_bookmarks)) }, onClick = {
                open = false
                exportLauncher.launch("neofeed-bookmarks-" + LocalDateTime.now().format(STAMP) + ".json")
            })
            // This closes the menu and opens the file picker for the import.
            DropdownMenuItem(text = { Text(stringResource(R.string.import_bookmarks)) }, onClick = {
                open = false
                importLauncher.launch(arrayOf("*/*"))
            })
        }
    }
}
