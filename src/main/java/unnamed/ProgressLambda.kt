package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.compose.components.ComposeWebView
import com.eltato.feeder.ui.about.ChangelogPage
import com.eltato.feeder.ui.about.LicensePage
import com.eltato.feeder.ui.about.OpenSourcePage
import com.eltato.feeder.ui.navigation.NavRoute
import com.eltato.neofeed.R

/**
 * Fixed composable contents: of the routes whose screen needs nothing but its key, and the labels
 * of the theme card's contrast segments (ComposableLambda2's default body).
 */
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

    @JvmField
    val zeroLabel: @Composable () -> Unit = { Text(stringResource(R.string.contrast_standard)) }

    @JvmField
    val halfLabel: @Composable () -> Unit = { Text(stringResource(R.string.contrast_medium)) }

    @JvmField
    val fullLabel: @Composable () -> Unit = { Text(stringResource(R.string.contrast_high)) }
}
