/*
 * Drives the overlay tab of MainActivity against a local RSS server with one story published 150
 * seconds earlier. The test finds the SwipeRefreshLayout and RecyclerView in the window's view
 * tree and triggers a refresh through the layout's listener. It checks the card's texts, the card
 * opacity taken from preferences, the Save and Share buttons, the header menu's Reload, Settings
 * and Restart entries, and what a card tap opens. idle() draws the decor view after idling the
 * looper, because the tab's views are laid out only while the window draws. waitFor repeats idle()
 * until a condition holds.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eltato.feeder.MainActivity
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.views.MenuListView
import com.eltato.feeder.views
import com.eltato.feeder.windowNodes
import com.eltato.neofeed.R
import com.google.android.material.button.MaterialButton
import java.net.URL
import java.security.Permission
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuHostTest {
    /**
     * Every request gets the same feed, and the pubDate is computed at request time, 150 seconds
     * before then.
     */
    private val served = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setHeader("Content-Type", "application/xml").setBody(
                """<?xml version="1.0"?><rss version="2.0"><channel><title>Local news</title><link>http://x/</link><description>d</description>
<item><title>First story</title><link>http://x/1</link><guid>g1</guid><description>Hello</description>
<pubDate>${RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).minusSeconds(150))}</pubDate></item></channel></rss>""")
        }
    }

    @Test
    fun overlayTabListsRefreshedStoriesAndItsButtonsAndMenuAct() = runBlocking {
        served.start()
        get<FeedSourceDao>(FeedSourceDao::class.java).insert(Feed(title = "Local news", url = URL(served.url("/rss.xml").toString())))
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_PAGE, 3)).setup()
        val activity = controller.get()
        idle()
        // Stored in the field so that idle() can draw it.
        val root = activity.window.decorView.also { this@MenuHostTest.root = it }
        val swipe = views(root).filterIsInstance<SwipeRefreshLayout>().single()
        val recycler = views(root).filterIsInstance<RecyclerView>().single()

        // pulling down refreshes: the feed is fetched and its story shows as a card
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { recycler.childCount == 1 }
        val card = recycler.getChildAt(0)
        assertEquals("First story", card.findViewById<TextView>(R.id.story_title)!!.text.toString())
        assertEquals("Local news", card.findViewById<TextView>(R.id.story_source)!!.text.toString())
        // published two and a half minutes ago
        assertEquals("2 minutes ago", card.findViewById<TextView>(R.id.story_date)!!.text.toString())
        // the cards are as opaque as the settings say
        get<FeedPreferences>(FeedPreferences::class.java).overlayCardAlpha.set(0.5f)
        // Changing the preference updates the list's alpha without restarting the activity.
        waitFor { recycler.alpha == 0.5f }

        // Save bookmarks the article and shows it saved
        val save = card.findViewById<MaterialButton>(R.id.save_button)!!
        save.performClick()
        val articles = get<FeedRepository>(FeedRepository::class.java)
        // The condition is not suspending, so the repository read runs inside runBlocking.
        waitFor { runBlocking { articles.getEnabledArticles().single().bookmarked } }
        // The icon switches to the filled heart resource once the article is saved.
        assertEquals(R.drawable.ic_heart_fill, shadowOf(save.icon).createdFromResId)

        // Share sends the link
        recycler.getChildAt(0).findViewById<View>(R.id.share_button)!!.performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Share starts a chooser that wraps the SEND intent.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "http://x/1"), listOf(send.action, send.getStringExtra(Intent.EXTRA_TEXT)))

        // the header button opens the menu: Reload refreshes, Settings opens MainActivity's settings, Restart restarts
        val requests = served.requestCount
        assertEquals(listOf("Reload", "Settings", "Restart"), openMenu(root).labels())
        // Each openMenu call clicks the header button again and returns the new popup's list.
        openMenu(root).getChildAt(0).performClick()
        waitFor { served.requestCount > requests }
        openMenu(root).getChildAt(1).performClick()
        idle()
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, settings.component!!.className)
        assertEquals(MainActivity.SETTINGS_PAGE, settings.getIntExtra(MainActivity.EXTRA_PAGE, 0))

        // Restart starts MainActivity in a new task and ends the process: the exit is stopped here
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {
                if (perm.name.startsWith("exitVM")) throw SecurityException(perm.name)
            }
        })
        val exit = try {
            openMenu(root).getChildAt(2).performClick()
            null
        } catch (stopped: SecurityException) {
            stopped.message
        } finally {
            // Cleared in finally, whether or not the exit was caught.
            System.setSecurityManager(null)
        }
        assertEquals("exitVM.0", exit)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The flags must equal exactly NEW_TASK or CLEAR_TASK, with no other flag set.
        assertEquals(MainActivity::class.java.name to (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            restart.component!!.className to restart.flags)

        // a card's tap: with open-in-app off the browser gets the link; on, the app's reader opens the article
        val prefs = get<FeedPreferences>(FeedPreferences::class.java)
        prefs.openInApp.set(false)
        recycler.getChildAt(0).performClick()
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://x/1", browser.action to browser.dataString)
        prefs.openInApp.set(true)
        recycler.getChildAt(0).performClick()
        val deepLink = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The in-app tap starts an intent that resolves to MainActivity.
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(deepLink, 0)!!.activityInfo.name)
        // Delivering the intent to the running activity opens the reader, whose Compose text then
        // shows the title.
        controller.newIntent(deepLink)
        waitFor { windowNodes(activity).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "First story" } }
        served.shutdown()
    }

    /**
     * Clicks the header preferences view, checks that the latest popup window is showing, and
     * returns its only MenuListView.
     */
    private fun openMenu(root: View): MenuListView {
        views(root).filter { it.id == R.id.header_preferences }.single().performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        return views(popup.contentView).filterIsInstance<MenuListView>().single()
    }

    /**
     * The menu's labels, in view-tree order.
     */
    private fun MenuListView.labels() = views(this).filterIsInstance<TextView>().map { it.text.toString() }

    private var root: View? = null

    // a view inside Compose (AndroidView) is laid out while the window draws: draw once, as a frame would
    private fun idle() {
        // Runs 100 ms of main-looper work, then draws the root once onto a bitmap of its size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }

    /**
     * Calls idle() and sleeps 50 ms between checks, for up to 60 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            idle()
            Thread.sleep(50)
        }
    }
}
