/*
 * Value key built from two non-null strings, passing type tag 7 to its base. Equality and hash use
 * the two parts separately, while getText joins them. So ("ab", "c") and ("a", "bc") share the
 * text abc but are unequal keys.
 */
package unnamed;

public final class TextPairKey extends TypeTaggedBase {
    public final String first;
    public final String second;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TextPairKey)) {
            return false;
        } else {
            TextPairKey descriptor = (TextPairKey)obj;
            if (!ColorUtils.areEqual(this.first, descriptor.first)) {
                return false;
            } else {
                if (!ColorUtils.areEqual(this.second, descriptor.second)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the first string's hash plus the second string's hash.
        int hash = this.first.hashCode();
        hash *= 31;
        return hash + this.second.hashCode();
    }

    @Override
    public final String getText() {
        return this.first + this.second;
    }

    public TextPairKey(String first, String second) {
        super((byte)7);
        // These calls throw NullPointerException on null input, which lets hashCode call hashCode
        // on both fields directly.
        first.getClass();
        second.getClass();

        this.first = first;
        this.second = second;
    }
}
