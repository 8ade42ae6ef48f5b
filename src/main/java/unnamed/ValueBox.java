/*
 * Boxes one value, comparing contents through bh2.g and hashing the value, with 0 for null.
 */
package unnamed;

public final class ValueBox {
    public static final kb0 UNSET = new kb0();

    /**
     * Maps any kb0, including UNSET, to null and returns every other value unchanged.
     */
    public static final Object unwrap(Object it) {
        return it instanceof kb0 ? null : it;
    }

    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object it) {
        if (it instanceof ValueBox) {
            Object obj = ((ValueBox) it).value;
            if (bh2.g(value, obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder();
        Object obj = this.value;
        // A jb0 value prints through its own toString; anything else is wrapped, so 5 prints as
        // Value(5) and null as Value(null).
        return append.append((obj instanceof jb0) ? obj.toString() : "Value(" + obj + ')').toString();
    }
}
