/*
 * Runs a pointer-input body in one of two modes chosen by kind; create casts target to PointerPass
 * for kind 0 and to BodyParser for kind 1. invoke makes a fresh copy with the PointerScope as
 * receiver and runs it with Unit. Kind 0 makes a single GestureSupport.awaitPass call and returns
 * its outcome. Kind 1 keeps awaiting Initial-pass events and passes each to the BodyParser. The
 * label flag separates the first run from a resumption.
 */
package unnamed

/**
 * Pointer gesture coroutine. Kind 0 waits once on [target] as the pass;
 * kind 1 loops over Initial-pass events and reports each to [target].
 */
class ChainedCoroutine(
    val target: Any?,
    completion: ContinuationRef?,
    val kind: Byte,
) : RestrictedLambda(2, completion), TwoArgFunction {
    var label = false
    /**
     * Holds the PointerScope passed to create. Kind 0 clears it before waiting, while kind 1 keeps
     * storing it so a resumed loop can still reach the scope.
     */
    var receiver: Any? = null

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        when (kind) {
            0.toByte() -> {
                val coroutine = ChainedCoroutine(target as PointerPass, completion, 0)
                coroutine.receiver = value
                return coroutine
            }

            else -> {
                val coroutine = ChainedCoroutine(target as BodyParser, completion, 1)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val scope = receiver as PointerScope?
                val started = label
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val pass = target as PointerPass
                    // Kind 0 needs no scope after this wait, so the reference is dropped before a
                    // possible suspension.
                    receiver = null
                    label = true
                    outcome = GestureSupport.awaitPass(scope, pass, this)
                    if (outcome == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                val scope = receiver as PointerScope?
                val started = label
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    // The scope is stored before every wait, so the state a resume reads always
                    // contains it.
                    receiver = scope
                    label = true
                    outcome = scope!!.awaitEvent(PointerPass.Initial, this)
                    if (outcome == suspended) return suspended
                }
                // Keeps waiting for the next event until a wait suspends.
                do {
                    // On resumption the loop first processes the event that the resume delivered.
                    // BodyParser.update gets the negation of EventChecks.isReleased for that
                    // event.
                    val event = outcome as PointerEventData
                    (target as BodyParser).update(!EventChecks.isReleased(event))
                    receiver = scope
                    label = true
                    outcome = scope!!.awaitEvent(PointerPass.Initial, this)
                } while (outcome != suspended)
                // The loop exits only when a wait suspends, so kind 1 never returns a normal
                // result; it ends only by a thrown failure.
                return suspended
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as PointerScope?
        val completion = p2 as ContinuationRef?
        return when (kind) {
            0.toByte()
                -> (create(completion, scope) as ChainedCoroutine).invokeSuspend(unit)
            else -> {
                (create(completion, scope) as ChainedCoroutine).invokeSuspend(unit)
                // For kind 1, invoke always reports suspended, which matches the only value its
                // invokeSuspend path can return.
                SuspendState.COROUTINE_SUSPENDED
            }
        }
    }
}
