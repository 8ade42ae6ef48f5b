/*
 * Applies one of several flow operators, chosen by switchIndex, to an upstream value and an
 * argument. Both are stored untyped and cast inside collect to whatever the selected case expects.
 * Most cases wrap the downstream collector in a CollectorAdapter tagged with a case code and
 * collect upstream through it. Cases 5 to 7 instead combine an array of sources through
 * combineInternal, each with its own transform code.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class FlowOperator(
    @JvmField val upstream: Any?,
    @JvmField val argument: Any?,
    @JvmField val switchIndex: Byte
) : FlowSource {

    override suspend fun collect(collector: FlowSink) {
        when (switchIndex) {
            0.toByte() -> {
                val topDefaultLambda = upstream as FlowSource
                topDefaultLambda.collect(CollectorAdapter(collector, argument, 0))
            }
            1.toByte() -> {
                // Runs the completion action once upstream has finished or failed
                val bot = argument as suspend (FlowSink, Throwable?) -> Unit
                try {
                    (upstream as FlowSource).collect(collector)
                } catch (error: Throwable) {
                    // On an upstream failure the action receives a sink that throws that error,
                    // together with the cause. The original error is then rethrown, so the failure
                    // still reaches the caller.
                    FlowHelpers.invokeSafely(ThrowingSink(error), bot, error)
                    throw error
                }
                // On normal completion the action gets null as the cause and emits through a sink
                // bound to the current coroutine context. The finally releases that sink's
                // intercepted state even if the action throws.
                val topJob = SafeSink(collector, coroutineContext)
                try {
                    bot(topJob, null)
                } finally {
                    topJob.releaseIntercepted()
                }
            }
            2.toByte() -> {
                // Collects upstream again for as long as the predicate allows another attempt
                val topBuild = upstream as UpstreamFlow
                val predicate = argument as suspend (FlowSink, Throwable, Long) -> Boolean
                // Failed attempts are counted from zero, so the predicate sees 0 after the first
                // failure and 1 after the second. A false answer rethrows the latest cause.
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    shallRetry = false
                    val cause = CatchHelpers.catchImpl(topBuild, collector)
                    if (cause != null) {
                        if (predicate(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            3.toByte() -> {
                // An abort raised by this adapter ends the collection normally
                val topLambda = upstream as LimitedFlow
                val topDefaultLambda = CollectorAdapter(argument, collector, 1)
                try {
                    topLambda.collect(topDefaultLambda)
                } catch (error: AbortFlowError) {
                    // The identity comparison keeps an abort raised by any other adapter
                    // propagating. After a quiet end, the context is still checked for an active
                    // job.
                    if (error.owner !== topDefaultLambda) {
                        throw error
                    }
                    JobChecks.ensureActive(coroutineContext)
                }
            }
            4.toByte() -> {
                (upstream as FlowSource).collect(CollectorAdapter(collector, argument, 3))
            }
            5.toByte() -> {
                CoroutineUtils.combineInternal(collector, ArrayFactories.nullArray, CombineTransform(null, argument, 1), upstream as Array<FlowSource>)
            }
            6.toByte() -> {
                CoroutineUtils.combineInternal(collector, ArrayFactories.nullArray, CombineTransform(null, argument, 2), upstream as Array<FlowSource>)
            }
            7.toByte() -> {
                CoroutineUtils.combineInternal(collector, ArrayFactories.nullArray, CombineTransform(null, argument, 3), upstream as Array<FlowSource>)
            }
            8.toByte() -> {
                (upstream as FlowSource).collect(CollectorAdapter(collector, argument, 6))
            }
            9.toByte() -> {
                (upstream as FlowSource).collect(CollectorAdapter(collector, argument, 7))
            }
            10.toByte() -> {
                (upstream as StateSource).collect(CollectorAdapter(collector, argument, 8))
            }
            11.toByte() -> {
                (upstream as FlowSource).collect(CollectorAdapter(collector, argument, 11))
            }
            else -> {
                (upstream as FlowSource).collect(CollectorAdapter(collector, argument, 14))
            }
        }
    }
}
