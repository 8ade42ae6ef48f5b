/*
 * A field-free value whose instances all compare equal, hash from kv1.Clip and print one fixed
 * description. Method a turns the constraints horizontal with oh1.r, then sizes each non-null ei3
 * through u and Y and packs each pair with se2.a.
 */
package unnamed;

public final class FlowLayoutOverflowState {
    public final void a(ei3 first, ei3 second, long constraints) {
        long oriented = oh1.r(constraints, nw2.Horizontal);
        if (first != null) {
            int size = first.u(vq0.g(oriented));
            long packed = se2.a(size, first.Y(size));
            new se2(packed);
        }
        if (second != null) {
            int size2 = second.u(vq0.g(oriented));
            new se2(se2.a(size2, second.Y(size2)));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowLayoutOverflowState)) {
            return false;
        }
        // With no fields to compare, any two instances are equal, which matches the constant
        // hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        int combined = q51.f(0, kv1.Clip.hashCode() * 31, 31);
        return Integer.hashCode(0) + combined;
    }

    @Override
    public final String toString() {
        return "FlowLayoutOverflowState(type=" + kv1.Clip + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
