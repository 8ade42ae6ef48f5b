/*
 * Encodes an rl2 value by handing it to a t43 built around cl2.a, and decodes by casting that
 * t43's result to Map and wrapping it in a new rl2.
 */
package unnamed;

import java.util.Map;

public final class ul2 implements er2 {

    public static final ul2 INSTANCE = new ul2();
    public static final tl2 descriptor = tl2.b;

    @Override
    public final void a(yr4 encoder, Object obj) {
        rl2 value = (rl2) obj;
        // A null value throws NullPointerException here, before anything is written.
        value.getClass();
        og1.k(encoder);
        zu5 keys = zu5.a;
        new t43(cl2.a).a(encoder, value);
    }

    @Override
    public final Object d(s01 decoder) {
        og1.j(decoder);
        zu5 keys = zu5.a;
        return new rl2((Map) new t43(cl2.a).d(decoder));
    }

    @Override
    public final gf5 e() {
        return descriptor;
    }
}
