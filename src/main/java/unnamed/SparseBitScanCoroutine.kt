package unnamed

// 0x8080808080808080: the high bit of every byte in a metadata word.
private const val MSB_MASK = -0x7f7f7f7f7f7f7f80L

/**
 * Walks the metadata words of the set behind [view] and yields the element of every
 * occupied slot, storing the slot's index in [iterator] before each yield.
 */
internal fun occupiedElementsBlock(
    view: ElementSetView,
    iterator: ElementIterator,
): suspend SequenceScope<Any?>.() -> Unit = {
    val metadata = view.set.metadata
    val lastWord = metadata.size - 2

    // outer loop skips words in which no slot is occupied
    scan@ for (wordIndex in 0..lastWord) {
        var value = metadata[wordIndex]
        // Skips the word only when every byte has its high bit set and its lowest bit clear.
        if (value.inv() shl 7 and value and MSB_MASK != MSB_MASK) {
            // the last word may hold fewer than 8 slots
            val slotCount = 8 - ((wordIndex - lastWord).inv() ushr 31)
            for (b in 0 until slotCount) {
                // a byte below 0x80 marks an occupied slot
                if (value and 0xFFL < 0x80L) {
                    val index = (wordIndex shl 3) + b
                    // Set before yielding so the iterator holds this slot while suspended.
                    iterator.current = index
                    yield(view.set.elements[index])
                }
                value = value shr 8
            }
            if (slotCount != 8) break@scan
        }
    }
}
