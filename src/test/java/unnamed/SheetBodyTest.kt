package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.eltato.feeder.MainActivity
import com.eltato.feeder.windowNodes
import com.eltato.neofeed.R
import java.time.Duration
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SheetBodyTest {
    // the articles' pages: none is served
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        start()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The Feed tab's search: the sheet lists, as the list's cards, the articles whose title holds the
     * query (ignoring case), none for an empty query or one that no title holds; a card's Open shows
     * its article in the reader.
     */
    @Test
    fun theSearchSheetListsTheCardsWhoseTitleHoldsTheQuery() {
        val now = System.currentTimeMillis()
        val titles = (1..18).map { "Notice $it" } + listOf("Bridge closed for repairs", "The footbridge reopens")
        runBlocking {
            val feedId = get<FeedSourceDao>(FeedSourceDao::class.java).insert(Feed(title = "Town notices"))
            val articles = get<FeedRepository>(FeedRepository::class.java)
            titles.forEachIndexed { i, title -> articles.insert(article("a$i", title, feedId, now - (i + 1) * 60_000L)) }
        }
        // granted: the draw-over-apps card stays off the list
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil(activity) { "Notice 1" in texts(activity) }
        click(nodes(activity).first { description(it) == activity.getString(R.string.search) && SemanticsActions.OnClick in it.config })
        type(activity, "Bridge")
        waitUntil(activity) { sheetTitles(activity).size == 2 }
        assertEquals(listOf("Bridge closed for repairs", "The footbridge reopens"), sheetTitles(activity))
        // a query that no title holds, and the empty one, list no card
        for (query in listOf("Tunnel", "")) {
            type(activity, query)
            assertEquals(query, emptyList<String>(), sheetTitles(activity))
        }
        type(activity, "Bridge")

        // the card's Open: the reader, its title in the bar (the page is not served)
        click(descendants(sheetCards(activity).first()).first { description(it) == activity.getString(R.string.open_article) })
        waitUntil(activity) { activity.getString(R.string.article_load_failed) in texts(activity) }
        assertTrue("Bridge closed for repairs" in texts(activity))
        assertTrue(nodes(activity).none { SemanticsActions.SetText in it.config })
    }

    /** Types [query] into the sheet's field. */
    private fun type(activity: MainActivity, query: String) {
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(query))
        idle()
    }

    /** The cards of the sheet: the rows of the list under its field. */
    private fun sheetCards(activity: MainActivity): List<SemanticsNode> {
        texts(activity)
        val body = nodes(activity).first { SemanticsActions.SetText in it.config }.parent!!
        return body.children.first { SemanticsProperties.CollectionInfo in it.config }.children
    }

    /** The titles of the sheet's cards (a card's first text), top to bottom. */
    private fun sheetTitles(activity: MainActivity) =
        sheetCards(activity).map { card -> descendants(card).first { SemanticsProperties.Text in it.config }.config[SemanticsProperties.Text].first().text }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + descendants(it) }

    private fun article(uuid: String, title: String, feedId: Long, time: Long) = Article(
        uuid, "g-$uuid", title, title, null, null, "s", "d", null, time, server.url("/$uuid").toString(), feedId,
        Instant.fromEpochMilliseconds(time), Instant.fromEpochMilliseconds(time), arrayListOf(), false, false, false,
    )

    private fun description(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    // the database is read off the main thread: a second of frames at a time until [done]
    private fun waitUntil(activity: MainActivity, done: () -> Boolean) {
        repeat(30) { if (!done()) idle() }
        assertTrue(texts(activity).toString(), done())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // a lazy list composes its rows while it is measured: draw once, as a frame would
    private fun texts(activity: MainActivity): List<String> {
        val window = activity.window.decorView
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        return nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    // merged nodes: a button holds the description of its icon
    private fun nodes(activity: MainActivity) = windowNodes(activity, merged = true)
}
