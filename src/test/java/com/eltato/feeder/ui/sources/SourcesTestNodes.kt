package com.eltato.feeder.ui.sources

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.eltato.feeder.MainActivity
import com.eltato.feeder.windowNodes
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The Sources tests' ways to drive the screen: idle the looper, find nodes and texts, click.

internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

internal fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        idle()
        Thread.sleep(20)
    }
}

/** Clicks the clickable node holding the text or description (or its clickable ancestor). */
internal fun click(activity: MainActivity, text: String, last: Boolean = false) {
    val matching = nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
        .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
    check(matching.isNotEmpty()) { "no clickable '$text' in ${texts(activity)}" }
    (if (last) matching.last() else matching.first()).config[SemanticsActions.OnClick].action!!()
    idle()
}

internal fun tabs(activity: MainActivity) = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }

/** The Sources screen's own tabs (sources, plugins & accounts), above the tab bar. */
internal fun screenTabs(activity: MainActivity) =
    tabs(activity).let { all -> all.filter { it.boundsInRoot.top == all.minOf { t -> t.boundsInRoot.top } } }.sortedBy { it.boundsInRoot.left }

/** From the app's start: Sources (the tab bar's second tab), then the plugins & accounts tab. */
internal fun openAccountsTab(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    tabs(activity).let { all -> all.filter { it.boundsInRoot.top == all.maxOf { t -> t.boundsInRoot.top } } }.sortedBy { it.boundsInRoot.left }[1]
        .config[SemanticsActions.OnClick].action!!()
    idle()
    screenTabs(activity)[1].config[SemanticsActions.OnClick].action!!()
    idle()
    return activity
}

internal fun texts(activity: MainActivity): List<String> =
    nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

// a lazy list composes its rows while it is measured: draw once, as a frame would
internal fun nodes(activity: MainActivity): List<SemanticsNode> {
    activity.window.decorView.draw(Canvas(Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)))
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    return windowNodes(activity) + (dialog?.let { windowNodes(it) } ?: emptyList())
}
