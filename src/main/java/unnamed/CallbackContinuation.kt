/*
 * Wraps a call to one of the owner's suspending methods as a two-argument suspend lambda:
 * runPrimary for kind 0 and runSecondary for any other kind. invoke builds a fresh instance of the
 * same kind through create and drives it with invokeSuspend(Unit). The boolean label marks that
 * the owner method has already been called. A later resume therefore only checks the result for
 * failure and returns Unit.
 */
package unnamed

/** Runs one of the [owner]'s two suspending operations, chosen by [kind]. */
class CallbackContinuation(
    val owner: Controller,
    completion: ContinuationRef?,
    val kind: Byte,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    /**
     * False until the owner method has been called, then true, so a second invokeSuspend is
     * treated as a resume.
     */
    var label = false

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        return when (kind) {
            // The value argument is ignored; only owner and kind carry over to the copy, with
            // label starting false.
            0.toByte() -> CallbackContinuation(owner, completion, 0)
            else -> CallbackContinuation(owner, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val started = label
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = true
                    // A suspended result from the owner is passed up so the caller suspends too;
                    // any other result ends this call with Unit.
                    if (owner.runPrimary(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                val started = label
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = true
                    if (owner.runSecondary(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as ContinuationRef?
        return when (kind) {
            // Each invoke runs a new copy, so this instance's label and state are never changed by
            // invoke.
            0.toByte() -> (create(completion, scope) as CallbackContinuation).invokeSuspend(unit)
            else -> (create(completion, scope) as CallbackContinuation).invokeSuspend(unit)
        }
    }
}
