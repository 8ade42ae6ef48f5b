// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda on a ClosableScope. It increments the registry's shared AtomicInteger, stores
 * the new count in counterSlot, runs a ScopeTask in the scope's context and, when notifyFlag is
 * set, publishes a ScopeEvent.
 */
class ScopedCounterCoroutine(
    val counterSlot: IntHolder,
    val scopeHolder: ScopeRegistry,
    val argument: Any?,
    val notifyFlag: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    var counterSlotRef: IntHolder? = null
    /**
     * label 0 is the first step, 1 takes the count from the resume result, and 2 means the task
     * has finished.
     */
    var label: Byte = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val tx = ScopedCounterCoroutine(counterSlot, scopeHolder, argument, notifyFlag, completion as Continuation<Any?>)
        tx.scope = value
        return tx as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label.toInt() != 2) {
            val slot: IntHolder
            val closable: ClosableScope
            val count: Any?
            when (label.toInt()) {
                0 -> {
                    result.getOrThrow()
                    closable = scope as ClosableScope
                    val state = scopeHolder.counterState()
                    scope = closable
                    counterSlotRef = counterSlot
                    label = 1
                    count = (state.holder.counter as AtomicInteger).incrementAndGet()
                    slot = counterSlot
                }
                1 -> {
                    slot = counterSlotRef!!
                    closable = scope as ClosableScope
                    count = result.getOrThrow()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The count is stored before the closed check, so a closed scope still leaves the
            // incremented count in counterSlot before it throws.
            slot.value = (count as Number).toInt()
            scope = null
            counterSlotRef = null
            // References are cleared and label set to 2 before runWithContext, so a resume goes
            // straight to the notify step.
            label = 2
            if (closable.closed.get()) {
                throw IllegalStateException("This scope has already been closed.")
            }
            val outcome = Coroutines.runWithContext(closable.context, ScopeTask(closable, argument, null), this)
            if (outcome == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            result.getOrThrow()
        }
        if (notifyFlag) {
            // The event carries the argument's hash code (0 for a null argument), the stored count
            // and the argument itself.
            scopeHolder.events.publish(ScopeEvent(argument?.hashCode() ?: 0, counterSlot.value, argument))
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1 as ClosableScope, p2) as ScopedCounterCoroutine).invokeSuspend(Result.success(Unit))
}
