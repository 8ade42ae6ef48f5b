package com.eltato.feeder.ui.navigation

import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.text.style.TextOverflow
import com.eltato.feeder.ui.settings.SettingsScreen
import unnamed.ComposableLambda2
import unnamed.FeedContentComposable
import unnamed.FeedDestination
import unnamed.MenuHost
import unnamed.SwitchLambda
import unnamed.UiHelpers
import unnamed.UiUtils

/** The app's tabs, in their order: Main(page) shows the tab at that index. */
val tabs: List<NavItem> = listOf(FeedDestination.FEED, NavItem.Sources, NavItem.Settings, NavItem.Overlay)

/** The back stack, for the Feed tab's list (UiHelpers.ScreenContent takes none): its rows open articles on it. */
val LocalBackStack = staticCompositionLocalOf<MutableList<Any>> { error("no back stack") }

/**
 * The content of the Main route: the tab bar and the selected tab. A tap on a tab navigates to
 * Main(index), so back returns to the previous tab.
 */
@Composable
fun TabHost(backStack: MutableList<Any>, route: NavRoute.Main) {
    val selected = rememberUpdatedState(route.page)
    @Suppress("UNCHECKED_CAST")
    val items = SwitchLambda(tabs, selected, null, { index: Any? ->
        UiUtils.addDistinctLast(backStack, NavRoute.Main(index as Int))
    }) as NavigationSuiteScope.() -> Unit
    NavigationSuiteScaffold(navigationSuiteItems = items) {
        when (val tab = tabs[route.page]) {
            FeedDestination.FEED -> CompositionLocalProvider(LocalBackStack provides backStack) {
                UiHelpers.ScreenContent(null, null, null, currentComposer, 0)
            }
            NavItem.Settings -> SettingsScreen(onAbout = { UiUtils.addDistinctLast(backStack, NavRoute.About) })
            NavItem.Overlay -> OverlayFeed()
            NavItem.Sources -> UiUtils.SourcesAndPluginsScreen(null, { route: Any? -> backStack.add(route!!) }, currentComposer, 0)
            else -> tab.content()
        }
    }
}

/**
 * The Overlay tab: the overlay feed's views (MenuHost), hosted in the tab while it is shown, under
 * the draw-over-apps prompt (FeedContentComposable 16) while that permission is missing.
 */
@Composable
fun OverlayFeed() {
    val context = LocalContext.current
    // the prompt's button clears it on its way to that setting
    val missing = remember { mutableStateOf(!Settings.canDrawOverlays(context)) }
    Column(Modifier.fillMaxSize()) {
        if (missing.value) FeedContentComposable(context, missing, 16).invoke(this, currentComposer, 0)
        AndroidView(
            factory = { context -> MenuHost(context).let { host -> host.createView().also { it.tag = host } } },
            modifier = Modifier.fillMaxWidth().weight(1f),
            onRelease = { view -> (view.tag as MenuHost).dispose() },
        )
    }
}

/** A tab's icon. */
fun tabIcon(item: NavItem): @Composable () -> Unit = {
    Icon(item.icon, contentDescription = null)
}

/** A tab's label: shown while the tab is selected. */
fun tabLabel(selected: Boolean, item: NavItem): @Composable () -> Unit = {
    AnimatedVisibility(selected) {
        @Suppress("UNCHECKED_CAST")
        (ComposableLambda2(10, item) as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
    }
}

/** A tab label's text: one line. */
@Composable
fun TabLabelText(text: String) {
    Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, softWrap = false)
}
