/*
 * Exercises finding feeds from a web page, and switching a stored feed source off and on. A
 * MockWebServer serves an HTML page with alternate links, a page without any, and one RSS feed,
 * and answers 404 for every other path. FeedFinder and FeedSearchModel are checked against that
 * server for found feeds, candidate order and error messages. The second test drives
 * FeedRepository2, whose state changes land in the background, so the DAO is polled with waitFor
 * before each check.
 */
package unnamed

import com.eltato.neofeed.R
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedSourcesTest {
    private val rss = """<?xml version="1.0"?><rss version="2.0"><channel><title>Local news</title><link>http://x/</link><description>d</description>
<item><title>One</title><guid>g1</guid><description>a</description></item></channel></rss>"""
    /**
     * The page mixes a stylesheet, an RSS alternate titled "Main", an Atom alternate with a
     * capitalised rel and an absolute href, and an HTML alternate; only the two feed types are
     * expected back.
     */
    private val pages = mapOf(
        "/page.html" to """<html><head><link rel="stylesheet" href="/s.css"><link rel="alternate" type="application/rss+xml" title="Main" href="/feed.xml">
<link rel="Alternate" type="application/atom+xml" href="SERVER/gone.xml"><link rel="alternate" type="text/html" href="/fr.html"></head><body></body></html>""",
        "/plain.html" to "<html><head><title>No feed</title></head><body>text</body></html>",
        "/feed.xml" to rss,
    )
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                pages[request.path]?.let { MockResponse().setBody(it.replace("SERVER/", url("/").toString())) } ?: MockResponse().setResponseCode(404)
        }
        // Started at construction so url() works in every test; stop() shuts it down after each
        // test.
        start()
    }

    @After
    fun stop() = server.shutdown()

    private fun url(path: String) = server.url(path).toString()

    @Test
    fun alternateLinksOfAPageAreFoundAndOnlyFeedsAreOffered() = runBlocking {
        val finder = FeedFinder(OkHttpClient())
        // The relative href resolves against the page, and an alternate without a title gets an
        // empty string.
        assertEquals(listOf(url("/feed.xml") to "Main", url("/gone.xml") to ""),
            finder.findAlternates(URL(url("/page.html")), null))
        // A 404 page yields an empty list rather than an error.
        assertEquals(emptyList<Pair<String, String>>(), finder.findAlternates(URL(url("/missing.html")), null))

        val model = FeedSearchModel.fromApp()
        // Candidates are the entered address first, then the page's feed alternates in page order;
        // the flow is collected into a list by hand.
        assertEquals(listOf(URL(url("/page.html")), URL(url("/feed.xml")), URL(url("/gone.xml"))),
            model.candidates(URL(url("/page.html"))).let { flow -> val out = ArrayList<URL>(); flow.collect { out.add(it) }; out })
        // the page's own address is no feed and the second link gives 404: the linked feed is left
        assertEquals(listOf(FeedSearchModel.Found(URL(url("/feed.xml")), "Local news")), model.search(url("/page.html")).found)
        // Leading whitespace is trimmed, and the found feed is named by its channel title.
        assertEquals(listOf(FeedSearchModel.Found(URL(url("/feed.xml")), "Local news")), model.search(" " + url("/feed.xml")).found)
        assertEquals(R.string.feed_url_empty, model.search("  ").errorRes)
        assertEquals(R.string.no_feeds_found, model.search(url("/plain.html")).errorRes)
        assertEquals(R.string.not_a_valid_url, model.search("nope://x").errorRes)
    }

    @Test
    fun aSwitchedOffSourceLeavesTheListAndTheRefreshAndItsOptionsAreKept() = runBlocking {
        val repository = get<FeedRepository2>(FeedRepository2::class.java)
        val dao = repository.feedDao
        val id = dao.insert(Feed(title = "F", url = URL(url("/feed.xml"))))
        val articles = get<FeedRepository>(FeedRepository::class.java)
        val now = kotlin.time.Instant.fromEpochMilliseconds(0)
        // A single enabled article of the new feed, with no categories.
        articles.insert(Article("u1", "g1", "One", "One", null, null, "", "", null, 0, null, id, now, now, ArrayList(), false, false, false))
        assertEquals(listOf("u1"), articles.getEnabledArticles().map { it.uuid })

        repository.updateFeedState(id, false)
        // updateFeedState returns before the row changes, so the DAO is polled until the flag
        // flips.
        waitFor { dao.getById(id)?.isEnabled == false }
        assertEquals(emptyList<Article>(), articles.getEnabledArticles())
        assertEquals(emptyList<ArticleWithFeed>(), articles.getArticles().first())
        // With the same arguments as below, the disabled feed is left out of the feeds to sync,
        // then listed again once enabled.
        assertEquals(emptyList<Feed>(), dao.feedsToSync(0, "", 0, true))
        repository.updateFeedState(id, true)
        waitFor { dao.getById(id)?.isEnabled == true }
        assertEquals(listOf(id), dao.feedsToSync(0, "", 0, true).map { it.id })

        val changed = dao.getById(id)!!.copy(fullTextByDefault = true, excludeReplies = true, requireImage = true)
        repository.submitFeed(changed)
        // submitFeed has saved all three options by the time it returns, since the check follows
        // without waiting.
        assertEquals(changed, dao.getById(id))
        // observeFeeds is cast to a flow of feed lists to read its first value.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(changed), (repository.observeFeeds() as kotlinx.coroutines.flow.Flow<List<Feed>>).first())

        repository.deleteFeed(id)
        waitFor { dao.getById(id) == null }
        // Deleting the feed also removes its articles from the enabled list.
        assertEquals(emptyList<Article>(), articles.getEnabledArticles())
    }

    /**
     * Polls every 20 ms for up to 30 seconds; Thread.sleep blocks the runBlocking thread while
     * other threads apply the change.
     */
    private suspend fun waitFor(condition: suspend () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
