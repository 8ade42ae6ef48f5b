/*
 * A serializable value wrapping a String array, compared with bh2.g and hashed and printed by the
 * array's contents. The static array b holds one sw2 made by oh1.E in PUBLICATION mode from an fh5
 * of kind 14. The second constructor accepts decoded data only when bit 1 of seen marks the value
 * as present.
 */
package unnamed;

import java.util.Arrays;

@mf5
public final class StringArrayValue implements of5 {
    public static final ku5 Companion;
    public static final sw2[] b;
    public final String[] a;

    static {
        Companion = new ku5();
        fh5 serializerFactory = new fh5((byte) 14);
        y03 mode = y03.PUBLICATION;
        b = new sw2[]{oh1.E(mode, serializerFactory)};
    }

    public StringArrayValue(String[] value) {
        this.a = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringArrayValue)) {
            return false;
        }
        StringArrayValue other = (StringArrayValue) obj;
        return bh2.g(this.a, other.a);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.a);
    }

    @Override
    public final String toString() {
        return n74.p(new StringBuilder("StringArrayValue(value="), Arrays.toString(this.a), ')');
    }

    public StringArrayValue(int seen, String[] value) {
        if (1 == (seen & 1)) {
            this.a = value;
        } else {
            mg1.T(seen, 1, ju5.a.e());
            // Reached only if mg1.T returns, and then throw null raises a NullPointerException.
            throw null;
        }
    }
}
