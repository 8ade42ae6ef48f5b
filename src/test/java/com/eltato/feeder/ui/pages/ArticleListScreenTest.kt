package com.eltato.feeder.ui.pages

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkManager
import com.eltato.feeder.MainActivity
import com.eltato.feeder.popupNodes
import com.eltato.feeder.windowNodes
import com.eltato.neofeed.R
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings
import unnamed.Article
import unnamed.Feed
import unnamed.FeedIdTask
import unnamed.FeedRepository
import unnamed.FeedSourceDao

@RunWith(RobolectricTestRunner::class)
// tall enough for both cards under the weather card
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleListScreenTest {
    private val requested = mutableListOf<String>()

    // serves the page of "new" (its text and an image) and the pictures; answers 404 to every other path
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requested) { requested.add(request.path!!) }
                return when (request.path) {
                    "/new" -> MockResponse().setBody("<html><body><nav>Menu</nav><article>" + "<p>$PARAGRAPH</p>".repeat(3) + "<p><img src='/pic.png' srcset='/pic-small.png 300w, /pic-odd.png 600W, /pic-big.png 1200w'>After the picture.</p></article></body></html>")
                    "/pic.png", "/pic-small.png", "/pic-big.png" -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PICTURE))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        start()
    }

    private lateinit var articles: FeedRepository

    @After
    fun stop() {
        server.shutdown()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Each card shows its image, title, source and time; its toggle bookmarks it and its open button
     * opens it in the reader, whose bar does what it shows.
     */
    @Test
    fun theFeedTabsCardsAndTheReadersBarDoWhatTheyShow() {
        val activity = start()
        val shown = waitFor(activity, "t-old")
        assertEquals(listOf("t-new", "t-old"), shown.filter { it.startsWith("t-") })
        assertTrue(shown.toString(), listOf("Local news", "2 minutes ago", "3 hours ago").all { it in shown })
        waitUntil(activity) { "/pic.png" in synchronized(requested) { requested.toList() } }

        click(activity) { description(it) == activity.getString(R.string.add_bookmark) && it.boundsInRoot.top > top(activity, "t-old") }
        waitUntil(activity) { runBlocking { articles.getArticle("old")!!.bookmarked } }

        // the bar: the round button asks for a refresh, the toggle opens the query's sheet, the menu marks all read
        click(activity) { description(it) == activity.getString(R.string.action_refresh) }
        waitUntil(activity) { WorkManager.getInstance(activity).getWorkInfosForUniqueWork(FeedIdTask.SYNC_WORK_NAME).get().isNotEmpty() }
        // the query field rests at the foot of the window, in the hidden sheet
        val query = { nodes(activity).first { SemanticsProperties.EditableText in it.config }.positionInRoot.y }
        val hidden = query()
        assertTrue(hidden > activity.window.decorView.height - 100)
        click(activity) { description(it) == activity.getString(R.string.search) }
        waitUntil(activity) { query() < hidden - 100 }
        click(activity) { description(it) == activity.getString(R.string.search) }
        waitUntil(activity) { query() == hidden }
        menuItem(activity, R.string.mark_all_read)
        waitUntil(activity) { runBlocking { articles.getEnabledArticles().all { it.isRead } } }

        click(activity, card(activity, "t-old", R.string.open_article))
        val error = activity.getString(R.string.article_load_failed)
        assertTrue(error in waitFor(activity, error))
        click(activity) { description(it) == activity.getString(R.string.go_back) }

        // the reader's bar opens the link outside the app, bookmarks the article and shares it from its menu; its text has no object marks
        waitFor(activity, "t-new")
        click(activity, card(activity, "t-new", R.string.open_article))
        val text = waitFor(activity, "After the picture.")
        assertTrue(PARAGRAPH in text.joinToString())
        assertTrue(text.none { '\uFFFC' in it })
        // the reader's picture: the srcset candidate nearest the column's width (288 px); one whose width isn't a number is passed over
        waitUntil(activity) { "/pic-small.png" in synchronized(requested) { requested.toList() } }
        assertTrue(synchronized(requested) { requested.toList() }.none { it == "/pic-big.png" || it == "/pic-odd.png" })

        click(activity) { description(it) == activity.getString(R.string.pref_browser_theme) }
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to server.url("/new").toString(), view.action to view.dataString)

        click(activity) { description(it) == activity.getString(R.string.share) }
        waitUntil(activity) { runBlocking { articles.getArticle("new")!!.bookmarked } }

        menuItem(activity, R.string.share)
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("t-new", server.url("/new").toString()), listOf(sent.getStringExtra(Intent.EXTRA_SUBJECT), sent.getStringExtra(Intent.EXTRA_TEXT)))
    }

    /** Two articles of a local feed, "new" with a picture served here; the app started. */
    private fun start(): MainActivity {
        val now = System.currentTimeMillis()
        articles = get(FeedRepository::class.java)
        runBlocking {
            val feedId = get<FeedSourceDao>(FeedSourceDao::class.java).insert(Feed(title = "Local news"))
            articles.insert(article("old", feedId, now - 3 * HOUR, null))
            articles.insert(article("new", feedId, now - 150_000, server.url("/pic.png").toString()))
        }
        // granted: the draw-over-apps card stays off the list
        ShadowSettings.setCanDrawOverlays(true)
        // an open dropdown menu makes Compose ask for frames without end: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** Opens the bar's menu and picks [item]. */
    private fun menuItem(activity: MainActivity, item: Int) {
        click(activity) { description(it) == activity.getString(R.string.more_options) }
        popupNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(item) } == true }
            .let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun description(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    private fun top(activity: MainActivity, title: String) =
        nodes(activity).first { title in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }.boundsInRoot.top

    // the button of the card whose title is [title]: the first one under the title with that description
    private fun card(activity: MainActivity, title: String, label: Int): SemanticsNode {
        val top = top(activity, title)
        return nodes(activity).filter { description(it) == activity.getString(label) && it.boundsInRoot.top > top }.minBy { it.boundsInRoot.top }
    }

    private fun click(activity: MainActivity, which: (SemanticsNode) -> Boolean) = click(activity, nodes(activity).first { which(it) && SemanticsActions.OnClick in it.config })

    private fun click(activity: MainActivity, node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun article(uuid: String, feedId: Long, time: Long, image: String?) = Article(
        uuid, "g-$uuid", "t-$uuid", "t-$uuid", image, null, "s", "d", null, time, server.url("/$uuid").toString(), feedId,
        Instant.fromEpochMilliseconds(time), Instant.fromEpochMilliseconds(time), arrayListOf(), false, false, false,
    )

    // the database, the page and the picture are read off the main thread: idle until the text shows
    private fun waitFor(activity: MainActivity, text: String): List<String> {
        waitUntil(activity) { texts(activity).any { text in it } }
        return texts(activity)
    }

    private fun waitUntil(activity: MainActivity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) idle()
        assertTrue(texts(activity).toString(), done())
    }

    // about a fifth of a second of frames (the paused Choreographer draws one each time the clock moves)
    private fun idle() = repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    // a lazy list composes its rows while it is measured: draw once, as a frame would
    private fun texts(activity: MainActivity): List<String> {
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)))
        return nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    // merged nodes: a button holds the description of its icon
    private fun nodes(activity: MainActivity) = windowNodes(activity, merged = true)

    private companion object {
        const val HOUR = 3_600_000L
        const val PARAGRAPH = "The council opened the new library on the hill, with a reading room and a garden for children."
        val PICTURE: ByteArray by lazy {
            ByteArrayOutputStream().also {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
        }
    }
}
