/*
 * Runs the app's background refresh against a local MockWebServer and checks what lands in the
 * database. The server answers from the files map, read at every request, so a test changes a feed
 * between two refreshes by rewriting the map. refresh() starts the sync as the app does, then
 * polls WorkManager until a FeedSyncer work begun after the call has succeeded and the
 * repository's sync state is no longer true. The tests cover first saves and duplicate guids, full
 * texts stored and read back offline, and deletion of articles older than the kept period.
 */
package com.eltato.feeder.manager.localrss

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.eltato.feeder.NeoApp
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.navigation.NavRoute
import com.eltato.feeder.ui.pages.ArticleReaderScreen
import com.eltato.feeder.ui.pages.fullTextDir
import com.eltato.feeder.windowNodes
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Instant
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Article
import unnamed.Feed
import unnamed.FeedRepository
import unnamed.FeedRepository2
import unnamed.FeedSourceDao

@RunWith(RobolectricTestRunner::class)
class FeedSyncerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The test thread writes this map while the server's dispatcher reads it from its own threads,
     * so it is a concurrent map.
     */
    private val files = ConcurrentHashMap<String, String>()

    // the library keeps one WorkManager a process: this test's app gets its own, so the worker writes in its files
    init {
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
    }
    /**
     * Not started here: each test starts it before using its URLs and shuts it down at its end.
     */
    private val served = MockWebServer().apply {
        // serves the feed files of the map, read at each request; 404 for any other path
        dispatcher = object : Dispatcher() {
            // Feed bodies begin with an XML declaration and go out as application/xml, while the
            // article pages go out as text/html.
            override fun dispatch(request: RecordedRequest): MockResponse =
                files[request.path]?.let { MockResponse().setHeader("Content-Type", if (it.startsWith("<?xml")) "application/xml" else "text/html").setBody(it) }
                    ?: MockResponse().setResponseCode(404)
        }
    }

    /**
     * Wraps the given items in one channel, which also declares the media namespace that the item
     * one uses.
     */
    private fun rss(vararg items: String) = """<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0" xmlns:media="http://search.yahoo.com/mrss/"><channel><title>R</title><link>http://x/</link><description>d</description>
${items.joinToString("\n")}</channel></rss>"""

    // published a day ago (the kept period is a week), to the second
    private val dayAgo = ZonedDateTime.now(ZoneOffset.UTC).minusDays(1).withNano(0)
    /**
     * The escaped HTML description must become the plain snippet 'Hello world', and the
     * media:content URL, not its thumbnail's, must become the image.
     */
    private val one = """<item><title>One</title><link>http://x/1</link><guid>g1</guid><pubDate>${RFC_1123_DATE_TIME.format(dayAgo)}</pubDate>
<description>&lt;p&gt;Hello &lt;b&gt;world&lt;/b&gt;&lt;/p&gt;</description>
<media:content url="http://x/big.jpg" medium="image" width="800"><media:thumbnail url="http://x/t.jpg" width="80"/></media:content></item>"""
    /**
     * Same guid as one in the same feed: only one g1 is kept, and it keeps the title 'One' of the
     * earlier item.
     */
    private val oneAgain = "<item><title>One again</title><link>http://x/1b</link><guid>g1</guid></item>"
    /**
     * Its relative link must resolve against the feed's URL on the test server, not against the
     * channel's link.
     */
    private val two = "<item><title>Two</title><link>/2</link><guid>g2</guid><description>Second</description></item>"
    /**
     * The Atom entry's id becomes its guid, and the img in its HTML content gives the image, which
     * leaves 'body' as the snippet.
     */
    private val atom = """<?xml version="1.0" encoding="utf-8"?>
<feed xmlns="http://www.w3.org/2005/Atom"><title>A</title><id>urn:a</id><updated>${dayAgo.toInstant()}</updated>
<entry><title>E1</title><id>urn:e1</id><link href="http://y/e1"/><updated>${dayAgo.toInstant()}</updated>
<content type="html">&lt;img src="http://y/i.png"&gt; body</content></entry></feed>"""

    /** Starts a refresh as the app does and waits until its work has succeeded and the state is idle. */
    private fun refresh(repository: FeedRepository2) {
        val workManager = get<WorkManager>(WorkManager::class.java)
        val works = { workManager.getWorkInfosByTag(FeedSyncer::class.java.name).get() }
        // Works that existed before the call are set aside, so an earlier refresh's success can't
        // end the wait.
        val before = works().map { it.id }.toSet()
        repository.syncFeed(0)
        val deadline = System.currentTimeMillis() + 60_000
        // The loop ends only when a new work has succeeded and the sync state is no longer true.
        while (works().none { it.id !in before && it.state == WorkInfo.State.SUCCEEDED } || repository.syncState.value == true) {
            // Fails with this message after a minute.
            check(System.currentTimeMillis() < deadline) { "the refresh did not finish" }
            // Runs the tasks posted to the main looper, which the test thread must run itself,
            // then sleeps to let the worker's threads go on.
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
        // The returned ids are later checked as each article's feedId.
        val rssId = feeds.insert(Feed(title = "R", url = URL(served.url("/rss.xml").toString())))
        val atomId = feeds.insert(Feed(title = "A", url = URL(served.url("/atom.xml").toString())))
        // A disabled feed: its path must never be requested.
        feeds.insert(Feed(title = "Off", url = URL(served.url("/off.xml").toString()), isEnabled = false))
        // Its path answers 404, yet the refresh must still succeed for the other feeds.
        feeds.insert(Feed(title = "Gone", url = URL(served.url("/missing.xml").toString())))
        val repository = get<FeedRepository2>(FeedRepository2::class.java)
        val articles = NeoApp.instance.database.articleDao()

        refresh(repository)
        val first = articles.getEnabledArticles().associateBy { it.guid }
        // Exactly the items of the two enabled feeds that answer, with g1 once although it is
        // served twice.
        assertEquals(setOf("g1", "g2", "urn:e1"), first.keys)
        val g1 = first.getValue("g1")
        assertEquals(listOf("One", "Hello world", "http://x/big.jpg", "http://x/1", rssId),
            listOf(g1.title, g1.plainSnippet, g1.imageUrl, g1.link, g1.feedId))
        // Equal to the millisecond, as dayAgo has no nanoseconds and RFC 1123 keeps whole seconds.
        assertEquals(dayAgo.toInstant().toEpochMilli(), g1.pubDateV2)
        assertEquals(served.url("/2").toString(), first.getValue("g2").link)
        val e1 = first.getValue("urn:e1")
        assertEquals(listOf("E1", "body", "http://y/i.png", "http://y/e1", atomId),
            listOf(e1.title, e1.plainSnippet, e1.imageUrl, e1.link, e1.feedId))
        assertEquals(dayAgo.toInstant().toEpochMilli(), e1.pubDateV2)

        // The new version drops oneAgain and adds g3, which has no link and no date.
        files["/rss.xml"] = rss(one, two, "<item><title>Three</title><guid>g3</guid><description>New</description></item>")
        refresh(repository)
        val second = articles.getEnabledArticles().associateBy { it.guid }
        assertEquals(setOf("g1", "g2", "g3", "urn:e1"), second.keys)
        // Articles already stored keep their uuid, so the refresh adds only new guids instead of
        // replacing old rows.
        assertEquals(first.mapValues { it.value.uuid }, second.filterKeys { it in first }.mapValues { it.value.uuid })
        // Drains every request recorded over both refreshes, as requestCount counts them all.
        val paths = (1..served.requestCount).map { served.takeRequest().path }
        assertFalse("/off.xml" in paths)
        assertTrue("/missing.xml" in paths)
        // Once done, the state is false, not null.
        assertEquals(false, repository.syncState.value)
        served.shutdown()
    }

    /**
     * Title and guid are the given guid; the link points at the page served under /guid.
     */
    private fun item(guid: String, published: ZonedDateTime = dayAgo) =
        "<item><title>$guid</title><link>${served.url("/$guid")}</link><guid>$guid</guid><pubDate>${RFC_1123_DATE_TIME.format(published)}</pubDate></item>"

    /**
     * A bookmarked article whose uuid, guid and title are all the given guid.
     */
    private fun article(guid: String, feedId: Long, published: ZonedDateTime) = Article(
        guid, guid, guid, guid, null, null, "", "", null, published.toInstant().toEpochMilli(), served.url("/$guid").toString(), feedId,
        Instant.fromEpochMilliseconds(0), Instant.fromEpochMilliseconds(0), arrayListOf(), false, true, false,
    )

    /** With full text by default on one of two sources, a refresh stores its articles' full texts and a bookmarked one's; the reader shows them offline. */
    @Test
    fun refreshStoresTheWantedFullTextsAndTheReaderShowsOneWithTheServerStopped() = runBlocking {
        served.start()
        // f1 and f2 go to the feed with full text by default, p1 and p2 to the other.
        files["/full.xml"] = rss(item("f1"), item("f2"))
        files["/plain.xml"] = rss(item("p1"), item("p2"))
        for (guid in listOf("f1", "f2", "p1", "p2")) {
            // Each page has a nav menu and an article of three paragraphs starting with its guid,
            // so the reader's text tells which page was stored.
            files["/$guid"] = "<html><body><nav>Menu</nav><article>" + "<p>$guid: $PARAGRAPH</p>".repeat(3) + "</article></body></html>"
        }
        val feeds = get<FeedSourceDao>(FeedSourceDao::class.java)
        feeds.insert(Feed(title = "Full", url = URL(served.url("/full.xml").toString()), fullTextByDefault = true))
        val plainId = feeds.insert(Feed(title = "Plain", url = URL(served.url("/plain.xml").toString())))
        // p1 is stored beforehand as bookmarked; the refresh's p1 item has the same guid.
        get<FeedRepository>(FeedRepository::class.java).insert(article("p1", plainId, dayAgo))

        refresh(get<FeedRepository2>(FeedRepository2::class.java))
        // An article has a stored full text when a file named by its uuid exists in fullTextDir.
        val stored = NeoApp.instance.database.articleDao().getEnabledArticles().filter { File(fullTextDir(context), it.uuid).exists() }
        // f1 and f2 come from the full-text feed and p1 as a bookmark; p2 gets none.
        assertEquals(setOf("f1", "f2", "p1"), stored.map { it.guid }.toSet())
        // With the server down, the reader can show only the stored text.
        served.shutdown()

        // A plain ComponentActivity hosts the reader screen on its own.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { ArticleReaderScreen(mutableListOf(), NavRoute.ArticleView(stored.first { it.guid == "f2" }.uuid)) } }
        val deadline = System.currentTimeMillis() + 30_000
        val shown = { windowNodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList() } }
        // Advances the main looper 200 ms at a time until the paragraph shows or 30 seconds pass.
        while (shown().none { "f2: $PARAGRAPH" in it } && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // On failure the message lists every text shown.
        assertTrue(shown().toString(), shown().any { "f2: $PARAGRAPH" in it })
    }

    /** "Keep articles for" a week: a refresh leaves no article published ten days ago, save a bookmarked one. */
    @Test
    fun refreshDeletesTheArticlesOlderThanTheKeptPeriodButNotBookmarkedOnes() = runBlocking {
        served.start()
        // Ten days before now, beyond the week that is kept.
        val tenDaysAgo = dayAgo.minusDays(9)
        // old and kept are both served ten days old; only kept is stored as bookmarked.
        files["/rss.xml"] = rss(item("fresh"), item("old", tenDaysAgo), item("kept", tenDaysAgo))
        // Sets 'Keep articles for' to a week.
        get<FeedPreferences>(FeedPreferences::class.java).period.set("1w")
        val feedId = get<FeedSourceDao>(FeedSourceDao::class.java).insert(Feed(title = "R", url = URL(served.url("/rss.xml").toString())))
        get<FeedRepository>(FeedRepository::class.java).insert(article("kept", feedId, tenDaysAgo))

        refresh(get<FeedRepository2>(FeedRepository2::class.java))
        // old is gone although its feed still serves it; kept stays because it is bookmarked.
        assertEquals(setOf("fresh", "kept"), NeoApp.instance.database.articleDao().getEnabledArticles().map { it.guid }.toSet())
        served.shutdown()
    }

    private companion object {
        /**
         * The body of each page's three paragraphs, each time prefixed by the page's guid.
         */
        const val PARAGRAPH = "The council opened the new library on the hill, with a reading room and a garden for children."
    }
}
