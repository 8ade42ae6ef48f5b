/*
 * Launches MainActivity in the light theme. On its Settings tab it picks a seed colour, a contrast
 * and a palette style by label, checking each time that FeedPreferences stores the expected value
 * and that the activity is recreated and draws differently. A screenshot taken before each pick is
 * compared with one from the recreated activity: by sameAs, and for seed and palette also at one
 * background pixel. Recreation replaces the activity, so current() fetches the live instance from
 * the ActivityScenario after each change, and all later lookups use it.
 */
package com.eltato.feeder.ui.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import com.eltato.feeder.MainActivity
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.data.content.ThemeMode
import com.eltato.feeder.windowNodes
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class ThemeCardTest {

    private val prefs = KoinJavaComponent.get<FeedPreferences>(FeedPreferences::class.java)

    @Test
    fun aSeedContrastAndPaletteChosenInTheSettingsRecolourTheApp() {
        // Stored before launch, so the first screenshot is taken in a known light theme.
        prefs.themeMode.setValue(ThemeMode.LIGHT)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        idle()
        var activity = current(scenario)
        var screen = screen(activity)

        // The order matters, because each pass compares against the screenshot left by the pass
        // before. Each pass first clicks the third tab from the left.
        for ((label, stored) in listOf<Pair<String, () -> Any>>(
            "Teal" to { prefs.seedColor.get() },
            "High" to { prefs.contrast.get() },
            "Vibrant" to { prefs.paletteStyle.get() },
        )) {
            // the Settings tab
            nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
                .sortedBy { it.boundsInRoot.left }[2].config[SemanticsActions.OnClick].action!!()
            idle()
            // Draws one frame so the Settings rows are composed and laid out before click searches
            // for the label.
            drawn(activity)
            idle()
            click(activity, label)
            // Typed Any, so assertEquals uses equals: the stored contrast must be a Double 1.0 and
            // the palette an Int 2.
            val expected: Any = when (label) {
                "Teal" -> 0xFF00897B.toInt()
                "High" -> 1.0
                else -> 2
            }
            // Up to 100 polls; once the value matches, the remaining passes do nothing.
            repeat(100) { if (stored() != expected) { idle(); Thread.sleep(10) } }
            assertEquals(expected, stored())
            // the activity recreates itself in the new theme: the seed and the palette change the
            // background, the contrast the other roles (the tab bar's)
            assertNotSame(activity, current(scenario))
            activity = current(scenario)
            val next = screen(activity)
            // the recreated activity still shows the Settings tab, with the card the choice was made on
            assertTrue(label, nodes(activity).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true })
            // sameAs compares size and every pixel, so any visible change passes.
            assertFalse(label, next.sameAs(screen))
            // Only seed and palette are checked at the background pixel; "High" is held only to
            // the sameAs check.
            if (label != "High") assertNotEquals(label, background(screen), background(next))
            // The new screenshot becomes the baseline for the next pick.
            screen = next
        }
    }

    private fun current(scenario: ActivityScenario<MainActivity>): MainActivity {
        var activity: MainActivity? = null
        // The block receives the activity the scenario holds now; it is captured into the local
        // variable.
        scenario.onActivity { activity = it }
        return activity!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun drawn(activity: MainActivity): MainActivity = activity.apply {
        window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)))
    }

    private fun screen(activity: MainActivity): Bitmap {
        val root = activity.window.decorView
        // A fresh bitmap per call, kept for comparison. drawn, by contrast, throws its bitmap
        // away.
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    /**
     * The pixel at half the width and a third of the height.
     */
    private fun background(screen: Bitmap) = screen.getPixel(screen.width / 2, screen.height / 3)

    private fun click(activity: MainActivity, text: String) {
        // If no node has the text, the error lists every node's texts to show what was on screen.
        var node: SemanticsNode? = nodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        } ?: error("$text not in " + nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) })
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun nodes(activity: MainActivity) = windowNodes(activity)
}
