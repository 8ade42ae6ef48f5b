/*
 * Supplies the icon of a round button that follows a Boolean state. invoke checks that kind is 0
 * and then runs body. body reads scrolled.value and shows the up arrow while it is true, or the
 * refresh icon otherwise. The up arrow sits in the companion so other content can reuse it.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.ArrowClockwise
import com.eltato.feeder.ui.compose.icon.phosphor.ArrowUp
import com.eltato.neofeed.R

/** Kind 0: the round button's icon: to the top while [scrolled] (ListScrollCheck), refresh otherwise. */
class IconLambda(private val scrolled: State<Boolean>, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * Reading scrolled.value inside the lambda ties the icon to the state, so a change swaps the
     * icon on recomposition.
     */
    private val body: @Composable () -> Unit = {
        if (scrolled.value) {
            fabContent()
        } else {
            Icon(Phosphor.ArrowClockwise, stringResource(R.string.action_refresh))
        }
    }

    companion object {
        /** To the top (also the scroll-to-top button's content, FeedContentComposable case 7). */
        @JvmField
        val fabContent: @Composable () -> Unit = { Icon(Phosphor.ArrowUp, stringResource(R.string.scroll_to_top)) }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 throws before anything is drawn.
        check(kind == 0.toByte()) { "IconLambda kind $kind" }
        (body as ComposableLambda).invoke(composer, changed)
    }
}
