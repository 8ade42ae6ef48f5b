// RestrictedSuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * A restricted suspend lambda whose receiver is a YieldScope. Its single step hands that scope,
 * with the stored scope, dispatcher, block and handler, to ScopeDriver.drive and finishes with
 * Unit.
 */
class ScopeLaunchCoroutine(
    val scope: CoroutineScope,
    val dispatcher: LaunchTarget,
    val block: ScopedAction,
    val handler: ResultHandler,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    var resumed: Boolean = false
    /**
     * value holds the receiver passed to create until the first step reads it.
     */
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val tz = ScopeLaunchCoroutine(scope, dispatcher, block, handler, completion as Continuation<Any?>)
        tz.value = value
        return tz as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val r = value as YieldScope?
        if (resumed) {
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The field is cleared once read, so the instance no longer holds the receiver while
            // suspended; resumption only rethrows any failure.
            value = null
            resumed = true
            val o1 = ScopeDriver.drive(r, scope, dispatcher, block, handler, this)
            if (o1 == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1 as YieldScope, p2) as ScopeLaunchCoroutine).invokeSuspend(Result.success(Unit))
}
