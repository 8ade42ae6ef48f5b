package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The article actions of FeedItemContent: kind 0, the card's bookmark toggle, flips [state] and
 * hands the new value to [second], a suspend function that stores it, in the scope [first].
 */
class ActionLambda(private val first: Any?, private val second: Any?, private val state: Any?, private val kind: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val flagged = state as MutableState<Boolean>
                flagged.value = !flagged.value
                val store = second as suspend (Boolean) -> Unit
                val value = flagged.value
                (first as CoroutineScope).launch { store(value) }
            }
            else -> throw IllegalStateException("ActionLambda kind $kind is not in the build")
        }
    }
}
