/*
 * Immutable holder of four longs, with value equality and a hash code built from all four fields
 * in declaration order.
 */
package unnamed;

public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or non-LongQuad objects fail at once; otherwise ug6.a checks the fields first to
        // fourth and stops at the first mismatch.
        if ((obj != null && (obj instanceof LongQuad)) && ug6.a(this.first, ((LongQuad) obj).first) && ug6.a(this.second, ((LongQuad) obj).second) && ug6.a(this.third, ((LongQuad) obj).third) && ug6.a(this.fourth, ((LongQuad) obj).fourth)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // first's hash times 31 is folded through lq3.e with second, then with third; fourth's
        // hash is added last with no multiplier.
        return Long.hashCode(this.fourth) + lq3.e(lq3.e(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
    }
}
