package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Each instance fixes one conversion through its kind byte, and convert dispatches on that byte on
 * every call.
 */
public final class ConverterType implements Function1 {
    public static final ConverterType KIND_16 = new ConverterType((byte) 16);
    public static final ConverterType KIND_17 = new ConverterType((byte) 17);
    public static final ConverterType KIND_18 = new ConverterType((byte) 18);
    public static final ConverterType KIND_19 = new ConverterType((byte) 19);
    public static final ConverterType KIND_20 = new ConverterType((byte) 20);
    public static final ConverterType KIND_21 = new ConverterType((byte) 21);
    public static final ConverterType KIND_22 = new ConverterType((byte) 22);
    public static final ConverterType KIND_23 = new ConverterType((byte) 23);
    public static final ConverterType KIND_24 = new ConverterType((byte) 24);
    public static final ConverterType KIND_25 = new ConverterType((byte) 25);
    public static final ConverterType KIND_26 = new ConverterType((byte) 26);
    public final byte kind;

    public ConverterType(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 16:
                return ValueMappers.mapValue(item);
            case 17:
                return ValueMappers.mapValue(item);
            case 18:
                return ValueMappers.mapValue(item);
            case 19:
                return ValueMappers.mapValue(item);
            case 20:
                return ValueMappers.mapValue(item);
            case 21:
                return ValueMappers.mapValue(item);
            case 22:
                return ValueMappers.mapValue(item);
            case 23:
                return ValueMappers.mapValue(item);
            case 24:
                return ValueMappers.mapValue(item);
            case 25:
                return ValueMappers.mapValue(item);
            case 26:
                return ValueMappers.mapValue(item);
            default:
                // Kinds 0-3, 15, 27, 28 and the old default moved to ConverterTypeLibraryParts;
                // kinds 4-14 (Chip predicates, J12) moved to ConverterTypeLaterParts.
                throw new IllegalStateException("ConverterType kind " + this.kind + " is not in the build");
        }
    }
}
