package com.eltato.feeder.ui.pages

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.load
import org.jsoup.Jsoup
import unnamed.SwitchLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.eltato.feeder.ui.components.backArrowIcon
import com.eltato.feeder.ui.navigation.NavRoute
import com.eltato.neofeed.R
import java.io.File
import java.io.FileInputStream
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.koin.compose.koinInject
import unnamed.Article
import unnamed.ArticleListFlows
import unnamed.FeedContentComposable
import unnamed.FeedItemContent
import unnamed.ImageElement
import org.koin.compose.viewmodel.koinViewModel
import unnamed.BackgroundJobContinuation
import unnamed.FeedRefreshBlock
import unnamed.FeedRepository

/** The folder of the extracted full texts (gzip'd, one file per article uuid). */
fun fullTextDir(context: Context): File = File(context.filesDir, FeedRefreshBlock.FULL_TEXT_DIR)

/**
 * Fetches the article's page and stores its extracted full text in [dir] (BackgroundJobContinuation
 * kind 4); answers (true, null) on success, (false, error) when the page could not be had.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadFullText(article: Article, client: OkHttpClient, dir: File): Pair<Boolean, Throwable?> {
    val body = BackgroundJobContinuation(article, client, dir, null, 4.toByte()) as suspend CoroutineScope.() -> Any?
    return withContext(Dispatchers.IO) { body() } as Pair<Boolean, Throwable?>
}

/** The stored full text of the article [uuid], or null. */
fun readFullText(dir: File, uuid: String): String? {
    val file = File(dir, uuid)
    if (!file.exists()) return null
    return GZIPInputStream(FileInputStream(file)).bufferedReader().use { it.readText() }
}

private sealed interface ReaderState {
    data object Loading : ReaderState
    data object Failed : ReaderState
    data class Loaded(val html: String) : ReaderState
}

/**
 * The reader (NavRoute.ArticleView): the article's title and its full text extracted from its page;
 * the app's error text when the page could not be fetched. The bar (FeedItemContent kind 3) opens
 * the link outside the app, bookmarks the article and shares it from its menu; a tap on one of its
 * images opens the image viewer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleReaderScreen(backStack: MutableList<Any>, route: NavRoute.ArticleView) {
    val articles = koinInject<FeedRepository>()
    val client = koinInject<OkHttpClient>()
    val context = LocalContext.current
    val flows = koinViewModel<ArticleListFlows>()
    val articleState = remember(route.id) { mutableStateOf<Article?>(null) }
    var article by articleState
    val link = remember(articleState) { derivedStateOf { articleState.value?.link } }
    val title = remember(articleState) { derivedStateOf { articleState.value?.title } }
    var state by remember(route.id) { mutableStateOf<ReaderState>(ReaderState.Loading) }
    var viewing by remember(route.id) { mutableStateOf<List<String>?>(null) }
    LaunchedEffect(route.id) {
        val found = articles.getArticle(route.id)
        article = found
        if (found == null) {
            state = ReaderState.Failed
            return@LaunchedEffect
        }
        val dir = fullTextDir(context)
        // a full text stored by a refresh is shown as it is; else the page is fetched now
        val stored = withContext(Dispatchers.IO) { readFullText(dir, found.uuid) }
        val html = stored ?: if (loadFullText(found, client, dir).first) withContext(Dispatchers.IO) { readFullText(dir, found.uuid) } else null
        state = if (html == null) ReaderState.Failed else ReaderState.Loaded(html)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(article?.title ?: "", maxLines = 1) },
                navigationIcon = { IconButton(onClick = { backStack.removeLastOrNull() }, content = backArrowIcon) },
                // FeedItemContent kind 3: open outside the app, the bookmark item and the menu.
                actions = { FeedItemContent(context, flows, route.id, articleState, link, title)(this, currentComposer, 0) },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            when (val current = state) {
                ReaderState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                ReaderState.Failed -> Text(stringResource(R.string.article_load_failed), Modifier.align(Alignment.Center).padding(16.dp))
                is ReaderState.Loaded -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text(article?.title ?: "", style = MaterialTheme.typography.headlineSmall)
                    for (image in remember(current.html) { imageElements(current.html, article?.link ?: "") }) {
                        ArticleImage(image) { viewing = it }
                    }
                    // The images show above; left in, each would read as an object mark (U+FFFC).
                    val text = remember(current.html) { Jsoup.parse(current.html).apply { select("img").remove() }.body().html() }
                    Text(AnnotatedString.fromHtml(text), Modifier.padding(top = 12.dp))
                }
            }
        }
    }
    val images = viewing
    if (images != null) {
        Dialog(onDismissRequest = { viewing = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Column(Modifier.fillMaxSize().background(Color.Black).clickable { viewing = null }) {
                for (src in images) {
                    AndroidView(factory = { ImageView(it) }, modifier = Modifier.fillMaxWidth().weight(1f), update = { it.load(src) })
                }
            }
        }
    }
}

/**
 * The images of the full text, in page order, one per address: their addresses made absolute
 * against [baseUri] (the article's page), with their srcset.
 */
fun imageElements(html: String, baseUri: String): List<ImageElement> =
    Jsoup.parse(html, baseUri).select("img[src]").filter { it.absUrl("src").startsWith("http") }.distinctBy { it.absUrl("src") }
        .map { ImageElement(it.absUrl("src"), it.attr("srcset"), baseUri, mutableStateOf(false)) }

/**
 * An image of the article (FeedContentComposable case 0, which picks the srcset candidate for the
 * width); once loaded, a tap opens the image viewer on it (SwitchLambda kind 10).
 */
@Composable
private fun ArticleImage(image: ImageElement, open: (List<String>) -> Unit) {
    val tap = remember(image) { SwitchLambda(image.src, null, open, image.loaded, 10.toByte()) }
    val content = remember(image) { FeedContentComposable(image, "", 0.toByte()) }
    BoxWithConstraints(Modifier.fillMaxWidth().padding(top = 12.dp).clickable { tap.invoke(Unit) }) {
        content(this, currentComposer, 0)
    }
}
