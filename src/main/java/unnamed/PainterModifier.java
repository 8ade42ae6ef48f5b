/*
 * Sizes and draws a painter during layout. Measuring rewrites incoming constraints so that, when
 * sizeToIntrinsics is on and the painter reports a usable size, the child receives a size fitted
 * by contentScale. Drawing scales the painter's size to the draw area, aligns it by alignment and
 * layout direction, and paints with alpha and colorFilter. Each size is one long, with the width's
 * float bits in the upper 32 bits and the height's in the lower 32. The four methods that take a
 * width or height reuse scaleConstraints, so their answers follow the same rules as measuring.
 */
package unnamed;

public final class PainterModifier extends in3 implements ov2, sd1 {
    public jb4 painter;
    public boolean sizeToIntrinsics;
    public za alignment;
    public js0 contentScale;
    public float alpha;
    public k00 colorFilter;

    /**
     * True only when sizeToIntrinsics is set and painter.h() differs from the sentinel constant
     * that hasFiniteWidth and hasFiniteHeight also reject.
     */
    public final boolean hasIntrinsicSize() {
        return sizeToIntrinsics && painter.h() != 9205357640488583168L;
    }

    public final long scaleConstraints(long constraints) {
        int bounded = vq0.d(constraints) && vq0.c(constraints) ? 1 : 0;
        int fixed = vq0.f(constraints) && vq0.e(constraints) ? 1 : 0;
        // The condition groups as (!hasIntrinsicSize() && bounded) || fixed. When fixed is set,
        // the constraints are rebuilt from their own vq0.h and vq0.g values no matter what the
        // painter reports.
        if (!hasIntrinsicSize() && bounded != 0 || fixed != 0) {
            return vq0.a(constraints, vq0.h(constraints), 0, vq0.g(constraints), 0, 10);
        }
        long intrinsicSize = painter.h();
        // An axis the painter gives finitely is rounded, so a width of 99.6 becomes 100. A
        // non-finite axis falls back to vq0.j or vq0.i of the constraints.
        int intrinsicWidth = hasFiniteWidth(intrinsicSize)
                ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : vq0.j(constraints);
        int intrinsicHeight = hasFiniteHeight(intrinsicSize)
                ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL))) : vq0.i(constraints);
        int constrainedWidth = xq0.g(intrinsicWidth, constraints);
        int constrainedHeight = xq0.f(intrinsicHeight, constraints);
        long widthBits = Float.floatToRawIntBits(constrainedWidth);
        // Packing example: width 100 and height 50 give (floatToRawIntBits(100f) << 32) |
        // floatToRawIntBits(50f). The mask keeps the height's sign bit from spreading into the
        // width half.
        long scaledSize = Float.floatToRawIntBits(constrainedHeight) & 0xffffffffL | widthBits << 32;
        // With an intrinsic size, any axis the painter lacks is taken from the clamped size. A
        // zero on either clamped axis yields 0L. Otherwise bn1.O combines srcSize with
        // contentScale.d(srcSize, scaledSize).
        if (hasIntrinsicSize()) {
            float srcWidth = !hasFiniteWidth(painter.h()) ? Float.intBitsToFloat((int) (scaledSize >> 32))
                    : Float.intBitsToFloat((int) (painter.h() >> 32));
            float srcHeight = !hasFiniteHeight(painter.h()) ? Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))
                    : Float.intBitsToFloat((int) (painter.h() & 0xffffffffL));
            long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
            if (Float.intBitsToFloat((int) (scaledSize >> 32)) == 0.0F
                    || Float.intBitsToFloat((int) (scaledSize & 0xffffffffL)) == 0.0F) {
                scaledSize = 0L;
            } else {
                scaledSize = bn1.O(srcSize, contentScale.d(srcSize, scaledSize));
            }
        }
        // The scaled width and height are rounded and clamped again with xq0.g and xq0.f against
        // the original constraints.
        return vq0.a(constraints, xq0.g(Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))), constraints), 0,
                xq0.f(Math.round(Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))), constraints), 0, 10);
    }

    @Override
    public final boolean K0() {
        return false;
    }

    @Override
    public final ji3 c(mi3 scope, ei3 measurable, long constraints) {
        // The child is measured with the rewritten constraints. This node then takes the child's
        // exact width and height and places it through gd with tag 11.
        mh4 placeable = measurable.C(scaleConstraints(constraints));
        int width = placeable.i;
        int height = placeable.p;
        gd placementBlock = new gd(placeable, (byte) 11);
        return scope.A0(width, height, oi1.i, placementBlock);
    }

    @Override
    public final void o0(aw2 scope) {
        p90 drawScope = scope.i;
        long intrinsicSize = painter.h();
        // Unlike measuring, drawing does not check sizeToIntrinsics, and it fills any non-finite
        // painter axis from the draw area size e().
        float srcWidth = hasFiniteWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32))
                : Float.intBitsToFloat((int) (drawScope.e() >> 32));
        float srcHeight = hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL))
                : Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL));
        long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
        long scaledSize;
        // A zero-width or zero-height draw area sets scaledSize to 0L, so contentScale is never
        // consulted for it.
        if (Float.intBitsToFloat((int) (drawScope.e() >> 32)) == 0.0F
                || Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL)) == 0.0F) {
            scaledSize = 0L;
        } else {
            scaledSize = bn1.O(srcSize, contentScale.d(srcSize, drawScope.e()));
        }
        // Both sizes are rounded to whole numbers and repacked as ints before alignment, so a 99.6
        // by 50.2 scaled size is passed as 100 by 50. The returned offset holds x in the upper
        // half and y in the lower half.
        long offset = alignment.a((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))) & 0xffffffffL,
                (long) Math.round(Float.intBitsToFloat((int) (drawScope.e() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL))) & 0xffffffffL, scope.getLayoutDirection());
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 0xffffffffL);
        // Translate to the aligned position while the painter draws, then restore
        ((f7) drawScope.p.p).E(dx, dy);
        try {
            // The finally block undoes the translation even if the painter throws, so later
            // drawing in this scope is not shifted.
            painter.g(scope, scaledSize, alpha, colorFilter);
        } finally {
            ((f7) drawScope.p.p).E(-dx, -dy);
        }
        scope.b();
    }

    @Override
    public final int s0(za3 scope, ei3 measurable, int width) {
        // With an intrinsic size, the result is the larger of vq0.j of the scaled constraints
        // built from width and the child's own answer. Otherwise the child alone decides.
        if (hasIntrinsicSize()) {
            long constraints = scaleConstraints(xq0.b(0, 0, 0, width, 7));
            int maxIntrinsicHeight = measurable.u(width);
            return Math.max(vq0.j(constraints), maxIntrinsicHeight);
        }
        return measurable.u(width);
    }

    @Override
    public final int i0(za3 scope, ei3 measurable, int height) {
        // Mirrors s0 for a given height, comparing vq0.i of the scaled constraints with the
        // child's Y answer.
        if (hasIntrinsicSize()) {
            long constraints = scaleConstraints(xq0.b(0, height, 0, 0, 13));
            int maxIntrinsicWidth = measurable.Y(height);
            return Math.max(vq0.i(constraints), maxIntrinsicWidth);
        }
        return measurable.Y(height);
    }

    @Override
    public final int f(za3 scope, ei3 measurable, int width) {
        // Same shape as s0, but the child is asked through z instead of u.
        if (hasIntrinsicSize()) {
            long constraints = scaleConstraints(xq0.b(0, 0, 0, width, 7));
            int minIntrinsicHeight = measurable.z(width);
            return Math.max(vq0.j(constraints), minIntrinsicHeight);
        }
        return measurable.z(width);
    }

    @Override
    public final int Y(za3 scope, ei3 measurable, int height) {
        // Same shape as i0, but the child is asked through c instead of Y.
        if (hasIntrinsicSize()) {
            long constraints = scaleConstraints(xq0.b(0, height, 0, 0, 13));
            int minIntrinsicWidth = measurable.c(height);
            return Math.max(vq0.i(constraints), minIntrinsicWidth);
        }
        return measurable.c(height);
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
    }

    /**
     * False when nk5.a matches the sentinel constant. Otherwise the lower 32 bits are read as a
     * float, the sign bit is cleared, and the result must be below infinity. NaN and both
     * infinities therefore give false, while -3.5 gives true.
     */
    public static boolean hasFiniteHeight(long size) {
        if (!nk5.a(size, 9205357640488583168L)) {
            float floatValue = Float.intBitsToFloat((int) (size & 0xffffffffL));
            if (Float.compare(Float.intBitsToFloat(Float.floatToRawIntBits(floatValue) & Integer.MAX_VALUE), Float.POSITIVE_INFINITY) < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same test as hasFiniteHeight to the upper 32 bits, the width half.
     */
    public static boolean hasFiniteWidth(long size) {
        if (!nk5.a(size, 9205357640488583168L)) {
            float floatValue = Float.intBitsToFloat((int) (size >> 32));
            if (Float.compare(Float.intBitsToFloat(Float.floatToRawIntBits(floatValue) & Integer.MAX_VALUE), Float.POSITIVE_INFINITY) < 0) {
                return true;
            }
        }
        return false;
    }
}
