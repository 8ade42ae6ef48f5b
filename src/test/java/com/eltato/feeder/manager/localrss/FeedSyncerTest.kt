package com.eltato.feeder.manager.localrss

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.eltato.feeder.NeoApp
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Article
import unnamed.Feed
import unnamed.FeedRepository2
import unnamed.FeedSourceDao

@RunWith(RobolectricTestRunner::class)
class FeedSyncerTest {
    private val files = ConcurrentHashMap<String, String>()
    private val served = MockWebServer().apply {
        // serves the feed files of the map, read at each request; 404 for any other path
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                files[request.path]?.let { MockResponse().setHeader("Content-Type", "application/xml").setBody(it) }
                    ?: MockResponse().setResponseCode(404)
        }
    }

    private fun rss(vararg items: String) = """<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0" xmlns:media="http://search.yahoo.com/mrss/"><channel><title>R</title><link>http://x/</link><description>d</description>
${items.joinToString("\n")}</channel></rss>"""

    private val one = """<item><title>One</title><link>http://x/1</link><guid>g1</guid><pubDate>Tue, 10 Jun 2025 04:00:00 GMT</pubDate>
<description>&lt;p&gt;Hello &lt;b&gt;world&lt;/b&gt;&lt;/p&gt;</description>
<media:content url="http://x/big.jpg" medium="image" width="800"><media:thumbnail url="http://x/t.jpg" width="80"/></media:content></item>"""
    private val oneAgain = "<item><title>One again</title><link>http://x/1b</link><guid>g1</guid></item>"
    private val two = "<item><title>Two</title><link>/2</link><guid>g2</guid><description>Second</description></item>"
    private val atom = """<?xml version="1.0" encoding="utf-8"?>
<feed xmlns="http://www.w3.org/2005/Atom"><title>A</title><id>urn:a</id><updated>2025-06-11T05:00:00Z</updated>
<entry><title>E1</title><id>urn:e1</id><link href="http://y/e1"/><updated>2025-06-11T05:00:00Z</updated>
<content type="html">&lt;img src="http://y/i.png"&gt; body</content></entry></feed>"""

    /** Starts a refresh as the app does and waits until its work has succeeded and the state is idle. */
    private fun refresh(repository: FeedRepository2) {
        val workManager = get<WorkManager>(WorkManager::class.java)
        val works = { workManager.getWorkInfosByTag(FeedSyncer::class.java.name).get() }
        val before = works().map { it.id }.toSet()
        repository.syncFeed(0)
        val deadline = System.currentTimeMillis() + 60_000
        while (works().none { it.id !in before && it.state == WorkInfo.State.SUCCEEDED } || repository.syncState.value == true) {
            check(System.currentTimeMillis() < deadline) { "the refresh did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun refreshSavesEachEnabledFeedsArticlesOnceAndThenOnlyNewOnes() = runBlocking {
        served.start()
        files["/rss.xml"] = rss(one, oneAgain, two)
        files["/atom.xml"] = atom
        files["/off.xml"] = rss(two)
        val feeds = get<FeedSourceDao>(FeedSourceDao::class.java)
        val rssId = feeds.insert(Feed(title = "R", url = URL(served.url("/rss.xml").toString())))
        val atomId = feeds.insert(Feed(title = "A", url = URL(served.url("/atom.xml").toString())))
        feeds.insert(Feed(title = "Off", url = URL(served.url("/off.xml").toString()), isEnabled = false))
        feeds.insert(Feed(title = "Gone", url = URL(served.url("/missing.xml").toString())))
        val repository = get<FeedRepository2>(FeedRepository2::class.java)
        val articles = NeoApp.instance.database.articleDao()

        refresh(repository)
        val first = articles.getEnabledArticles().associateBy { it.guid }
        assertEquals(setOf("g1", "g2", "urn:e1"), first.keys)
        val g1 = first.getValue("g1")
        assertEquals(listOf("One", "Hello world", "http://x/big.jpg", "http://x/1", rssId),
            listOf(g1.title, g1.plainSnippet, g1.imageUrl, g1.link, g1.feedId))
        assertEquals(java.time.Instant.parse("2025-06-10T04:00:00Z").toEpochMilli(), g1.pubDateV2)
        assertEquals(served.url("/2").toString(), first.getValue("g2").link)
        val e1 = first.getValue("urn:e1")
        assertEquals(listOf("E1", "body", "http://y/i.png", "http://y/e1", atomId),
            listOf(e1.title, e1.plainSnippet, e1.imageUrl, e1.link, e1.feedId))
        assertEquals(java.time.Instant.parse("2025-06-11T05:00:00Z").toEpochMilli(), e1.pubDateV2)

        files["/rss.xml"] = rss(one, two, "<item><title>Three</title><guid>g3</guid><description>New</description></item>")
        refresh(repository)
        val second = articles.getEnabledArticles().associateBy { it.guid }
        assertEquals(setOf("g1", "g2", "g3", "urn:e1"), second.keys)
        assertEquals(first.mapValues { it.value.uuid }, second.filterKeys { it in first }.mapValues { it.value.uuid })
        val paths = (1..served.requestCount).map { served.takeRequest().path }
        assertFalse("/off.xml" in paths)
        assertTrue("/missing.xml" in paths)
        assertEquals(false, repository.syncState.value)
        served.shutdown()
    }
}
