package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The Feed tab's round button (FeedItemContent kind 2): scrolled down, it brings the list back to
 * its top; at the top, it asks for a refresh ([refresh], which the screen runs and clears).
 */
class ScrollLambda(private val scope: CoroutineScope, private val refresh: MutableState<Boolean>, private val listState: LazyListState) : () -> Unit {
    override fun invoke() {
        if (listState.firstVisibleItemIndex > 0) {
            ActionLambda(scope, listState, 6.toByte()).invoke()
        } else {
            refresh.value = true
        }
    }
}
