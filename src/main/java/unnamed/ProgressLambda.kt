package unnamed

import androidx.compose.runtime.Composable
import com.eltato.feeder.compose.components.ComposeWebView
import com.eltato.feeder.ui.navigation.NavRoute
import com.eltato.feeder.ui.about.ChangelogPage
import com.eltato.feeder.ui.about.LicensePage
import com.eltato.feeder.ui.about.OpenSourcePage

/** The fixed contents of the routes whose screen needs nothing but its key. */
object ProgressLambda {
    /** NavRoute.WebView: the page of a link. */
    @JvmField
    val ROUTE24_CONTENT: @Composable (Any?) -> Unit = { route -> ComposeWebView((route as NavRoute.WebView).url) }

    /** NavRoute.Changelog. */
    @JvmField
    val ROUTE25_CONTENT: @Composable (Any?) -> Unit = { ChangelogPage() }

    /** NavRoute.License. */
    @JvmField
    val ROUTE26_CONTENT: @Composable (Any?) -> Unit = { LicensePage() }

    /** NavRoute.OpenSource. */
    @JvmField
    val ROUTE18_CONTENT: @Composable (Any?) -> Unit = { OpenSourcePage() }
}
