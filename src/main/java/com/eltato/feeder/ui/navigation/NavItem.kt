package com.eltato.feeder.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.R
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.gearSix
import com.eltato.feeder.ui.compose.icon.phosphor.graph
import com.eltato.feeder.ui.compose.icon.phosphor.info

/**
 * A tab of the app: Overlay, Settings and Sources here, and the Feed tab (FeedDestination); title
 * holds a string resource ID, not text.
 */
abstract class NavItem(
    val title: Int,
    val icon: ImageVector,
    val content: @Composable () -> Unit = {},
) {

    // Every item passes empty content, so invoking content draws nothing.
    data object Overlay : NavItem(
        R.string.app_name,
        Phosphor.info,
        content = { }
    )

    data object Settings : NavItem(
        R.string.title_settings,
        Phosphor.gearSix,
        content = { }
    )

    data object Sources : NavItem(
        R.string.title_sources,
        Phosphor.graph,
        content = { }
    )

}
