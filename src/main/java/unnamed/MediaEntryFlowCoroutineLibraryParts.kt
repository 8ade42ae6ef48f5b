// Library body moved out of MediaEntryFlowCoroutine (a merged class): kind 2, the Compose runtime's
// snapshot id set iterator; no app code reaches it; kept out of the build.
package unnamed

// Skeleton only: the fields mirror those of MediaEntryFlowCoroutine, whose kind picked this body.
class MediaEntryFlowCoroutineLibraryParts(val state: Any, val kind: Byte) {
    /**
     * The resume point: 0 before the first emit, 1 while walking belowBound, 2 while walking the
     * lower word, and 3 while walking the upper word. Any other value reaches the failure branch.
     */
    var stateTag: Byte = 0
    /**
     * These fields are saved before each suspension, so the next call to invokeSuspend continues
     * at index + 1. size keeps the length of belowBound only for stage 1.
     */
    var collector: Any? = null
    var items: Any? = null
    var index: Int = 0
    var size: Int = 0

    /**
     * Emits the set's ids in three stages. First come the belowBound entries, then lowerBound +
     * bit for each set bit of lowerSet, then lowerBound + 64 + bit for each set bit of upperSet.
     * Each emit returns COROUTINE_SUSPENDED.
     */
    fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            else -> {
                val idSet = state as IdBitSet
                val upperSet = idSet.upperSet
                val lowerBound = idSet.lowerBound
                val lowerSet = idSet.lowerSet
                val collector = this.collector as ItemCollector
                val tag = stateTag.toInt()
                var upperBit: Int
                if (tag == 3) {
                    ResultKt.throwOnFailure(result)
                    // Resuming after an upper-word emit skips the first two stages and goes on
                    // with the next upper bit.
                    upperBit = index + 1
                } else {
                    var lowerBit = 0
                    var scanLower = true
                    if (tag == 2) {
                        ResultKt.throwOnFailure(result)
                        lowerBit = index + 1
                    } else if (tag == 0 || tag == 1) {
                        val belowBound: LongArray?
                        val count: Int
                        val next: Int
                        if (tag == 1) {
                            count = size
                            belowBound = items as LongArray
                            ResultKt.throwOnFailure(result)
                            next = index + 1
                        } else {
                            ResultKt.throwOnFailure(result)
                            belowBound = idSet.belowBound
                            count = belowBound?.size ?: 0
                            next = 0
                        }
                        // Example: with belowBound [3, 7], the first call emits 3 (index 0) and
                        // the next emits 7 (index 1). The third finds next == count == 2 and moves
                        // on to the lower word.
                        if (belowBound != null && next < count) {
                            this.collector = collector
                            items = belowBound
                            index = next
                            size = count
                            stateTag = 1
                            collector.emit(this, belowBound[next])
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        // A null or used-up belowBound falls through to here, and a lower word of
                        // 0 skips its 64-bit scan.
                        scanLower = lowerSet != 0L
                    } else {
                        FontLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (scanLower) {
                        while (lowerBit < 64) {
                            // Example: with lowerBound 128 and lowerSet 0b101, bit 0 emits 128 and
                            // the resumed scan then emits 130 for bit 2.
                            if (lowerSet and (1L shl lowerBit) != 0L) {
                                this.collector = collector
                                items = null
                                index = lowerBit
                                stateTag = 2
                                collector.emit(this, lowerBound + lowerBit)
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                            lowerBit++
                        }
                    }
                    // With no upper bits set, the body ends without scanning them.
                    if (upperSet == 0L) {
                        return UnitValue.INSTANCE
                    }
                    upperBit = 0
                }
                while (upperBit < 64) {
                    if (upperSet and (1L shl upperBit) != 0L) {
                        this.collector = collector
                        items = null
                        index = upperBit
                        stateTag = 3
                        // Upper bit b stands for lowerBound + 64 + b, so lowerBound 128 with bit 0
                        // emits 192.
                        collector.emit(this, lowerBound + upperBit + 64L)
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    upperBit++
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
