package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eltato.neofeed.R

/** Button contents that the Java composable bodies hand to material3 buttons. */
object LambdaFactory {
    /** The Mastodon sign-in panel's error button (ComposeLambda kind 1): back to the feed. */
    @JvmField
    val ERROR_BUTTON_CONTENT: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.mastodon_back_to_feed)) }
}
