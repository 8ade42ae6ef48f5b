/*
 * Measures elapsed time from a start mark against a monotonic clock reading, and handles the two
 * infinite marks separately from the saturating difference.
 */
package unnamed;

public abstract class TimeSpan implements Comparable {
    public static long elapsedSince(long start) {
        long end = MonotonicClock.read();
        // true when start is Long.MIN_VALUE or Long.MAX_VALUE
        if ((1L | start - 1L) == Long.MAX_VALUE) {
            // An infinite start yields its infinity negated.
            return DurationMath.negate(TimeMarkMath.infinityOf(start));
        } else {
            return TimeMarkMath.saturatingDiff(end, start);
        }
    }
}
