package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eltato.feeder.ui.sources.AddedAccounts
import com.eltato.feeder.ui.sources.MastodonAccountForm
import com.eltato.feeder.ui.sources.MinifluxAccountForm
import com.eltato.feeder.ui.sources.NextcloudAccountForm

/** The Sources screen's second page, which FeedContentComposable (case 2) draws. */
object SecondaryPage {
    /**
     * The plugins & accounts page: one form per account kind, each driven by its setup object
     * (fields, test connection, save), then the added accounts.
     */
    @JvmStatic
    @Composable
    fun content(modifier: Modifier?) {
        Column((modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            NextcloudAccountForm()
            Spacer(Modifier.height(24.dp))
            MinifluxAccountForm()
            Spacer(Modifier.height(24.dp))
            MastodonAccountForm()
            Spacer(Modifier.height(24.dp))
            AddedAccounts()
        }
    }
}
