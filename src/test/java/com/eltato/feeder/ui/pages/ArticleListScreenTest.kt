package com.eltato.feeder.ui.pages

import android.content.Intent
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
import unnamed.Article
import unnamed.Feed
import unnamed.FeedRepository
import unnamed.FeedSourceDao

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleListScreenTest {
    // serves the page of "new"; answers 404 to every other path: the page of "old" can't be fetched
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/new") MockResponse().setBody("<html><body><nav>Menu</nav><article>" + "<p>$PARAGRAPH</p>".repeat(3) + "</article></body></html>")
                else MockResponse().setResponseCode(404)
        }
        start()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun homeListsArticlesNewestFirstAndATapOpensTheFullTextInTheApp() {
        val now = System.currentTimeMillis()
        runBlocking {
            val feedId = get<FeedSourceDao>(FeedSourceDao::class.java).insert(Feed(title = "Local news"))
            val articles = get<FeedRepository>(FeedRepository::class.java)
            articles.insert(article("old", feedId, now - 3 * HOUR))
            articles.insert(article("new", feedId, now - HOUR))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = waitFor(activity, "t-old")
        assertEquals(listOf("t-new", "t-old"), shown.filter { it.startsWith("t-") })
        assertTrue(shown.toString(), listOf("t-old", "Local news", "3 hours ago").all { it in shown })

        openCard(activity, "t-old")
        val error = activity.getString(R.string.article_load_failed)
        assertTrue(error in waitFor(activity, error))
        click(activity) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(activity.getString(R.string.go_back)) }

        waitFor(activity, "t-new")
        openCard(activity, "t-new")
        assertTrue(PARAGRAPH in waitFor(activity, PARAGRAPH).joinToString())
        click(activity) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Share feed") }
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("t-new", server.url("/new").toString()), listOf(sent.getStringExtra(Intent.EXTRA_SUBJECT), sent.getStringExtra(Intent.EXTRA_TEXT)))
    }

    private fun click(activity: MainActivity, which: (SemanticsNode) -> Boolean) {
        nodes(activity).first { which(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    // the open button of the card whose title is [title]: the first one under the title
    private fun openCard(activity: MainActivity, title: String) {
        val top = nodes(activity).first { title in (it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()) }.boundsInRoot.top
        val open = activity.getString(R.string.open_article)
        click(activity) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(open) && it.boundsInRoot.top > top && it.boundsInRoot.top < top + 400 }
    }

    private fun article(uuid: String, feedId: Long, time: Long) = Article(
        uuid, "g-$uuid", "t-$uuid", "t-$uuid", null, null, "s", "d", null, time, server.url("/$uuid").toString(), feedId,
        Instant.fromEpochMilliseconds(time), Instant.fromEpochMilliseconds(time), arrayListOf(), false, false, false,
    )

    // the database and the page are read off the main thread: idle until the text shows
    private fun waitFor(activity: MainActivity, text: String): List<String> {
        val deadline = System.currentTimeMillis() + 30_000
        while (texts(activity).none { text in it } && System.currentTimeMillis() < deadline) idle()
        return texts(activity)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    // a lazy list composes its rows while it is measured: draw once, as a frame would
    private fun texts(activity: MainActivity): List<String> {
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)))
        return nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    // merged nodes: a clickable card holds the texts of its rows
    private fun nodes(activity: MainActivity) = windowNodes(activity, merged = true)

    private companion object {
        const val HOUR = 3_600_000L
        const val PARAGRAPH = "The council opened the new library on the hill, with a reading room and a garden for children."
    }
}
