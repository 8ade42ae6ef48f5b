/*
 * Throttles through source, and both methods return zero whenever alwaysDelay is false.
 */
package unnamed

class ThrottledSuspendFlow(
    val source: ThrottleSource,
    var alwaysDelay: Boolean
) : ThrottleFunction {

    override suspend fun delayFor(consumed: Long, available: Long): PackedValue =
        PackedValue(
            if (alwaysDelay) {
                // While source is running nothing is consumed, so all of available is returned;
                // otherwise the amount source consumes is subtracted.
                PackedValue.minus(
                    available,
                    if (source.isRunning) {
                        0L
                    } else {
                        source.consume(available).packed
                    }
                )
            } else {
                0L
            }
        )

    override fun computeDelay(kind: Int, consumed: Long, available: Long): Long =
        if (alwaysDelay &&
            !source.state.isBusy()
        ) {
            // Reached only when the source state is not busy.
            val c = source.toDelta(available)
            source.toPacked(
                source.orient(
                    source.state.dispatch(
                        source.orient(
                            c
                        )
                    )
                )
            )
        } else {
            0L
        }
}
