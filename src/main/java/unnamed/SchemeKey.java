/*
 * Pairs a StringKey with a LocationPresenter as a value key. Equality needs the same class, keys
 * equal under bh2.g, and the very same mode object. hashCode is key hash * 31 + mode hash.
 */
package unnamed;

public final class SchemeKey {
    public final StringKey key;
    public final LocationPresenter mode;

    public SchemeKey(StringKey key, LocationPresenter mode) {
        this.key = key;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other != null
                && getClass() == other.getClass()
                && bh2.g(key, ((SchemeKey) other).key)
                && mode == ((SchemeKey) other).mode;
    }

    @Override
    public final int hashCode() {
        return mode.hashCode() + (key.hashCode() * 31);
    }
}
