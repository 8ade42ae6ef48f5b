/*
 * Opens MainActivity on its settings page, scrolls to the About row and opens it. It checks that
 * the About screen's header and entries show, that each entry opens a page with its expected text,
 * and that back returns to the entries. Compose nodes are read only after the window is drawn
 * once, so lazy lists have composed their rows, and the main looper is advanced a second after
 * each action.
 */
package com.eltato.feeder.ui.about

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.eltato.feeder.MainActivity
import com.eltato.feeder.windowNodes
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutScreenTest {

    @Test
    fun aboutShowsHeaderAndEntriesEachOpensItsPageAndBackReturns() {
        // The extra opens the settings page directly.
        val start = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_PAGE, MainActivity.SETTINGS_PAGE)
        val activity = Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
        idle()
        drawn(activity)
        // the About row ends the settings list: scroll the list to its end
        val list = nodes(activity, false).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // rowCount - 1 is the list's last index.
        list.config[SemanticsActions.ScrollToIndex].action!!(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
        idle()
        drawn(activity)
        // Clicking runs the node's OnClick action directly.
        clickable(activity, activity.getString(com.eltato.feeder.R.string.title_about)).config[SemanticsActions.OnClick].action!!()
        idle()
        val about = texts(activity)
        for (text in listOf("NeoFeed", "Version 1.8.0", "com.eltato.neofeed", "Licences", "Changelog", "Open source")) {
            assertTrue("$text in $about", text in about)
        }

        // Each entry with a piece of text that its page must show.
        val pages = mapOf(
            "Licences" to "Apache License 2.0",
            "Changelog" to "1.8.0",
            "Open source" to "open-source software",
        )
        for ((entry, page) in pages) {
            clickable(activity, entry).config[SemanticsActions.OnClick].action!!()
            idle()
            assertTrue(entry, texts(activity).any { page in it })
            // Back must return to the About entries.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertTrue(texts(activity).containsAll(listOf("Licences", "Changelog", "Open source")))
        }
        // leave no snapshot change pending for the next test's compositions
        Snapshot.sendApplyNotifications()
        idle()
    }

    private fun idle() {
        // Advances the main looper by one second, running the work that falls due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // a lazy list composes its rows while it is measured: draw once, as a frame would
    private fun drawn(activity: MainActivity) = activity.window.decorView.let {
        // A bitmap the size of the window takes the draw.
        it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Merged nodes carry a row's text together with its click action.
     */
    private fun clickable(activity: MainActivity, text: String): SemanticsNode =
        nodes(activity, true).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }

    /**
     * Unmerged nodes give each text on its own.
     */
    private fun texts(activity: MainActivity): List<String> =
        nodes(activity, false).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun nodes(activity: MainActivity, merged: Boolean): List<SemanticsNode> {
        drawn(activity)
        return windowNodes(activity, merged)
    }
}
