/*
 * Checks three article rules under Robolectric, sharing one temporary directory for stored article
 * bodies. The first is the full-text fetch: what it stores, and what it returns on success, on an
 * HTTP error and with no link. The second is the blocklist, which hides stored articles by their
 * fields or their gzipped stored body. The third is the full-text image list, and a tap handler
 * that opens the viewer only after the image has loaded.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.eltato.feeder.ui.pages.imageElements
import com.eltato.feeder.ui.pages.loadFullText
import com.eltato.feeder.ui.pages.readFullText
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.zip.GZIPOutputStream
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleRulesTest {
    /**
     * Stored bodies are kept here under each article's uuid; loadFullText, readFullText and the
     * blocklist all read or write it.
     */
    private val dir: File = Files.createTempDirectory("articles").toFile()

    /**
     * Only uuid, title, link and feed vary; the other fields are fixed, and both timestamps are at
     * the epoch.
     */
    private fun article(uuid: String, title: String, link: String?, feedId: Long = 1) = Article(
        uuid, "g-$uuid", title, title, null, null, "snippet", "description", null, 0, link, feedId,
        Instant.fromEpochMilliseconds(0), Instant.fromEpochMilliseconds(0), arrayListOf(), false, false, false,
    )

    /** The page is fetched and its article text kept, without the page's navigation; a failed fetch or no link reports false. */
    @Test
    fun fullTextIsExtractedFromTheFetchedPage() {
        val server = MockWebServer()
        // The article element holds this paragraph four times, between a nav block and a footer;
        // the test then checks that the paragraph is kept and the nav's link text dropped.
        val paragraph = "The river rose by two metres overnight and the old bridge was closed to traffic for the morning."
        server.enqueue(MockResponse().setBody(
            "<html><head><title>Flood</title></head><body><nav><a href='/'>Home</a> <a href='/x'>Menu link</a></nav>" +
                "<article><h1>Flood</h1>" + "<p>$paragraph</p>".repeat(4) + "</article><footer>Footer words</footer></body></html>"
        ))
        // The second request, for /b, gets a 404.
        server.enqueue(MockResponse().setResponseCode(404))
        val client = OkHttpClient()
        runBlocking {
            // Success returns true to null and stores the text under the uuid "a".
            assertEquals(true to null, loadFullText(article("a", "Flood", server.url("/a").toString()), client, dir))
            val text = readFullText(dir, "a")!!
            assertTrue(text, paragraph in text)
            assertFalse(text, "Menu link" in text)

            // The 404 returns false with an error, and nothing is stored for "b".
            val (ok, error) = loadFullText(article("b", "Gone", server.url("/b").toString()), client, dir)
            assertFalse(ok)
            assertNotNull(error)
            assertNull(readFullText(dir, "b"))
            // No link returns false with no error.
            assertEquals(false to null, loadFullText(article("c", "No link", null), client, dir))
        }
        server.shutdown()
    }

    /** A blocked word hides the articles whose fields or stored body contain it, ignoring case; blank words block nothing. */
    @Test
    fun blockedWordsHideTheArticlesThatContainThem() = runBlocking {
        // Articles are inserted under a real feed row, using the id that insert returned.
        val feedId = get<FeedSourceDao>(FeedSourceDao::class.java).insert(Feed(title = "News"))
        val articles = get<FeedRepository>(FeedRepository::class.java)
        articles.insert(article("title", "Rust news", null, feedId))
        articles.insert(article("body", "Weekly notes", null, feedId))
        articles.insert(article("clean", "Garden tips", null, feedId))
        // A gzipped stored body for the article with uuid "body"; its uppercase RUST tests that
        // matching ignores case.
        GZIPOutputStream(FileOutputStream(File(dir, "body"))).bufferedWriter().use { it.write("<p>about RUST</p>") }

        // A whitespace-only word blocks nothing: all three articles stay enabled.
        ArticleBlocklist.hide(articles, setOf(" "), dir)
        assertEquals(3, articles.getEnabledArticles().size)
        // The empty word is ignored; "rust" hides "title" by its title and "body" by its stored
        // body, leaving only "clean".
        ArticleBlocklist.hide(articles, setOf("rust", ""), dir)
        assertEquals(listOf("clean"), articles.getEnabledArticles().map { it.uuid })
    }

    /** A tap on a loaded image of the full text opens the viewer on it; before it loads, nothing opens. */
    @Test
    fun anImageTapOpensTheViewerOnceTheImageLoaded() {
        val html = "<p><img src='http://localhost/a.png'><img src='http://localhost/a.png'><img src='b.png'></p>"
        // The repeated absolute url appears once, and the relative "b.png" with an empty base url
        // is left out.
        assertEquals(listOf("http://localhost/a.png"), imageElements(html, "").map { it.src })
        val opened = mutableListOf<Any?>()
        val loaded = mutableStateOf(false)
        val tap = SwitchLambda("http://localhost/a.png", null, { it: Any? -> opened.add(it) }, loaded, 10.toByte())
        tap.invoke(Unit)
        loaded.value = true
        tap.invoke(Unit)
        // Only the second call, made after loaded became true, reached the opener, and it received
        // a one-item list holding the url.
        assertEquals(listOf<Any?>(listOf("http://localhost/a.png")), opened)
    }
}
