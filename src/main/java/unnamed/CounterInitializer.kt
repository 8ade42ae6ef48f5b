package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** Kind 11: the Sources screen's tab index, starting on the first tab. */
class CounterInitializer(private val kind: Byte) : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
