/*
 * Suspends once to pass a packed x/y offset, together with the source's handler, to
 * UiUtils2.runWithDelay. The started flag records that this call was made, so a resume only
 * rethrows a failed result and returns Unit.
 */
package unnamed

class OffsetSuspendCoroutine(
    val source: OffsetReceiver,
    val offsetX: Float,
    val offsetY: Float,
    completion: Continuation?,
) : SuspendLambda(2, completion), SuspendFunction2 {
    var started: Boolean = false

    override fun create(completion: Continuation?, value: Any?): Continuation =
        OffsetSuspendCoroutine(source, offsetX, offsetY, completion)

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            if (!started) {
                FontLog.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            // Masking y to its low 32 bits keeps a negative y from sign-extending over x: -1f has
            // raw bits 0xBF800000, which as a Long would otherwise fill the high half with ones.
            ResultKt.throwOnFailure(result)
            // x in the high 32 bits, y in the low 32 bits
            val packed = java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32 or
                (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 0xFFFFFFFFL)
            started = true
            if (UiUtils2.runWithDelay(source.handler, packed, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * p2 becomes the completion of a fresh copy, which starts at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation?, p1) as OffsetSuspendCoroutine).invokeSuspend(UnitValue.INSTANCE)
}
