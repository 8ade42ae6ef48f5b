/*
 * Memoizes a PositionFunction. resolve returns the stored result when its four inputs match the
 * previous call. Otherwise it asks the delegate, then records the new inputs and result as the
 * single cached entry.
 */
package unnamed;

import java.util.Objects;

public final class CachingPositionProvider implements PositionProvider {

    /**
     * Null until the first resolve finishes, and the reuse check runs only once it is non-null.
     */
    public SizeUtil cachedResult;

    public final PositionFunction delegate;

    public LongValue lastEnd;

    public LongValue lastStart;

    public Direction lastZone;

    private BoundsRect lastBounds;

    public CachingPositionProvider(PositionFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long resolve(long anchor, long popup, BoundsRect anchorBounds, Direction layoutDirection) {
        // Holds one entry. It is reused only when anchor, popup, anchorBounds and layoutDirection
        // all equal the last call. The first call always computes.
        SizeUtil cached = this.cachedResult;
        if (cached != null) {
            LongValue start = this.lastStart;
            if ((start != null && LongValue.valuesEqual(start.value, anchor)) && this.lastZone == layoutDirection
                    && Objects.equals(this.lastBounds, anchorBounds)) {
                LongValue end = this.lastEnd;
                if (end != null && LongValue.valuesEqual(end.value, popup)) {
                    return cached.value;
                }
            }
        }
        // If the delegate throws, none of the fields below change and the previous entry stays
        // cached.
        long result = this.delegate.calculate(anchor, popup, anchorBounds, layoutDirection);
        this.lastStart = new LongValue(anchor);
        this.lastZone = layoutDirection;
        this.lastBounds = anchorBounds;
        this.lastEnd = new LongValue(popup);
        this.cachedResult = new SizeUtil(result);
        return result;
    }
}
