package com.eltato.feeder.manager

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.eltato.feeder.MainActivity
import com.eltato.feeder.popupNodes
import com.eltato.feeder.ui.sources.click
import com.eltato.feeder.ui.sources.idle
import com.eltato.feeder.ui.sources.nodes
import com.eltato.neofeed.R
import org.robolectric.shadows.ShadowChoreographer

// The account tests' ways to change articles on the Feed tab: a card's bookmark toggle and the bar's menu.

/** Clicks the bookmark toggle (to bookmark or to remove it) of the card whose title is [title]. */
internal fun toggleBookmark(activity: MainActivity, title: String) {
    val top = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }.boundsInRoot.top
    val labels = listOf(activity.getString(R.string.add_bookmark), activity.getString(R.string.remove_bookmark))
    clickable(nodes(activity).filter { n -> n.boundsInRoot.top > top && n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it in labels } == true }
        .minBy { it.boundsInRoot.top })
}

/** Picks "Mark all as read" in the Feed tab's menu. */
internal fun markAllRead(activity: MainActivity) {
    // an open dropdown menu makes Compose ask for frames without end: frames run only as the clock moves
    ShadowChoreographer.setPaused(true)
    try {
        click(activity, activity.getString(R.string.more_options))
        clickable(popupNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(R.string.mark_all_read) } == true })
    } finally {
        ShadowChoreographer.setPaused(false)
    }
}

private fun clickable(node: SemanticsNode) {
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    idle()
}
