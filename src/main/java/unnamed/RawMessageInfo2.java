/*
 * Holds a message, an info string and an object array, and decodes an int of flags from the
 * leading chars of info. getKind maps those flags to 1, 2 or 3.
 */
package unnamed;

public final class RawMessageInfo2 {
    public final y1 message;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(s22 message, String info, Object[] objects) {
        this.message = message;
        this.info = info;
        this.objects = objects;
        char charAt = info.charAt(0);
        // info must be non-empty, and 55296 is 0xD800, so a first char below it is the whole
        // value.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Chars at or above 0xD800 carry 13 bits each and continue into the next char.
        int value = charAt & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int following = index + 1;
            next = info.charAt(index);
            if (next < 55296) {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
            index = following;
        }
        // For chars 0xE001 then 2, value is 1 and flags become 1 | (2 << 13) = 16385.
        this.flags = value | (next << shift);
    }

    public final int getKind() {
        int flags = this.flags;
        // Bit 1 wins over bit 4, so flags 5 give 1, flags 4 give 3 and flags 0 give 2.
        return (flags & 1) != 0 ? 1 : (flags & 4) == 4 ? 3 : 2;
    }
}
