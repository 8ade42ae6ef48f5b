/*
 * Animates a float from a start value f to an end value f2 along an easing curve, after a fixed
 * delay. Times are given in milliseconds and stored in nanoseconds. valueAt clamps the elapsed
 * time into the run and blends the two ends. velocityAt takes the difference of valueAt over the
 * last millisecond.
 */
package unnamed;

public final class DelayedEasing implements FloatAnimation {
    public final int durationMillis;
    public final EasingCurve easing;
    public final long durationNanos;
    public final long delayNanos;

    public DelayedEasing(int durationMillis, int delayMillis, EasingCurve easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        // Multiplying by a long literal widens the value before the multiplication, so large
        // millisecond counts do not overflow int.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    @Override
    public final float velocityAt(long j, float f, float f2, float f3) {
        long playTime = j - this.delayNanos;
        if (playTime < 0) {
            playTime = 0;
        }
        long j2 = this.durationNanos;
        if (playTime <= j2) {
            j2 = playTime;
        }
        // At or before the delay's end there is no earlier sample to compare against, so the
        // velocity f3 passed in is returned unchanged.
        if (j2 == 0) {
            return f3;
        }
        // The value change over 1 ms, times 1000, gives units per second. If the clamped time is
        // under 1 ms, the earlier sample clamps to play time 0.
        return (valueAt(j2 + this.delayNanos, f, f2, f3) - valueAt(j2 + this.delayNanos - 1000000, f, f2, f3)) * 1000.0f;
    }

    @Override
    public final long totalDuration(float f, float f2, float f3) {
        return this.delayNanos + this.durationNanos;
    }

    @Override
    public final float valueAt(long j, float f, float f2, float f3) {
        float f4;
        long playTime = j - this.delayNanos;
        if (playTime < 0) {
            playTime = 0;
        }
        long j2 = this.durationNanos;
        if (playTime <= j2) {
            j2 = playTime;
        }
        // A zero duration jumps straight to the end value
        if (this.durationMillis == 0) {
            f4 = 1.0f;
        } else {
            // For example, 300 ms with a 100 ms delay: time 250 ms gives 150 ms played and a
            // fraction of 0.5. Any time past 400 ms caps at 1.
            f4 = ((float) j2) / this.durationNanos;
        }
        float a = this.easing.transform(f4);
        // Linear blend of the eased fraction: a=0 yields f and a=1 yields f2.
        return (f2 * a) + ((1.0f - a) * f);
    }
}
