/*
 * Immutable wrapper around one long. Equality, hashing and toString all use packedValue alone, so
 * two instances with the same long are interchangeable as keys.
 */
package unnamed;

public final class IndirectPointerEventData {
    public final long packedValue;

    @Override
    public final boolean equals(Object other) {
        return other instanceof IndirectPointerEventData ? this.packedValue == ((IndirectPointerEventData)other).packedValue : false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ')';
    }

    public IndirectPointerEventData(long packedValue) {
        this.packedValue = packedValue;
    }
}
