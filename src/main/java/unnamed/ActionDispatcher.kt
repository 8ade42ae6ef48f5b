/*
 * Routes pointer events to the abstract handle method and consumes their changes, depending on the
 * pass and on whether run is in progress. While running is true, Initial-pass events are handled
 * and consumed first. Otherwise, Main-pass events are consumed only when handle returns true. run
 * sets running before starting the block and clears it once the body finishes.
 */
package unnamed

abstract class ActionDispatcher(
    val holder: StateHolder,
    val action: TwoArgFunction,
    var settings: Settings?,
) {
    var running = false

    val callback = CallbackGroup(24)

    open fun accepts(event: PointerEventData): Boolean {
        // By default only events whose type equals 6 are accepted; subclasses may override this.
        return event.type == 6
    }

    fun dispatch(event: PointerEventData, pass: PointerPass, time: Long) {
        val changes = event.changes
        // If any change is already consumed, the whole event is skipped, so an earlier consumer
        // wins.
        if (changes.any { (it as PointerChange).isConsumed() })
            return

        if (accepts(event)) {
            // During a run the Initial pass takes the event and consumes it whatever handle
            // returns, so the Main-pass branch below never sees it.
            if (pass == PointerPass.Initial && running) {
                handle(event)
                changes.forEach { (it as PointerChange).consume() }
            }

            if (pass == PointerPass.Main && !running && handle(event)) {
                changes.forEach { (it as PointerChange).consume() }
            }
        }
    }

    fun run(block: TwoArgFunction, continuation: BaseContinuation?): Any? {
        // Reuse the frame on resumption, clearing its resume flag; otherwise start a new one.
        val frame = if (continuation is DispatcherContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            DispatcherContinuation(this, continuation)
        }
        val result = frame.result
        // Label 0 is the first call; label 1 is a resumption after the started body suspended.
        if (frame.label != 0) {
            if (frame.label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            running = true
            val body = ScopedLambdaGroup(this, block, null, 14)
            frame.label = 1
            val coroutine = ScopedCoroutine(frame, frame.context())
            val outcome = CoroutineStarter.startUndispatched(coroutine, true, coroutine, body)
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        // Reached only when the body has finished, either directly or on resumption, so running
        // stays true for as long as the body is suspended.
        running = false
        return UnitValue.INSTANCE
    }

    abstract fun handle(event: PointerEventData): Boolean
}
