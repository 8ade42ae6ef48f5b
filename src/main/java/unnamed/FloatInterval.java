/*
 * Immutable float range from lower to upper whose equality treats every interval with lower not ≤
 * upper as one shared empty value, with a hash code that agrees.
 */
package unnamed;

public final class FloatInterval {
    public final float lower;
    public final float upper;

    public FloatInterval(float lower, float upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public static boolean lessOrEqual(Float f, Float other) {
        // Unboxes both arguments, so a null argument throws NullPointerException.
        return f <= other;
    }

    // All empty intervals are equal to each other
    @Override
    public boolean equals(Object other) {
        // NaN bounds also fail lower <= upper, so (2,1) and (NaN,0) compare equal as empty.
        return (other instanceof FloatInterval) && ((!(this.lower <= this.upper) && !(((FloatInterval) other).lower <= ((FloatInterval) other).upper)) || (this.lower == ((FloatInterval) other).lower && this.upper == ((FloatInterval) other).upper));
    }

    @Override
    public int hashCode() {
        if (this.lower <= this.upper) {
            return (31 * Float.hashCode(this.lower)) + Float.hashCode(this.upper);
        }
        // All empty intervals share -1, keeping hashCode consistent with equals.
        return -1;
    }

    public String toString() {
        return this.lower + ".." + this.upper;
    }
}
