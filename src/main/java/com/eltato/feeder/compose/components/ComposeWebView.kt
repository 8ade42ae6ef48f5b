package com.eltato.feeder.compose.components

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.eltato.neofeed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.compose.koinInject
import java.io.IOException

/** The page behind [url]: its HTML, or null when it could not be fetched. */
fun fetchPage(client: OkHttpClient, url: String): String? = try {
    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (response.isSuccessful) response.body?.string() else null
    }
} catch (e: IOException) {
    null
} catch (e: IllegalArgumentException) {
    // Not an http(s) URL.
    null
}

/**
 * The in-app web view of a page: the page is fetched first; it is shown in a web view, or the
 * app's error text when it could not be fetched.
 */
@Composable
fun ComposeWebView(url: String) {
    val client = koinInject<OkHttpClient>()
    var loaded by remember(url) { mutableStateOf(false) }
    var html by remember(url) { mutableStateOf<String?>(null) }
    LaunchedEffect(url) {
        html = withContext(Dispatchers.IO) { fetchPage(client, url) }
        loaded = true
    }
    Box(Modifier.fillMaxSize()) {
        val page = html
        when {
            !loaded -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            page == null -> Text(stringResource(R.string.article_load_failed), Modifier.align(Alignment.Center).padding(16.dp))
            else -> AndroidView(
                factory = { WebView(it) },
                modifier = Modifier.fillMaxSize(),
                update = { it.loadDataWithBaseURL(url, page, "text/html", "utf-8", null) },
            )
        }
    }
}
