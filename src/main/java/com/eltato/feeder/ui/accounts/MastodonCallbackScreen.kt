package com.eltato.feeder.ui.accounts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.eltato.feeder.ui.navigation.NavRoute
import org.koin.java.KoinJavaComponent
import unnamed.ComposeLambda
import unnamed.MastodonAccountSetup
import unnamed.UiUtils

/**
 * The route MastodonCallback: completes the sign-in with the callback's code and state, then shows
 * the result panel, ComposeLambda kind 1: a spinner while loading, "account added", or the error
 * with a button back to the feed.
 */
@Composable
fun MastodonCallbackScreen(backStack: MutableList<Any>, route: NavRoute.MastodonCallback) {
    val setup = KoinJavaComponent.get<MastodonAccountSetup>(MastodonAccountSetup::class.java)
    LaunchedEffect(route) { setup.completeLogin(route.code, route.state) }
    val state = setup.uiState.collectAsState()
    val added = setup.authCompleted.collectAsState()
    val panel = remember(backStack, state, added) {
        ComposeLambda({ UiUtils.addDistinctLast(backStack, NavRoute.Main(0)) }, state, added)
    }
    @Suppress("UNCHECKED_CAST")
    (panel as (Any?, Composer, Int) -> Any?).invoke(PaddingValues(), currentComposer, 0)
}
