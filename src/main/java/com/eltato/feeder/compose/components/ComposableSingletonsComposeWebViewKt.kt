/*
 * Supplies a shared navigation destination lambda that reads the url argument from the back stack
 * entry, decodes it and shows it in ComposeWebView.
 */
package com.eltato.feeder.compose.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import com.eltato.feeder.utils.urlDecode

internal object `ComposableSingletons$ComposeWebViewKt` {
    // Navigation destination that opens the decoded "url" argument
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(466243486, false, @Composable {
            _: AnimatedContentScope,
            backStackEntry: NavBackStackEntry ->
        WebViewDestination(backStackEntry)
    }) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    @Composable
    private fun WebViewDestination(backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or url key yields null, and urlDecode only runs on a present
        // string.
        val url = backStackEntry.arguments?.getString("url")?.let { urlDecode(it) }
        // With no url the destination draws nothing.
        if (url != null) ComposeWebView(url)
    }
}
