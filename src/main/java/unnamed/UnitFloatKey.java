/*
 * Every UnitFloatKey equals every other, so hashCode returns one fixed value,
 * Float.hashCode(0.1f), keeping equals and hashCode consistent.
 */
package unnamed;

public final class UnitFloatKey implements FloatKey {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitFloatKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.1f);
    }
}
