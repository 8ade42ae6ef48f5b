/*
 * Runs one of two suspending routines on an ay5 receiver, chosen by kind. Kind 0 keeps a
 * SyncState's trackedId and position in step with the items read on each pass until none pass the
 * filter; any other kind runs once and passes a g44 to an l02.
 */
package unnamed

internal class SyncLoop(
    private val kind: Byte,
    private val target: Any
) {
    internal suspend fun ay5.run() = when (kind) {
        0.toByte() -> syncStateLoop(target as SyncState)
        else -> bodyLoop(target as l02)
    }

    private suspend fun ay5.syncStateLoop(state: SyncState) {
        val down = yz5.a(this, 2)
        state.trackedId = down.a
        state.position = down.c
        while (true) {
            val items = b(kj4.Main).a
            // Prefers the item whose a matches trackedId by qj4.a, otherwise takes hi0.t0 of the
            // filtered items; a null result leaves the state unchanged.
            val firstMatch = items
                .filter(rj4::d)
                .firstOrNull { qj4.a(it.a, state.trackedId) }
                ?: hi0.t0(items.filter(rj4::d)) as rj4?
            firstMatch?.also {
                state.trackedId = it.a
                state.position = it.c
            }
            // Tracking ends once no pointer is pressed any more.
            if (items.filter(rj4::d).isEmpty()) {
                // -1 marks that no id is tracked.
                state.trackedId = -1L
                return
            }
        }
    }

    private suspend fun ay5.bodyLoop(parser: l02) {
        val down = nj1.u(this)
        down.a()
        parser.l(g44(down.c))
        yz5.i(this, kj4.Main)?.a()
    }
}
