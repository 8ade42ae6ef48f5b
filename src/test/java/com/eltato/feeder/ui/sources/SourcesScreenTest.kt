/*
 * Drives the Sources tab against a MockWebServer. The server serves an HTML page that links to one
 * feed, a second feed at its own address, and 404 for any other path. The add-feed search is first
 * checked with an empty address and with one that has no feed. Then two sources are added, one
 * found through the page's alternate link and one by its feed address. The test then checks the
 * order of the list and its direction toggle, a fetch option saved from a source's options,
 * deletion after a confirm, and the image option that only Mastodon sources have.
 */
package com.eltato.feeder.ui.sources

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.eltato.feeder.MainActivity
import com.eltato.feeder.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.Feed
import unnamed.FeedSourceDao

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SourcesScreenTest {
    /**
     * A minimal RSS 2.0 document; its channel title becomes the added source's title.
     */
    private fun rss(title: String) = """<?xml version="1.0"?><rss version="2.0"><channel><title>$title</title><link>http://x/</link><description>d</description></channel></rss>"""
    /**
     * Started while the field is set up, so server.url works from the first line of the test; it
     * is shut down at the test's end.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/blog" -> MockResponse().setBody("""<html><head><link rel="alternate" type="application/rss+xml" href="/a.xml"></head></html>""")
                "/a.xml" -> MockResponse().setBody(rss("Alpha"))
                "/b.xml" -> MockResponse().setBody(rss("Beta"))
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
    }

    @Test
    fun sourcesAreAddedByPageOrFeedAddressSortedGivenOptionsAndDeleted() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // the tab bar's second tab (its label shows while selected)
        nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }.sortedBy { it.boundsInRoot.left }[1]
            .config[SemanticsActions.OnClick].action!!()
        idle()
        assertTrue(activity.getString(R.string.sorting_order) in texts(activity))

        click(activity, activity.getString(R.string.add_feed))
        // Empty input must give feed_url_empty; /none gets a 404 from the dispatcher and must give
        // no_feeds_found.
        for ((typed, message) in listOf("" to R.string.feed_url_empty, server.url("/none").toString() to R.string.no_feeds_found)) {
            search(activity, typed)
            waitForText(activity, activity.getString(message))
        }
        // /blog is an HTML page whose alternate link points at /a.xml, so the result is titled
        // Alpha; /b.xml is a feed itself.
        for ((typed, title) in listOf(server.url("/blog").toString() to "Alpha", server.url("/b.xml").toString() to "Beta")) {
            // After the first add the screen is back on the list, so the add screen must be opened
            // again.
            if (title == "Beta") click(activity, activity.getString(R.string.add_feed))
            search(activity, typed)
            waitForText(activity, title)
            click(activity, activity.getString(R.string.add_feed), last = true)
            // back on the list, which shows the new source's address
            waitFor { texts(activity).let { activity.getString(R.string.search) !in it && server.url(if (title == "Alpha") "/a.xml" else "/b.xml").toString() in it } }
        }
        val dao = get<FeedSourceDao>(FeedSourceDao::class.java)
        // Only these two titles are kept, since the store may hold other sources too.
        assertEquals(listOf("Alpha", "Beta"), runBlocking { dao.loadAll() }.map { it.title }.filter { it == "Alpha" || it == "Beta" })
        assertEquals(listOf("Alpha", "Beta"), texts(activity).filter { it == "Alpha" || it == "Beta" })

        // the sorting-order card's direction toggle, whose icon reads A to Z
        click(activity, activity.getString(R.string.sort_ascending))
        // After the toggle the order is reversed: Beta comes before Alpha.
        assertEquals(listOf("Beta", "Alpha"), texts(activity).filter { it == "Alpha" || it == "Beta" })

        // a tap opens a source's fetch options; a switch there is saved
        click(activity, "Alpha")
        click(activity, activity.getString(R.string.fetch_full_articles_by_default))
        // The switch is saved to the store asynchronously, so this polls until Alpha's
        // fullTextByDefault reads true.
        waitFor { runBlocking { dao.loadAll() }.first { it.title == "Alpha" }.fullTextByDefault }
        click(activity, "Alpha")

        // Finds the delete icon by its content description and clicks its parent when it has one,
        // otherwise the icon itself.
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(activity.getString(R.string.delete_feed)) == true }
            .let { node -> (node.parent ?: node).config[SemanticsActions.OnClick].action!!() }
        idle()
        click(activity, activity.getString(R.string.action_delete))
        // Of the two sources only Alpha remains, so Beta was the one deleted.
        waitFor { runBlocking { dao.loadAll() }.map { it.title }.filter { it == "Alpha" || it == "Beta" } == listOf("Alpha") }
        // a Mastodon source has three more: require an image
        val toots = runBlocking { dao.insert(Feed(title = "A toot", url = server.url("/toots").toUrl(), sourceType = "mastodon")) }
        waitForText(activity, "A toot")
        click(activity, "A toot")
        click(activity, activity.getString(R.string.mastodon_require_image))
        // Polls until the stored row's requireImage is true; !! fails if the row is missing.
        waitFor { runBlocking { dao.getById(toots) }!!.requireImage }
        server.shutdown()
    }

    private fun search(activity: MainActivity, text: String) {
        // The first text field on screen; if there is none, the failure message lists the screen's
        // texts.
        val field = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        checkNotNull(field) { "no text field in ${texts(activity)}" }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
        click(activity, activity.getString(R.string.search))
    }

    private fun waitForText(activity: MainActivity, text: String) = waitFor { text in texts(activity) }
}
