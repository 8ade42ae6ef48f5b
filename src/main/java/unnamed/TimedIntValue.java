/*
 * Timestamped int: create copies the value under a new time, while assign copies only the value
 * and keeps this instance's time.
 */
package unnamed;

public final class TimedIntValue extends TimedValue {
    public int value;

    @Override
    public final void assign(TimedValue other) {
        other.getClass();
        // A TimedValue of any other subclass throws ClassCastException.
        TimedIntValue source = (TimedIntValue)other;
        this.value = source.value;
    }

    @Override
    public final TimedValue create(long time) {
        return new TimedIntValue(this.value, time);
    }

    public TimedIntValue(int value, long time) {
        super(time);
        this.value = value;
    }
}
