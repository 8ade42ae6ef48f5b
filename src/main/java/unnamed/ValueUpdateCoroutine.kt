/*
 * Moves an AnimatedValue to a fallback float, then publishes a TrackedValue into a mutable state.
 * If the owner's current float already equals fallback, it returns at once and leaves the state
 * alone. Otherwise a non-sticky run snaps to fallback and a sticky one animates there through
 * ContinuationHelpers.animate. After either, stateFlow receives value.
 */
package unnamed

class ValueUpdateCoroutine(
    val owner: AnimatedValue,
    val fallback: Float,
    val sticky: Boolean,
    val value: TrackedValue,
    val stateFlow: MutableValueState,
    completion: Continuation?,
    val kind: Byte,
) : SuspendLambda(2, completion), SuspendFunction2 {
    var state: Byte = 0

    /**
     * Both branches copy the same captured values and differ only in kind; this.value names the
     * property, not the create argument.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation =
        when (kind.toInt()) {
            0 -> ValueUpdateCoroutine(owner, fallback, sticky, this.value, stateFlow, completion, 0)
            else -> ValueUpdateCoroutine(owner, fallback, sticky, this.value, stateFlow, completion, 1)
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (state.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val latest = (owner.internalState.value as FloatUtils).value
                if (FloatUtils.equal(latest, fallback)) {
                    return UnitValue.INSTANCE
                }
                if (!sticky) {
                    val target = FloatUtils(fallback)
                    state = 1
                    if (owner.snapTo(this, target) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                } else {
                    // The sticky path passes the state's current TrackedValue along with the new
                    // one to animate.
                    val current = stateFlow.value as TrackedValue
                    state = 2
                    if (ContinuationHelpers.animate(owner, fallback, current, value, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
            }
            // Labels 1 and 2 resume after the snap or the animation: a failure is rethrown,
            // otherwise control reaches the state write.
            1, 2 -> ResultKt.throwOnFailure(result)
            else -> {
                FontLog.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        stateFlow.value = value
        return UnitValue.INSTANCE
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation?, p1) as ValueUpdateCoroutine).invokeSuspend(UnitValue.INSTANCE)
}
