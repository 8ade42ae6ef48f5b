/*
 * Reports an item press to the store. The start is launched at once, then after awaitRelease
 * returns, the finish is launched with the release result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemRefreshCollector(
    private val scope: CoroutineScope,
    private val store: InteractionStore,
    private val onRefresh: PressStateHolder
) {
    suspend fun collect(source: PressGestureContext, itemId: Long) {
        scope.launch {
            onPressStarted(store, itemId, onRefresh)
        }
        val released = source.awaitRelease()
        scope.launch {
            onPressFinished(store, released, onRefresh)
        }
    }
}
