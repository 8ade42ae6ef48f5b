package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.chip.Chip;

/**
 * Each instance fixes one conversion through its kind byte, and convert dispatches on that byte on
 * every call.
 */
public final class ConverterType implements BodyParser {
    public static final ConverterType KIND_0 = new ConverterType((byte) 0);
    public static final ConverterType KIND_1 = new ConverterType((byte) 1);
    public static final ConverterType KIND_2 = new ConverterType((byte) 2);
    public static final ConverterType KIND_3 = new ConverterType((byte) 3);
    public static final ConverterType KIND_4 = new ConverterType((byte) 4);
    public static final ConverterType KIND_5 = new ConverterType((byte) 5);
    public static final ConverterType KIND_6 = new ConverterType((byte) 6);
    public static final ConverterType KIND_7 = new ConverterType((byte) 7);
    public static final ConverterType KIND_8 = new ConverterType((byte) 8);
    public static final ConverterType KIND_9 = new ConverterType((byte) 9);
    public static final ConverterType KIND_10 = new ConverterType((byte) 10);
    public static final ConverterType KIND_11 = new ConverterType((byte) 11);
    public static final ConverterType KIND_12 = new ConverterType((byte) 12);
    public static final ConverterType KIND_13 = new ConverterType((byte) 13);
    public static final ConverterType KIND_14 = new ConverterType((byte) 14);
    public static final ConverterType KIND_15 = new ConverterType((byte) 15);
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
    public static final ConverterType KIND_27 = new ConverterType((byte) 27);
    public final byte kind;

    public ConverterType(byte b) {
        this.kind = b;
    }

    @Override // unnamed.BodyParser
    public final Object convert(Object item) {
        // A kind outside the listed cases falls to default, which reads the image vector cache.
        switch (this.kind) {
            case 0:
                // The cast still checks the argument, so a wrong type throws ClassCastException
                // before the unit value is returned.
                ReceiverScope arg = (ReceiverScope) item;
                return UnitValue.INSTANCE;
            case 1:
                // The color is moved into the vector space first, so the components come from that
                // space; Vec4 takes alpha, red, green, blue in that order.
                long arg2 = PackedColor.convert(((PackedColor) item).value, ColorSpaceTable.vectorSpace);
                return new Vec4(PackedColor.alpha(arg2), PackedColor.red(arg2), PackedColor.green(arg2), PackedColor.blue(arg2));
            case 2:
                float[] values = ((FloatArrayValue) item).values;
                return UnitValue.INSTANCE;
            case 3:
                float[] values2 = ((FloatArrayValue) item).values;
                return UnitValue.INSTANCE;
            case 4:
                // Null is not an instance, so a null item gives false rather than throwing.
                return Boolean.valueOf(item instanceof Chip);
            case 5:
                return Boolean.valueOf(item instanceof Chip);
            case 6:
                return Boolean.valueOf(item instanceof Chip);
            case 7:
                return Boolean.valueOf(item instanceof Chip);
            case 8:
                return Boolean.valueOf(item instanceof Chip);
            case 9:
                return Boolean.valueOf(item instanceof Chip);
            case 10:
                return Boolean.valueOf(item instanceof Chip);
            case 11:
                return Boolean.valueOf(item instanceof Chip);
            case 12:
                return Boolean.valueOf(item instanceof Chip);
            case 13:
                return Boolean.valueOf(item instanceof Chip);
            case 14:
                return Boolean.valueOf(item instanceof Chip);
            case 15:
                ((Number) item).intValue();
                // Unboxing runs first, so a null or non-Number item throws before null is
                // returned.
                return null;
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
            case 27:
                // false yields an all-zero color; an int is packed into the upper 32 bits
                if (ObjectChecks.areEqual(item, Boolean.FALSE)) {
                    return new PackedColor(ColorFactory.pack(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.defaultSpace));
                }
                // The int is sign-extended before the shift, so 5 gives 0x0000000500000000 and -1
                // gives 0xFFFFFFFF00000000. True or any other non-Integer throws
                // ClassCastException.
                return new PackedColor((long) ((Integer) item).intValue() << 32);
            case 28:
                LocalSource receiver = (LocalSource) item;
                LocalTheme defaultValue = Defaults.defaultInstance;
                // A missing host view and a null context both end at the missing-local error
                // below.
                View view = (ComposeHostView) LocalLookup.read(receiver, defaultValue);
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        return context;
                    }
                }
                LocalErrors.missingLocal("LocalContext");
                // The throw makes sure this branch never returns normally, even if missingLocal
                // returns.
                throw null;
            default:
                LocalSource receiver2 = (LocalSource) item;
                LocalTheme defaultValue2 = Defaults.defaultInstance;
                ComposeHostView hostView = (ComposeHostView) LocalLookup.read(receiver2, defaultValue2);
                if (hostView != null) {
                    AccessibilityHost host = hostView.getComposeViewContext();
                    if (host != null) {
                        // The cache is returned only when the view, its host and the cache are all
                        // non-null; otherwise the missing-local error is raised.
                        if (host.imageVectorCache != null) {
                            return host.imageVectorCache;
                        }
                    }
                }
                LocalErrors.missingLocal("LocalImageVectorCache");
                throw null;
        }
    }
}
