/*
 * Drives MainActivity under Robolectric through its bottom tab bar using Compose semantics nodes.
 * It checks the starting selection, clicks each other tab in turn, checks which tab is selected
 * and whether the settings title is drawn, then presses back and expects the previously picked tab
 * to be selected again. Every helper rereads the nodes from windowNodes, so each read sees the
 * tree as it stands after the last idle. Clicks call the OnClick action directly, and idle
 * advances the main looper so navigation settles before the next read.
 */
package com.eltato.feeder.ui.navigation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.eltato.feeder.MainActivity
import com.eltato.feeder.windowNodes
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode lets drawn render the decor view into a real bitmap. The 1200dp height
 * fixes the window size for every layout in this test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
class TabHostTest {

    @Test
    fun tabsSwitchThroughTheNavHostAndBackReturns() {
        // setup() takes the activity through create, start, resume and visible, so its content is
        // attached before the first read.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idle()
        // The list must have exactly four entries, so the bar has to expose four tabs, with only
        // the first one selected.
        assertEquals(listOf(true, false, false, false), tabs(activity).map { it.selected })
        assertTrue("Feed" in texts(activity))

        // Index 3 comes after the Settings tab, so the check also proves the settings title goes
        // away when another tab is picked.
        for (index in listOf(1, 2, 3)) {
            tabs(activity)[index].click()
            idle()
            assertEquals(index, tabs(activity).indexOfFirst { it.selected })
            // the Settings tab shows the settings screen
            assertEquals(index == 2, activity.getString(com.eltato.feeder.R.string.title_service) in texts(drawn(activity)))
        }

        // The last pick was index 3. Back must land on index 2, the tab picked before it, not on
        // the start tab.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(2, tabs(activity).indexOfFirst { it.selected })
    }

    /**
     * A snapshot of one node: selected is read once, when tabs() builds it. Call tabs() again
     * after each idle to see new state.
     */
    private class Tab(val selected: Boolean, val click: () -> Unit)

    /**
     * Moves the main looper's clock one second ahead and runs everything due by then, letting
     * recomposition and navigation finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // a lazy list composes its rows while it is measured: draw once, as a frame would
    private fun drawn(activity: MainActivity): MainActivity = activity.apply {
        /**
         * The bitmap takes the decor view's size, so the view must already be laid out.
         * Bitmap.createBitmap throws on a zero width or height.
         */
        window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Keeps only the tabs sharing the largest top. For example, with tabs at top 100 and at top
     * 2300, only those at 2300 stay; they are then ordered left to right. config[Selected] throws
     * if a tab lacks that property.
     */
    private fun tabs(activity: MainActivity): List<Tab> = nodes(activity)
        .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        // the tab bar's tabs: a screen may hold tabs of its own higher up
        .let { all -> all.filter { it.boundsInRoot.top == all.maxOf { t -> t.boundsInRoot.top } } }
        .sortedBy { it.boundsInRoot.left }
        .map { node -> Tab(node.config[SemanticsProperties.Selected]) { node.config[SemanticsActions.OnClick].action!!() } }

    /**
     * A node's Text property may hold several strings; each one becomes its own entry.
     */
    private fun texts(activity: MainActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun nodes(activity: MainActivity) = windowNodes(activity)
}
