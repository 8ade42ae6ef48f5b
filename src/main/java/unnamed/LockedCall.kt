/*
 * Runs a block on the IO context while holding the given LockHandle. The method is written as a
 * suspending function whose frame is a LockedCallContinuation. Label 0 acquires the lock, label 1
 * resumes after lock suspended, and label 2 resumes after withContext finished. Failures raised
 * inside the guarded steps unlock before rethrowing, and the lock is released once the result has
 * been cast to CallResult.
 */
package unnamed

class LockedCall(
    val source: Source,
    val options: Options,
    val mutex: LockHandle,
) {
    fun execute(continuation: BaseContinuation?): Any? {
        var owner: LockedCall? = this
        // Reuse the frame on resumption, clearing its resume flag; otherwise start a new one.
        val frame = if (continuation is LockedCallContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            LockedCallContinuation(this, continuation)
        }
        var result = frame.result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val held: LockHandle
        // Label 2: the block has finished and saved holds the lock handle; a failed result unlocks
        // before rethrowing.
        if (frame.label == 2) {
            held = frame.saved as LockHandle
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                held.unlock()
                throw e
            }
        } else {
            val acquired: LockHandle
            if (frame.label != 0) {
                if (frame.label != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Label 1: the lock was acquired after suspending, and the handle and owner were
                // parked in the frame beforehand.
                acquired = frame.mutex as LockHandle
                owner = frame.saved as LockedCall?
                ResultUtils.throwOnFailure(result)
            } else {
                ResultUtils.throwOnFailure(result)
                // this and the lock are stored in the frame so they survive if lock suspends.
                frame.saved = this
                acquired = mutex
                frame.mutex = acquired
                frame.label = 1
                if (acquired.lock(frame) == suspended) return suspended
            }
            // The call runs on the IO context while the lock is held.
            try {
                val block = LambdaGroup(11, owner)
                // Before withContext can suspend, saved switches to the lock handle and mutex is
                // cleared, since label 2 needs only the handle.
                frame.saved = acquired
                frame.mutex = null
                frame.label = 2
                result = Builders.withContext(BlockingContexts.IO, SuspendLambdaGroup(block, null, 7), frame)
            } catch (e: Throwable) {
                acquired.unlock()
                throw e
            }
            // If withContext suspends, the lock stays held until the label 2 resumption releases
            // it.
            if (result == suspended) return suspended
            held = acquired
        }
        val value: CallResult?
        try {
            // If the cast to CallResult fails, the lock is still released before the exception
            // propagates.
            value = result as CallResult?
        } catch (e: Throwable) {
            held.unlock()
            throw e
        }
        held.unlock()
        return value
    }
}
