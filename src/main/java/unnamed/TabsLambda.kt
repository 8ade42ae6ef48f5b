/*
 * Draws two equal-width tabs, sources and plugins & accounts, bound to a shared page index: tab i
 * is selected while page holds i, and tapping it writes i back. Compose calls invoke, which passes
 * its scope, composer and change flags to the stored tab lambda.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R

/** Kind 0: the Sources screen's two tabs, sources and plugins & accounts, selecting [page]'s value. */
class TabsLambda(private val page: MutableIntState, private val kind: Byte) : Function3<RowScope, Composer, Int, Unit> {
    private val tabs: @Composable RowScope.() -> Unit = {
        for ((index, label) in listOf(R.string.title_sources, R.string.plugins_and_accounts).withIndex()) {
            // Weight 1f splits the row evenly. Only page values 0 and 1 select a tab; a page value
            // of 2 leaves both unselected.
            Tab(selected = page.intValue == index, onClick = { page.intValue = index }, modifier = Modifier.weight(1f), text = { Text(stringResource(label)) })
        }
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (tabs as ComposableLambda).invoke(scope, composer, changed)
    }
}
