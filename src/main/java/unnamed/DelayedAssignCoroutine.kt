// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda that waits Timing.delayMillis and sends value to flow. It then stores value in
 * target.primaryValue when kind is 0, or in target.secondaryValue otherwise.
 */
class DelayedAssignCoroutine(
    val flow: ValueSink,
    val value: PendingValue,
    val target: ValueTarget,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * label is the resume point: 0 before the delay, 1 after it, 2 after the send; any other value
     * is an error.
     */
    var label: Byte = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayedAssignCoroutine(flow, this@DelayedAssignCoroutine.value, target, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label.toInt()) {
            0 -> {
                result.getOrThrow()
                // label advances before each suspending call so the runtime's resume enters the
                // next case. Case 0 without suspension and case 1 both fall through to the send.
                label = 1
                if (Delays.await(Timing.delayMillis, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                if (kind.toInt() == 0) {
                    target.primaryValue = value
                } else {
                    target.secondaryValue = value
                }
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        label = 2
        // If send completes at once the assignment runs here; otherwise it runs in case 2 on
        // resume.
        if (flow.send(value, this) == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        if (kind.toInt() == 0) {
            target.primaryValue = value
        } else {
            target.secondaryValue = value
        }
        return Unit
    }

    /**
     * Each invoke builds a new instance via create and starts it with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as DelayedAssignCoroutine).invokeSuspend(Result.success(Unit))
}
