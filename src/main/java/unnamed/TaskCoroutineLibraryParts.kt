// Library bodies of the merged file TaskCoroutine.kt (a Compose frame loop, a node gate and the
// pointer-input handler) that no app code reaches; moved here unchanged and kept out of the build.
package unnamed

import androidx.compose.runtime.withFrameMillis

// Runs until cancelled: waits for a signal, then for a frame, then applies the pending invalidation.
internal suspend fun runFrameLoop(yb: FrameScheduler) {
    while (true) {
        yb.signals?.receive()
        if (yb.invalidation != null) {
            // Dispatch waits for the next frame instead of running when the signal arrives.
            withFrameMillis { }
            (yb.invalidation as InvalidationImpl?)?.dispatch()
        }
    }
}

internal suspend fun runByGate(ys: ToggleNode) {
    if (!ys.alternate) ys.runDefault() else ys.runAlternate()
}

internal suspend fun runPointerHandler(by: PointerInputNode) {
    val block = by.pointerInputEventHandler
    with(block) { by.invoke() }
}
