package com.eltato.feeder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.navigation.NavRoute
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import unnamed.DispatchingLambda
import unnamed.ThemeSchemeUtils
import unnamed.UiUtils

/**
 * The launcher activity: the app's screens, drawn inside the app's theme. A change of the theme
 * settings recreates it in the new theme.
 */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = KoinJavaComponent.get<FeedPreferences>(FeedPreferences::class.java)
        val themeState = combine(prefs.themeMode.flow, prefs.themeSettings) { mode, settings -> mode to settings }
        val initial = runBlocking { themeState.first() }
        val onThemeChange = DispatchingLambda(initial, this, 6)
        lifecycleScope.launch { themeState.collect { onThemeChange.invoke(it) } }
        val content: @Composable () -> Unit = {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                val backStack = remember {
                    mutableStateListOf<Any>(NavRoute.Main(savedInstanceState?.getInt(EXTRA_PAGE) ?: intent.getIntExtra(EXTRA_PAGE, 0))).also { stack ->
                        callbackRoute(intent)?.takeIf { savedInstanceState == null || it !is NavRoute.MastodonCallback }?.let { stack.add(it) }
                        routes = stack
                    }
                }
                UiUtils.AppNavHost(backStack, Modifier.fillMaxSize(), currentComposer, 0)
            }
        }
        setContent {
            @Suppress("UNCHECKED_CAST")
            ThemeSchemeUtils.MaterialThemeContent(initial.second, content as Function2<Any?, Any?, Any?>, currentComposer, 0)
        }
    }

    /** The back stack of the nav host, for the sign-in callbacks that arrive later. */
    private var routes: MutableList<Any>? = null

    /** The tab shown stays shown when the activity is recreated (a theme change recreates it). */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (routes?.lastOrNull { it is NavRoute.Main } as NavRoute.Main?)?.let { outState.putInt(EXTRA_PAGE, it.page) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // the overlay menu's Settings asks the running activity for a tab
        if (intent.hasExtra(EXTRA_PAGE)) routes?.let { UiUtils.addDistinctLast(it, NavRoute.Main(intent.getIntExtra(EXTRA_PAGE, 0))) }
        callbackRoute(intent)?.let { routes?.add(it) }
    }

    companion object {
        /**
         * The route of a Mastodon sign-in callback (nf-mastodon://callback?code=&state=) or of an
         * article's deep link (neofeed://article_page/<id>, a story card's tap), if the intent is one.
         */
        fun callbackRoute(intent: Intent?): NavRoute? {
            val data: Uri = intent?.data ?: return null
            if (data.scheme == "neofeed" && data.host == "article_page") return NavRoute.ArticleView(data.lastPathSegment ?: "")
            if (data.scheme != "nf-mastodon" || data.host != "callback") return null
            return NavRoute.MastodonCallback(data.getQueryParameter("code") ?: "", data.getQueryParameter("state") ?: "")
        }

        /** The tab MainActivity opens on (an intent extra; the overlay menu's Settings asks for it). */
        const val EXTRA_PAGE = "page"
        const val SETTINGS_PAGE = 2
    }
}
