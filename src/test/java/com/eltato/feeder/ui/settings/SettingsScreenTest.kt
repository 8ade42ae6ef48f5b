/*
 * Hosts SettingsScreen alone in a plain ComponentActivity under Robolectric and checks its section
 * titles. It then clicks rows, dialog options and a text field through Compose semantics, and
 * waits for the FeedPreferences from Koin's global context to hold the picked values. Lookups walk
 * the semantics roots of the activity window and of any showing dialog, so dialog content is found
 * by the same text search. Every action idles the main looper afterwards. eventually polls a check
 * with idling and short sleeps, because a stored value may not show up at once.
 */
package com.eltato.feeder.ui.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.data.content.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The test never scrolls, so every row it reads or clicks must fit in this tall window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsScreenTest {

    /**
     * Built when the test class is constructed: each test gets a fresh activity, already resumed
     * before setContent.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * GlobalContext.get() throws if Koin has not been started by the time this field is
     * initialised.
     */
    private val prefs = GlobalContext.get().get<FeedPreferences>()

    @Test
    fun theSettingsScreenShowsItsSectionsAndWritesWhatTheUserPicks() {
        activity.setContent { MaterialTheme { SettingsScreen() } }
        idle()
        val shown = texts()
        // A title passes only if some node's joined text equals it exactly.
        for (title in listOf("Theme", "Overlay", "Card opacity", "Service", "Keep articles for", "1 week",
            "Open articles in the app", "Filters", "Blocked words", "Weather", "Weather card", "Location", "Units",
            "Other", "Dynamic colours")) {
            assertTrue("$title in $shown", title in shown)
        }

        // The check expects false after one click, so openInApp must start true.
        click("Open articles in the app")
        eventually { !prefs.openInApp.get() }

        click("Keep articles for")
        click("1 month")
        // The "1 month" option is stored as "1m", and the row must then show the option's label.
        eventually { prefs.period.get() == "1m" }
        eventually { "1 month" in texts() }

        click("Theme")
        click("Dark")
        eventually { prefs.themeMode.get() == ThemeMode.DARK }

        // a typed list without any word shows the row's message and keeps the store as it was
        click("Blocked words")
        // A list with nothing but commas and spaces holds no word. The check that the set is still
        // empty assumes blockedWords starts empty.
        setText(" , ,")
        click("Save")
        assertTrue("Type at least one word" in texts())
        assertEquals(emptySet<String>(), prefs.blockedWords.get())
        // Expected as {"ads", "Sponsored"}: entries split on commas, trimmed of spaces and
        // newlines, case kept.
        setText("ads,\n Sponsored ")
        click("Save")
        eventually { prefs.blockedWords.get() == setOf("ads", "Sponsored") }
        // each save shows its words in the row, with no stale list left from the one before
        for (n in 1..10) {
            click("Blocked words")
            setText("w$n")
            click("Save")
            eventually { "w$n" in texts() }
        }
    }

    /**
     * Five steps of 50 ms, so 250 ms of looper time per call.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun eventually(check: () -> Boolean) {
        // Up to 100 tries, each with 250 ms of looper time and a 10 ms real sleep. It returns as
        // soon as the check passes; the last assert reports a failure.
        repeat(100) { if (check()) return; idle(); Thread.sleep(10) }
        assertTrue(check())
    }

    /** The semantics roots of the activity and of the dialog shown on top of it. */
    private fun roots(): List<SemanticsNode> {
        // A dismissed dialog is dropped. Otherwise its window, placed first in the list, would be
        // searched before the activity.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val windows = listOfNotNull(dialog?.window?.decorView) + activity.window.decorView
        // Compose hosts are found by walking each window's views. The unmerged root keeps every
        // text on its own node.
        return windows.flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>()
            .map { it.semanticsOwner.unmergedRootSemanticsNode }
    }

    /**
     * Depth-first, parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Several text entries are joined with ", ", so click and the title checks match the whole
     * joined string.
     */
    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun texts() = roots().flatMap { nodes(it) }.mapNotNull { textOf(it) }

    private fun click(text: String) {
        // Takes the first node whose full text matches, then climbs to the nearest ancestor with a
        // click action. node!! fails if no such ancestor exists.
        var node: SemanticsNode? = roots().flatMap { nodes(it) }.first { textOf(it) == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun setText(text: String) {
        // Takes the first node accepting SetText, so only one editable field may be on screen.
        val field = roots().flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * Recursive walk over a view and all its descendants.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
