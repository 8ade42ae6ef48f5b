/*
 * Wraps a LocalDateTime so that LocalDateTimeSerializer, named in the annotation, handles its
 * serialized form. Ordering, hash code and text all delegate to the wrapped value, and equality
 * compares the wrapped values.
 */
package unnamed;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Objects;

@SerializableWith(with = LocalDateTimeSerializer.class)
public final class SerializableDateTime implements Comparable, Serializable {
    public final LocalDateTime dateTime;

    public static final SerializableDateTimeCompanion Companion = new SerializableDateTimeCompanion();

    static {
        // Both instances are built from the extreme LocalDateTime values and then discarded.
        new SerializableDateTime(Objects.requireNonNull(LocalDateTime.MIN));
        new SerializableDateTime(Objects.requireNonNull(LocalDateTime.MAX));
    }

    public SerializableDateTime(LocalDateTime dateTime) {
        dateTime.getClass();
        this.dateTime = dateTime;
    }

    public SerializableDateTime(DateValue d, TimeValue t) {
        // LocalDateTime.of joins the date value and the time value into one date-time.
        LocalDateTime dateTime = LocalDateTime.of(d.value, t.value);
        dateTime.getClass();
        this.dateTime = dateTime;
    }

    @Override
    public final int compareTo(Object other) {
        // The cast means comparing with any other type throws ClassCastException.
        SerializableDateTime the = (SerializableDateTime) other;
        the.getClass();
        return this.dateTime.compareTo(the.dateTime);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SerializableDateTime)) return false;
        final LocalDateTime a = this.dateTime;
        final LocalDateTime b = ((SerializableDateTime) other).dateTime;
        return ColorUtils.areEqual(a, b);
    }

    @Override
    public final int hashCode() {
        return this.dateTime.hashCode();
    }

    @Override
    public final String toString() {
        // The text is LocalDateTime's ISO-8601 form.
        String str = this.dateTime.toString();
        str.getClass();
        return str;
    }
}
