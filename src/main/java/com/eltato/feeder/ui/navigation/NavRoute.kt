/*
 * Declares the app's navigation destinations as serializable subclasses of one base class, so each
 * route and its arguments can be encoded with kotlinx.serialization. Data classes carry arguments,
 * each with a default value, while data objects stand for screens that take none.
 */
package com.eltato.feeder.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Being open rather than sealed, this base also lets classes declared elsewhere extend it.
 */
@Serializable
open class NavRoute {

    @Serializable
    data class Main(val page: Int = 0) : NavRoute()

    @Serializable
    data class ArticleView(val id: String = "") : NavRoute()

    @Serializable
    data class WebView(val url: String = "") : NavRoute()

    @Serializable
    data object Changelog : NavRoute()

    @Serializable
    data object About : NavRoute()

    @Serializable
    data object License : NavRoute()

    @Serializable
    data object AddFeed : NavRoute()

    @Serializable
    data object OpenSource : NavRoute()

    @Serializable
    data object Bookmarks : NavRoute()
    /** The return of the Mastodon sign-in page (nf-mastodon://callback?code=...&state=...). */
    @Serializable
    data class MastodonCallback(val code: String = "", val state: String = "") : NavRoute()
}
