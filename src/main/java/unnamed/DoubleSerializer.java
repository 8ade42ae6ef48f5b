/*
 * Writes any Number as a double through the encoder and reads values back from the decoder, under
 * one shared descriptor named kotlin.Double. A value that is not a Number fails with
 * ClassCastException.
 */
package unnamed;

public final class DoubleSerializer implements er2 {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final xn4 descriptor = new xn4("kotlin.Double", sn4.f);

    @Override
    public final void a(yr4 encoder, Object value) {
        encoder.s(((Number) value).doubleValue());
    }

    @Override
    public final Object d(s01 decoder) {
        return decoder.E();
    }

    @Override
    public final gf5 e() {
        return descriptor;
    }
}
