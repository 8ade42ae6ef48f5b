/*
 * Stores a set of int values in an open-addressed hash table that probes eight slots at a time
 * through a parallel array of control bytes. Each value's scrambled hash is split into two parts:
 * h1 picks the first probe position, and a 7-bit tag h2 is kept in the control byte. Comparing
 * tags in one 64-bit word rejects most mismatches before slots is read. add, contains and remove
 * walk the same probe sequence, advancing by 8, 16, 24 and so on, until a group holding an empty
 * byte ends the search. Removal leaves a deleted marker, and add rehashes in place or reallocates
 * once growthLeft reaches zero.
 */
package unnamed;

import java.util.Arrays;

public final class IntSet {

    public IntSet() {
        // Passes 6 as the expected element count; capacityForSize turns that count into a table
        // capacity.
        this(6);
    }

    /**
     * slots[i] holds a member only while control byte i is below 0x80. Every reader checks the
     * control byte or the tag first, so stale values in empty or deleted slots are never reported.
     */
    public int[] slots = IntArrays.EMPTY;

    /** The size of this set. */
    public int size;

    /**
     * Control bytes, eight per word: 0x80 marks an empty slot, 0xFE a deleted one,
     * 0xFF the end marker; any other value holds the low hash bits of a stored element.
     */
    public long[] ctrl = HashTables.EMPTY_GROUP;

    /** The mask for wrapping the corresponding key bytes against the current capacity. */
    public int bucketMask;

    /** The remaining occupation before rehashing. */
    public int growthLeft;

    public IntSet(int initialCapacity) {
        // Zero is accepted; only a negative capacity is rejected.
        if (!(initialCapacity >= 0)) FontLog.throwIllegalArgument("Capacity must be a positive value.");
        allocate(HashTables.capacityForSize(initialCapacity));
    }

    public boolean add(int element) {
        int previousSize = size;
        // The value is scrambled by multiplication, then the low half is folded into the upper
        // half, which h1 takes its bits from.
        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        int mask = bucketMask;
        int probe = h1 & mask;
        int stride = 0;
        while (true) {
            long[] words = ctrl;
            int groupIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = words[groupIndex] >>> shift;
            // Reads the eight control bytes starting at probe, even when probe is not a multiple
            // of 8, by joining the tail of one word with the head of the next. For example, probe
            // 10 takes bytes 10 to 15 from word 1 and bytes 16 and 17 from word 2. Java takes long
            // shift distances modulo 64, so a shift of 0 would OR the whole next word in. The
            // sign-derived mask is zero in exactly that case and blocks this.
            long group = -(long) shift >> 63 & words[groupIndex + 1] << 64 - shift | low;
            long tag = h2;
            long diff = group ^ tag * 72340172838076673L;
            // Sets the high bit of each group byte that equals the tag. The trick can also flag a
            // byte just above a true match, and the slots comparison below filters such false hits
            // out.
            long match = diff - 72340172838076673L & ~diff & 0x8080808080808080L;
            while (true) {
                int index;
                if (match != 0L) {
                    // The lowest flagged byte gives the offset inside the group; adding probe and
                    // masking wraps it into the table.
                    index = (Long.numberOfTrailingZeros(match) >> 3) + probe & mask;
                    if (slots[index] != element) {
                        // Clears the lowest flag so the next candidate in the same group is tried.
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    // Flags bytes with the high bit set and bit 1 clear, which holds only for
                    // 0x80, not for 0xFE or 0xFF. An empty slot in the group proves the value is
                    // absent, because inserts fill the first free slot on the sequence. Without
                    // one, the probe moves on with a stride that grows by 8 each round.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        stride += 8;
                        probe = probe + stride & mask;
                        break;
                    }
                    // This is the first empty or deleted slot on the value's sequence, and it can
                    // lie in a group that was already scanned.
                    index = findInsertSlot(h1);
                    // A deleted slot can be reused without spending growth budget. So only taking
                    // an empty slot while growthLeft is zero forces a rehash.
                    if (growthLeft == 0 && (ctrl[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                        int capacity = bucketMask;
                        // Rehashes in place when capacity is above 8 and size is at most 25/32 of
                        // it. For capacity 127, size 99 stays in place (3168 <= 3175), while size
                        // 100 grows the table (3200 > 3175).
                        if (capacity > 8 && Long.compareUnsigned(size * 32L, capacity * 25L) <= 0) {
                            // Many deleted slots: rehash in place instead of growing
                            long[] ctrlWords = ctrl;
                            int cap = bucketMask;
                            int[] elements = slots;
                            int groupCount = cap + 7 >> 3;
                            for (int g = 0; g < groupCount; g++) {
                                long full = ctrlWords[g] & 0x8080808080808080L;
                                // Per byte, live tags become 0xFE, and empty or deleted bytes
                                // become 0x80. The high bit picks the outcome. Adding full >>> 7
                                // turns 0x7F into 0x80 without carrying into the next byte. From
                                // here on, 0xFE means the value is still to be placed.
                                ctrlWords[g] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                            }
                            int lastIndex = ArraysExt.lastIndex(ctrlWords);
                            int beforeLast = lastIndex - 1;
                            // The conversion also turned the end marker into 0x80. This line
                            // restores it in the top byte of the next-to-last word, and the next
                            // line refreshes the last word from the first.
                            ctrlWords[beforeLast] = ctrlWords[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            ctrlWords[lastIndex] = ctrlWords[0];
                            int slot = 0;
                            while (slot != cap) {
                                int wordIndex = slot >> 3;
                                long word = ctrlWords[wordIndex];
                                int byteShift = (slot & 7) << 3;
                                long control = word >> byteShift & 0xffL;
                                // Only bytes marked 0xFE by the conversion still need placing;
                                // every other byte is passed over.
                                if (control == 128L || control != 254L) {
                                    slot++;
                                    continue;
                                }
                                int movedScrambled = Integer.hashCode(elements[slot]) * -862048943;
                                int movedHash = movedScrambled ^ movedScrambled << 16;
                                int movedH1 = movedHash >>> 7;
                                int target = findInsertSlot(movedH1);
                                int start = movedH1 & cap;
                                // Measures both positions from the probe start. If the current
                                // slot and the new target fall in the same eight-slot window of
                                // this value's sequence, lookups already find the value where it
                                // is.
                                if ((target - start & cap) / 8 == (slot - start & cap) / 8) {
                                    // Already in the right group: keep it where it is
                                    ctrlWords[wordIndex] = ~(255L << byteShift) & ctrlWords[wordIndex] | (long) (movedHash & 0x7f) << byteShift;
                                    ctrlWords[ctrlWords.length - 1] = ctrlWords[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    slot++;
                                } else {
                                    int targetWord = target >> 3;
                                    long targetCtrl = ctrlWords[targetWord];
                                    int targetShift = (target & 7) << 3;
                                    // An empty target receives the value, and the old slot becomes
                                    // empty.
                                    if ((targetCtrl >> targetShift & 0xffL) == 128L) {
                                        ctrlWords[targetWord] = targetCtrl & ~(255L << targetShift) | (long) (movedHash & 0x7f) << targetShift;
                                        ctrlWords[wordIndex] = ctrlWords[wordIndex] & ~(255L << byteShift) | 128L << byteShift;
                                        elements[target] = elements[slot];
                                        elements[slot] = 0;
                                    } else {
                                        // Swap with the element at the target and look at this slot again
                                        ctrlWords[targetWord] = (long) (movedHash & 0x7f) << targetShift | targetCtrl & ~(255L << targetShift);
                                        int swapped = elements[target];
                                        elements[target] = elements[slot];
                                        elements[slot] = swapped;
                                        // The displaced value, also marked 0xFE, now sits in this
                                        // slot. The decrement cancels the increment below, so this
                                        // slot is handled again on the next pass.
                                        slot--;
                                    }
                                    ctrlWords[ctrlWords.length - 1] = ctrlWords[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    slot++;
                                }
                            }
                            // No deleted bytes remain, so the budget is the full growth limit
                            // minus the current size.
                            growthLeft = HashTables.growthLimit(bucketMask) - size;
                        } else {
                            int newCapacity = HashTables.nextCapacity(bucketMask);
                            long[] oldAddr = ctrl;
                            int[] oldSlot = slots;
                            int oldCapacity = bucketMask;
                            // allocate reads the unchanged size, so growthLeft already counts
                            // every copied element, and the loop below leaves it alone.
                            allocate(newCapacity);
                            long[] newAddr = ctrl;
                            int[] newSlot = slots;
                            int newMask = bucketMask;
                            for (int i = 0; i < oldCapacity; i++) {
                                // Bytes below 0x80 are live tags; empty, deleted and end bytes are
                                // skipped.
                                if ((oldAddr[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    int value = oldSlot[i];
                                    int movedScrambled = Integer.hashCode(value) * -862048943;
                                    int movedHash = movedScrambled ^ movedScrambled << 16;
                                    // findInsertSlot now runs on the new ctrl, whose bytes start
                                    // out empty apart from the end marker.
                                    int target = findInsertSlot(movedHash >>> 7);
                                    int targetWord = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    newAddr[(target - 7 & newMask) + (newMask & 7) >> 3] = newAddr[targetWord] = newAddr[targetWord] & ~(255L << targetShift)
                                            | (long) (movedHash & 0x7f) << targetShift;
                                    newSlot[target] = value;
                                }
                            }
                        }
                        // The slot found earlier belongs to the old layout, so it is looked up
                        // again.
                        index = findInsertSlot(h1);
                    }
                    size++;
                    int growth = growthLeft;
                    long[] ctrlNow = ctrl;
                    int wordIndex = index >> 3;
                    long word = ctrlNow[wordIndex];
                    int byteShift = (index & 7) << 3;
                    // Filling an empty slot uses up growth budget; reusing a deleted slot does
                    // not.
                    growthLeft = growth - ((word >> byteShift & 0xffL) == 128L ? 1 : 0);
                    int capacity = bucketMask;
                    // The first group's control bytes are mirrored after the end of the table
                    ctrlNow[(index - 7 & capacity) + (capacity & 7) >> 3] = ctrlNow[wordIndex] = word & ~(255L << byteShift) | tag << byteShift;
                }
                // Reached both when a duplicate was found, which rewrites the same value, and
                // after a fresh insert.
                slots[index] = element;
                // size changes only on an insertion, so adding a duplicate returns false.
                return size != previousSize;
            }
        }
    }

    public void clear() {
        size = 0;
        long[] a1 = ctrl;
        // The static empty group is not written, since other instances can refer to it.
        if (a1 != HashTables.EMPTY_GROUP) {
            long f = 0x8080808080808080L;
            ArraysExt.fill(a1, f);
            long[] a0 = ctrl;
            int capacity = bucketMask;
            int i = capacity >> 3;
            long value = a0[i];
            // Puts the end marker at byte capacity, right after the last real slot.
            long sentinel = 255L << ((capacity & 7) << 3);
            a0[i] = value & ~sentinel | sentinel;
        }
        growthLeft = HashTables.growthLimit(bucketMask) - size;
    }

    public boolean contains(int element) {
        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int h2 = hash & 0x7f;
        int bucketMask1 = bucketMask;
        int hash0 = hash >>> 7 & bucketMask1;
        int stride = 0;
        while (true) {
            long[] a0 = ctrl;
            int i = hash0 >> 3;
            int j = (hash0 & 7) << 3;
            long low = a0[i] >>> j;
            long g0 = a0[i + 1] << 64 - j & -(long) j >> 63 | low;
            long h3 = h2 * 72340172838076673L ^ g0;
            long match = ~h3 & h3 - 72340172838076673L & 0x8080808080808080L;

            while (true) {
                int index;
                if (match != 0L) {
                    index = (Long.numberOfTrailingZeros(match) >> 3) + hash0 & bucketMask1;
                    if (slots[index] != element) {
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    if ((g0 & ~g0 << 6 & 0x8080808080808080L) == 0L) {
                        stride += 8;
                        hash0 = hash0 + stride & bucketMask1;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Returns the first slot on hash's probe sequence whose control byte is empty or deleted; the
     * end marker is never chosen.
     */
    public int findInsertSlot(int hash) {
        int bucketMask0 = bucketMask;
        int hash0 = hash & bucketMask0;
        int stride = 0;
        while (true) {
            long[] words = ctrl;
            int i = hash0 >> 3;
            int j = (hash0 & 7) << 3;
            long low = words[i] >>> j;
            long v0 = words[i + 1] << 64 - j & -(long) j >> 63 | low;
            // The high bit must be set and bit 0 clear, which holds for 0x80 and 0xFE but not for
            // 0xFF or any tag.
            long mask = v0 & ~v0 << 7 & 0x8080808080808080L;

            if (mask != 0L) {
                return hash0 + (Long.numberOfTrailingZeros(mask) >> 3) & bucketMask0;
            }
            stride += 8;
            hash0 = hash0 + stride & bucketMask0;
        }
    }

    public void allocate(int capacity) {
        int capacity1;
        if (capacity > 0) {
            // Any positive request becomes at least 7 slots. A request of 0 keeps the static empty
            // group.
            capacity1 = Math.max(7, HashTables.normalizeCapacity(capacity));
        } else {
            capacity1 = 0;
        }
        bucketMask = capacity1;

        long[] addr;
        if (capacity1 == 0) {
            addr = HashTables.EMPTY_GROUP;
        } else {
            // Holds one byte per slot plus the end byte, rounded to whole words, plus the mirrored
            // word. For capacity 7 this gives (22 & ~7) >> 3 = 2 words, and for capacity 15 it
            // gives 3.
            int length = (capacity1 + 15 & ~7) >> 3;
            addr = new long[length];
            Arrays.fill(addr, 0, length, 0x8080808080808080L);
        }
        ctrl = addr;

        // Sets the end marker at byte capacity.
        int indexSlot0 = capacity1 >> 3;
        long value = addr[indexSlot0];
        long mask = 255L << ((capacity1 & 7) << 3);
        addr[indexSlot0] = value & ~mask | mask;

        // Uses the current size rather than 0, which the grow path in add depends on.
        growthLeft = HashTables.growthLimit(bucketMask) - size;

        slots = new int[capacity1];
    }

    @Override
    public boolean equals(Object other) {

        if (other == this) {
            return true;
        }

        if (!(other instanceof IntSet)) {
            return false;
        }

        IntSet otherIntSet = (IntSet) other;

        // With equal sizes, finding every live element of this set in the other one proves
        // equality.
        if (otherIntSet.size != size) {
            return false;
        }

        int[] elements = slots;
        long[] words = ctrl;
        // The final word is the mirrored copy, so iteration stops at the word before it.
        int lastGroup = words.length - 2;

        if (lastGroup >= 0) {
            for (int group = 0; ; group++) {
                long word = words[group];

                // Skips a word whose eight bytes are all empty or deleted.
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    // The last group holds only seven real slots
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for (int k = 0; k < count; k++) {
                        if ((word & 0xffL) < 128L && !otherIntSet.contains(elements[(group << 3) + k])) {
                            return false;
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
            }
        }

        return true;
    }

    @Override
    public String toString() {

        // Values appear in slot order, not in insertion order.
        StringBuilder append = new StringBuilder("[");

        int[] elements = slots;
        long[] words = ctrl;
        int lastGroup = words.length - 2;

        if (lastGroup >= 0) {
            int group = 0;
            int count = 0;
            jump:
            while (true) {
                long word = words[group];

                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int k = 0; k < slotsInGroup; k++) {
                        if ((word & 0xffL) < 128L) {
                            int value = elements[(group << 3) + k];
                            if (count != 0) {
                                append.append(", ");
                            }
                            if (count == -1) {
                                append.append("...");
                                break jump;
                            }
                            append.append(value);
                            count++;
                        }
                        word >>= 8;
                    }

                    if (slotsInGroup != 8) {
                        break;
                    }
                }

                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }

        return append.append("]").toString();
    }

    @Override
    public int hashCode() {

        int[] elements = slots;
        long[] words = ctrl;
        int lastGroup = words.length - 2;

        if (lastGroup >= 0) {
            int group = 0;
            int hash = 0;
            while (true) {
                long word = words[group];
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int k = 0; k < slotsInGroup; k++) {
                        if ((word & 0xffL) < 128L) {
                            // A plain sum of element hashes ignores slot order, so equal sets with
                            // different layouts hash alike.
                            hash = Integer.hashCode(elements[(group << 3) + k]) + hash;
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return hash;
                    }
                }
                if (group == lastGroup) {
                    return hash;
                }
                group++;
            }
        }
        // A table without groups hashes to 0.
        return 0;
    }

    public boolean remove(int element) {

        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int h2 = hash & 0x7f;
        int bucketMask1 = bucketMask;
        int hash0 = hash >>> 7 & bucketMask1;
        boolean next = false;
        int stride = 0;
        while (true) {
            long[] a0 = ctrl;
            int i = hash0 >> 3;
            int j = (hash0 & 7) << 3;
            long low = a0[i] >>> j;
            long g0 = a0[i + 1] << 64 - j & -(long) j >> 63 | low;
            long h3 = h2 * 72340172838076673L ^ g0;
            long match = ~h3 & h3 - 72340172838076673L & 0x8080808080808080L;

            while (true) {
                int index;
                if (match != 0L) {
                    index = (Long.numberOfTrailingZeros(match) >> 3) + hash0 & bucketMask1;
                    if (slots[index] != element) {
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    if ((g0 & ~g0 << 6 & 0x8080808080808080L) == 0L) {
                        stride += 8;
                        hash0 = hash0 + stride & bucketMask1;
                        break;
                    }
                    index = -1;
                }

                if (index >= 0) {
                    next = true;
                }

                if (next) {
                    // A deleted marker is used instead of an empty byte because lookups stop at an
                    // empty byte. Later values on the same probe sequence therefore stay
                    // reachable.
                    eraseSlot(index);
                }

                return next;
            }
        }
    }

    public void eraseSlot(int slot) {
        // growthLeft is not raised, because the slot becomes deleted rather than empty.
        size--;

        long[] a = this.ctrl;
        int bucketMask = this.bucketMask;

        int wordIndex = slot >> 3;
        int byteShift = (slot & 7) << 3;
        // Mark the slot as deleted, also in the mirrored copy
        a[(slot - 7 & bucketMask) + (bucketMask & 7) >> 3] = a[wordIndex] = a[wordIndex] & ~(255L << byteShift) | 254L << byteShift;
    }
}
