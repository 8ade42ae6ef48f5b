/*
 * Wraps one int as a hashable key: equal ints make equal keys, and the hash is the int itself, so
 * 7 hashes to 7.
 */
package unnamed;

public final class IntValueKey {
    public final int value;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntValueKey)) {
            return false;
        } else {
            IntValueKey wrapper = (IntValueKey)obj;
            return this.value == wrapper.value;
        }
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    public IntValueKey(int value) {
        this.value = value;
    }
}
