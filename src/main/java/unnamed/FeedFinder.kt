package unnamed

import com.rometools.rome.io.SyndFeedInput
import com.rometools.rome.io.XmlReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.URL
import kotlin.coroutines.Continuation
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup

/**
 * Looks for feeds behind an address a user typed: the page's alternate links, and whether an
 * address is itself a feed. The calls block on the network: the search runs on IO.
 */
class FeedFinder(private val client: OkHttpClient) {

    /**
     * The feeds a page links with `<link rel="alternate">` of an RSS or Atom type, as
     * (absolute address, title) pairs in page order; an empty list when the page cannot be
     * fetched or links none. The continuation is that of the search body, which this call
     * completes without suspending.
     */
    @Suppress("UNUSED_PARAMETER")
    fun findAlternates(url: URL?, continuation: Continuation<*>?): List<Pair<String, String>> {
        if (url == null) return emptyList()
        val text = try {
            String(fetch(url), Charsets.UTF_8)
        } catch (e: IOException) {
            return emptyList()
        }
        val document = Jsoup.parse(text, url.toString())
        return document.select("link[rel~=(?i)alternate][href]")
            .filter { FEED_TYPES.contains(it.attr("type").trim().lowercase()) }
            .map { Pair(it.absUrl("href"), it.attr("title")) }
            .filter { it.first.isNotEmpty() }
            .distinctBy { it.first }
    }

    /** The feed's title when the address serves an RSS or Atom feed, else null. */
    fun feedTitle(url: URL): String? = try {
        val feed = SyndFeedInput().build(XmlReader(ByteArrayInputStream(fetch(url))))
        feed.title ?: ""
    } catch (e: Exception) {
        null
    }

    private fun fetch(url: URL): ByteArray =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + url)
            response.body!!.bytes()
        }

    companion object {
        val FEED_TYPES = setOf("application/rss+xml", "application/atom+xml", "application/feed+json", "application/xml", "text/xml")
    }
}
