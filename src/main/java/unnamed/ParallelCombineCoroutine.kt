package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all [flows] concurrently and passes the latest value of each to [combineFirebase]
 * once every flow has emitted at least once.
 */
private suspend fun parallelCombine(
    flows: Array<Flow<Any?>>,
    collector: FlowCollector<Any?>,
    arrayPool: () -> Array<Any?>?,
    combineFirebase: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    scope: CoroutineScope
) {
    val n = flows.size
    // With no flows, nothing is ever emitted.
    if (n == 0) return

    // Slots that have not received a value yet hold the marker.
    val nulls = arrayOfNulls<Any?>(n).apply {
        fill(IconColors.EMPTY)
    }

    // The buffer holds n values, and senders suspend once it is full.
    val channel = Channel<IndexedValue<Any?>>(n)
    val pending = AtomicInteger(n)
    for (i in 0 until n) {
        scope.launch {
            try {
                flows[i].collect { channel.send(IndexedValue(i, it)) }
            } finally {
                // The channel closes only when the last collector finishes or fails, which ends
                // the loop below.
                if (pending.decrementAndGet() == 0) channel.close()
            }
        }
    }

    var remaining = n
    val configurations = ByteArray(n)
    var marker: Byte = 0
    while (true) {
        // The round marker wraps around every 256 rounds.
        marker = (marker + 1).toByte()
        var value: IndexedValue<Any?>? = channel.receiveCatching().getOrNull() ?: break
        // Drain what is already buffered, but take at most one value per flow in this round.
        while (value != null) {
            val (index, localValue) = value
            val old = nulls[index]
            nulls[index] = localValue
            if (old === IconColors.EMPTY) {
                remaining--
            }
            // A second value from the same flow overwrites the first and ends the round, so the
            // earlier value is never combined.
            if (configurations[index] == marker) {
                break
            }
            configurations[index] = marker

            value = channel.tryReceive().getOrNull()
        }

        if (remaining == 0) {
            // With a pooled array, combine gets a copy. Without one, it gets the live array that
            // later rounds overwrite.
            val force = arrayPool()
            if (force == null) {
                combineFirebase(collector, nulls)
            } else {
                nulls.copyInto(force, 0, 0, nulls.size)
                combineFirebase(collector, force)
            }
        }
    }
}
