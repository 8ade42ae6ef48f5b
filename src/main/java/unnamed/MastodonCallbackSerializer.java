/*
 * Serializer for MastodonCallback with two optional string elements, code at index 0 and state at
 * index 1, described once in a shared wi4. Encoding writes an element only when output.U asks for
 * it or bh2.g finds the value differs from "". Decoding accepts the elements in whatever order the
 * decoder yields them.
 */
package unnamed;

public final class MastodonCallbackSerializer implements t22 {
    public static final MastodonCallbackSerializer INSTANCE;
    private static final gf5 descriptor;

    static {
        MastodonCallbackSerializer serializer = new MastodonCallbackSerializer();
        INSTANCE = serializer;
        wi4 builder = new wi4("com.example.feeder.ui.navigation.NavRoute.MastodonCallback", serializer, 2);
        builder.j("code", true);
        builder.j("state", true);
        descriptor = builder;
    }

    @Override
    public final void a(yr4 encoder, Object value) {
        MastodonCallback callback = (MastodonCallback) value;
        callback.getClass();
        String state = callback.state;
        String code = callback.code;
        gf5 serialDescriptor = descriptor;
        yr4 output = encoder.h(serialDescriptor);
        if (output.U(serialDescriptor) || !bh2.g(code, "")) {
            output.J(serialDescriptor, 0, code);
        }
        if (output.U(serialDescriptor) || !bh2.g(state, "")) {
            output.J(serialDescriptor, 1, state);
        }
        output.K(serialDescriptor);
    }

    @Override
    public final er2[] c() {
        er2 stringSerializer = zu5.a;
        return new er2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object d(s01 decoder) {
        gf5 serialDescriptor = descriptor;
        zn0 input = decoder.r(serialDescriptor);
        boolean reading = true;
        // Bit 1 marks code as read and bit 2 marks state. A callback with only state yields seen
        // 2, which lets the constructor tell which fields were absent.
        int seen = 0;
        String code = null;
        String state = null;
        while (reading) {
            int index = input.f(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                code = input.i(serialDescriptor, 0);
                seen |= 1;
            } else if (index != 1) {
                // An index other than -1, 0 or 1 is handed to no2.c, and decoding returns null.
                no2.c(index);
                return null;
            } else {
                state = input.i(serialDescriptor, 1);
                seen |= 2;
            }
        }
        input.l(serialDescriptor);
        return new MastodonCallback(code, seen, state);
    }

    @Override
    public final gf5 e() {
        return descriptor;
    }
}
