package com.eltato.feeder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes

// The UI tests' ways into a window: its views, and the semantics nodes of its Compose views.

internal fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The semantics nodes of the views under [root]; [merged]: a clickable node holds the texts of its children. */
internal fun windowNodes(root: View, merged: Boolean = false): List<SemanticsNode> =
    views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

internal fun windowNodes(activity: Activity, merged: Boolean = false) = windowNodes(activity.window.decorView, merged)

/** The nodes of the windows other than the activity's: an open menu's popup. */
internal fun popupNodes(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    return roots.drop(1).flatMap { windowNodes(it) }
}
