package com.eltato.feeder.ui.pages

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.eltato.feeder.MainActivity
import com.eltato.feeder.windowNodes
import com.eltato.neofeed.R
import java.time.Duration
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.annotation.GraphicsMode
import unnamed.Article
import unnamed.Feed
import unnamed.FeedRepository
import unnamed.FeedSourceDao

@RunWith(RobolectricTestRunner::class)
// tall enough for the three article cards
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookmarksScreenTest {
    // answers 404 at once to every path: the opened article's page shows the app's error
    private val server = MockWebServer().apply { (dispatcher as QueueDispatcher).setFailFast(true); start() }

    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun stop() {
        controller.pause().stop().destroy()
        server.shutdown()
    }

    @Test
    fun bookmarkedArticlesAreListedNewestFirstOpenedAndRemoved() {
        val now = System.currentTimeMillis()
        runBlocking {
            val feedId = get<FeedSourceDao>(FeedSourceDao::class.java).insert(Feed(title = "Local news"))
            val articles = get<FeedRepository>(FeedRepository::class.java)
            for ((uuid, age) in listOf("old" to 3, "new" to 1, "other" to 2)) articles.insert(article(uuid, feedId, now - age * HOUR))
        }
        // granted: the draw-over-apps card stays off the list
        ShadowSettings.setCanDrawOverlays(true)
        val activity = controller.setup().get()
        waitFor(activity) { "t-old" in texts(it) }
        // bookmark "old" and "new" from their rows
        for (title in listOf("t-old", "t-new")) {
            click(activity, rowToggle(activity, title))
            waitFor(activity) { rowDescription(it, title) == activity.getString(R.string.remove_bookmark) }
        }
        click(activity, nodes(activity).first { description(it) == activity.getString(R.string.title_bookmarks) })
        waitFor(activity) { "t-old" in texts(it) && "t-other" !in texts(it) }
        assertEquals(listOf("t-new", "t-old"), texts(activity).filter { it.startsWith("t-") })

        // removing "new" leaves "old"; opening "old" opens that article
        click(activity, rowToggle(activity, "t-new"))
        waitFor(activity) { "t-new" !in texts(it) }
        assertEquals(listOf("t-old"), texts(activity).filter { it.startsWith("t-") })
        click(activity, nodes(activity).first { "t-old" in rowTexts(it) })
        val error = activity.getString(R.string.article_load_failed)
        waitFor(activity) { error in texts(it) }
        assertEquals("/old", server.takeRequest().path)
    }

    private fun article(uuid: String, feedId: Long, time: Long) = Article(
        uuid, "g-$uuid", "t-$uuid", "t-$uuid", null, null, "s", "d", null, time, server.url("/$uuid").toString(), feedId,
        Instant.fromEpochMilliseconds(time), Instant.fromEpochMilliseconds(time), arrayListOf(), false, false, false,
    )

    // the bookmark button of a row: the card's toggle under its title on the Feed tab, remove beside it on the bookmarks page
    private fun rowToggle(activity: MainActivity, title: String): SemanticsNode =
        nodes(activity).first { title in rowTexts(it) }.boundsInRoot.let { row ->
            val labels = listOf(R.string.add_bookmark, R.string.remove_bookmark).map { activity.getString(it) }
            nodes(activity).filter { description(it) in labels && it.boundsInRoot.center.y > row.top }.minBy { it.boundsInRoot.center.y }
        }

    private fun rowDescription(activity: MainActivity, title: String) = description(rowToggle(activity, title))

    private fun rowTexts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun description(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    private fun click(activity: MainActivity, node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        texts(activity)
    }

    // the database and the page are read off the main thread: idle until the screen shows it
    private fun waitFor(activity: MainActivity, shown: (MainActivity) -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!shown(activity) && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(shown(activity))
    }

    // a lazy list composes its rows while it is measured: draw once, as a frame would
    private fun texts(activity: MainActivity): List<String> {
        val decor = activity.window.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        return nodes(activity).flatMap { rowTexts(it) }
    }

    // merged nodes: a clickable card holds the texts of its rows
    private fun nodes(activity: MainActivity) = windowNodes(activity, merged = true)

    private companion object {
        const val HOUR = 3_600_000L
    }
}
