/*
 * A factory whose a() returns one value chosen by a kind byte fixed at construction. Most kinds
 * build a new object on each call, such as name-keyed serializers for NeoTheme and its three
 * singleton subtypes, or cs wrappers over other serializers. Kinds 0 to 2 return unit, and kinds
 * 8, 14, 17 and 20 return values read from static fields. Kinds 16, 18, 22 and 28 return null, so
 * callers must allow null.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.os.Bundle;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.LinkedHashMap;

public final class SerializerFactory implements a02 {
    public final byte kind;

    public SerializerFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        vh6 unit = vh6.a;
        // byte is signed, so any value outside 0 to 28, negative ones included, reaches the
        // default yd5.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return unit;
            case 3:
                return new yw3(zw3.Visible);
            case 4:
                // The subclass list and the serializer list run in the same order: sx3 with qx3.a
                // first, then tx3, ux3 and vx3, each with an object serializer under its qualified
                // name.
                return new qa5("com.example.feeder.data.entity.NeoTheme", kz4.a.b(wx3.class), new so2[]{kz4.a.b(sx3.class), kz4.a.b(tx3.class), kz4.a.b(ux3.class), kz4.a.b(vx3.class)}, new er2[]{qx3.a, new w34("com.example.feeder.data.entity.NeoTheme.DynamicSystem", tx3.INSTANCE, new Annotation[0]), new w34("com.example.feeder.data.entity.NeoTheme.Light", ux3.INSTANCE, new Annotation[0]), new w34("com.example.feeder.data.entity.NeoTheme.SystemBlack", vx3.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 5:
                return new w34("com.example.feeder.data.entity.NeoTheme.DynamicSystem", tx3.INSTANCE, new Annotation[0]);
            case 6:
                return new w34("com.example.feeder.data.entity.NeoTheme.Light", ux3.INSTANCE, new Annotation[0]);
            case 7:
                return new w34("com.example.feeder.data.entity.NeoTheme.SystemBlack", vx3.INSTANCE, new Annotation[0]);
            case 8:
                return ky3.b;
            case 9:
                // Kinds 9, 10, 11 and 24 each wrap a different serializer in cs, always with byte
                // 0.
                return new cs(rz3.a, (byte) 0);
            case 10:
                return new cs(xz3.a, (byte) 0);
            case 11:
                return new cs(d04.a, (byte) 0);
            case 12:
                return new w34("androidx.savedstate.serialization.serializers.NullValue", z24.INSTANCE, new Annotation[0]);
            case 13:
                return new j94();
            case 14:
                pf1 local = gc4.a;
                return b11.a;
            case 15:
                return new ng(new PathMeasure());
            case 16:
                return null;
            case 17:
                f31 held = da1.a;
                return v11.q;
            case 18:
                return null;
            case 19:
                return new bt4(new oj(Float.valueOf(0.0F), yr4.w, null, 12));
            case 20:
                return ss0.T;
            case 21:
                return new k65(new LinkedHashMap());
            case 22:
                return null;
            case 23:
                return new yx4(kz4.a.b(Bundle.class), o75.a);
            case 24:
                return new cs(o75.a, (byte) 0);
            case 25:
                return new HashSet();
            case 26:
                return new u95(0);
            case 27:
                return new wd5(1L);
            case 28:
                return null;
            default:
                return new yd5();
        }
    }
}
