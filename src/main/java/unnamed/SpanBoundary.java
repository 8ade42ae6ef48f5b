/*
 * Represents one end of a tagged span at a text offset and sorts such ends so that, at equal
 * offsets, closes come before opens, wider spans open first and inner spans close first.
 */
package unnamed;

public final class SpanBoundary implements Comparable {

    public final int index;

    public final int offset;

    public final SpanEntry tag;

    public SpanBoundary(int offset, int index, SpanEntry tag) {
        this.offset = offset;
        this.index = index;
        this.tag = tag;
    }

    public final int compareWith(SpanBoundary other) {
        int otherOffset = other.offset;
        int thisOffset = this.offset;
        if (thisOffset != otherOffset) {
            return thisOffset - otherOffset;
        }
        // Two opens or two closes at one offset are ranked by start+end. For example, opens of
        // [2,5] and [2,8] give sums 7 and 10 and boundsDiff -3, which is negated to 3, so [2,8]
        // sorts first.
        if (isOpen() == other.isOpen()) {
            IndexRange span = tag.span;
            int bounds = span.start + span.end;
            IndexRange otherSpan = other.tag.span;
            int boundsDiff = bounds - (otherSpan.start + otherSpan.end);
            if (boundsDiff != 0) {
                // When either span is empty, the order by sum stays ascending instead of being
                // reversed.
                if (isEmpty() || other.isEmpty()) {
                    return boundsDiff;
                } else {
                    return -boundsDiff;
                }
            }
            // Equal sums fall back to index, descending for opens and ascending for closes.
            int indexDiff = index - other.index;
            if (isOpen()) {
                return -indexDiff;
            } else {
                return indexDiff;
            }
        } else {
            // A close sorts before an open at the same offset.
            if (isOpen()) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    public final boolean isEmpty() {
        IndexRange span = tag.span;
        return span.start == span.end;
    }

    // the boundary opens the span unless it sits at the span's end
    public final boolean isOpen() {
        return tag.span.end != this.offset;
    }

    @Override
    public final int compareTo(Object o) {
        return compareWith((SpanBoundary) o);
    }

    @Override
    public final String toString() {
        return new StringBuilder(isOpen() ? "Open" : "Close").append(": ").append(this.offset).append(" (")
                .append(this.tag).append(')').toString();
    }
}
