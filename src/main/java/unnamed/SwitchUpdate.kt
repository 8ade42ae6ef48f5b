package unnamed

import com.eltato.feeder.data.content.BooleanPref
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The write of a switch row: stores [value] in [target]. */
class SwitchUpdate(
    private val target: BooleanPref,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.set(value)
    }
}
