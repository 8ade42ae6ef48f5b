/*
 * Supplies a fallback value chosen by a kind byte fixed at construction. Each call to a() switches
 * on that byte: some kinds throw IllegalStateException naming the missing local, some return new
 * objects or shared constants, two build qa5 serializer objects, one builds an if5 descriptor, and
 * two look up SQLite methods by reflection, yielding null on failure. Any byte outside 0 to 28,
 * negatives included, reaches the default branch and throws.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.List;

public final class LocalDefaultProvider implements a02 {
    public final byte kind;

    /**
     * The byte is the only state; a() reads it on every call, so an instance always takes the same
     * branch.
     */
    public LocalDefaultProvider(byte b) {
        this.kind = b;
    }

    @Override
	public final Object a() {
        byte b = kind;
        vh6 unit = vh6.a;
        Object obj = null;
        switch (b) {
            case 0:
                throw new IllegalStateException("No local Padding");
            case 1:
                throw new IllegalStateException("No local MarkdownDimens");
            case 2:
                throw new IllegalStateException("No local ImageTransformer");
            case 3:
                return new v21();
            case 4:
                return ma2.IMAGE_WIDTH;
            case 5:
                return new ListMarker((byte) 0);
            case 6:
                return new p21(new q21());
            case 7:
                return new u21();
            case 8:
                return StringResources.B(8388607);
            case 9:
                throw new IllegalStateException(
                        "No local MarkdownAnimations");
            case 10:
                return new hd3();
            case 11:
                return new m21((ha2)id3.a.getValue(),
                        (ha2)id3.b.getValue(), (ha2)id3
                        .c.getValue(), (ha2)id3.d.getValue(), (ha2)id3
                        .e.getValue());
            case 12:
                return new ListMarker((byte) 1);
            // Kinds 13 through 16 share one result, the unit value read at the top.
            case 13:
                return unit;
            case 14:
                return unit;
            case 15:
                return unit;
            case 16:
                return unit;
            case 17:
                return new ThemeTokens(2);
            // Kinds 18 and 19 return null.
            case 18:
                return null;
            case 19:
                return null;
            case 20:
                throw new IllegalStateException(
                                "CompositionLocal LocalOwner not present"
                            .toString());
            case 21:
                throw ComposerHelper.x("Unexpected call to default provider");
            case 22:
                // Builds a qa5 from the oz0 base key, two subclass keys and two serializers; the
                // key array and the serializer array line up index for index.
                lz4 factory = kz4.a;
                so2 baseClass = factory.b(oz0.class);
                so2[] tSerializerArr = new so2[2];
                tSerializerArr[0] = factory.b(qz0.class);
                tSerializerArr[1] = factory.b(sz0.class);
                return new qa5("kotlinx.datetime.DateTimeUnit.DateBased", baseClass,
                        tSerializerArr, new er2[]{xz0.a, ao3.a});
            case 23:
                // Same construction with the vz0 base and three entries in each array.
                lz4 factory2 = kz4.a;
                so2 baseClass2 = factory2.b(vz0.class);
                so2[] tSerializerArr2 = new so2[3];
                tSerializerArr2[0] = factory2.b(qz0.class);
                tSerializerArr2[1] = factory2.b(sz0.class);
                tSerializerArr2[2] = factory2.b(uz0.class);
                return new qa5("kotlinx.datetime.DateTimeUnit", baseClass2,
                        tSerializerArr2, new er2[]{xz0.a, ao3.a, p76.a});
            case 24:
                gf5[] typeParametersSerializers = new gf5[0];
                // When kv5.o0 returns true, FontLog.p is called and null is returned; otherwise a
                // descriptor with the single "days" element is built, its size read from the
                // builder after that element is added.
                if (!kv5.o0("kotlinx.datetime.DayBased")) {
                    ag0 builder = new ag0("kotlinx.datetime.DayBased");
                    ff2 daysSerializer = ff2.a;
                    builder.a("days", ff2.b);

                    vv5 structureKind = vv5.c;
                    int size = builder.c.size();
                    List typeParameters = ss.R0(typeParametersSerializers);
                    obj = new if5("kotlinx.datetime.DayBased", structureKind, size, typeParameters, builder);
                } else {
                    FontLog.p("Blank serial names are prohibited");
                }
                return obj;
            case 25:
                return c91.a;
            case 26:
                return Boolean.TRUE;
            case 27:
                try {
                    // Any reflection failure, including a missing method or a refused
                    // setAccessible, is swallowed and yields null, so callers must handle null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    obj = declaredMethod;
                } catch (Throwable unused) {
                }
                return obj;
            case 28:
                try {
                    // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the return type of the method held in pz1.r; yields
                    // null if that method is absent or any lookup throws.
                    Method method = (Method) pz1.r.getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        obj = returnType == null ? null : returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                } catch (Throwable unused2) {
                }
                return obj;
            default:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
        }
    }
}
