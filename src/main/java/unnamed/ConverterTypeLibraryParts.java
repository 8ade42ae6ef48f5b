// Library bodies moved out of ConverterType (a merged class): no app code reaches them; kept out of the build.
// Kinds 0-3 (Compose unit/vector converters), 15, 27 (Boolean or Int to Color), 28 (LocalContext
// missing-local) and the default (LocalImageVectorCache), with their KIND_ singletons.
package unnamed;

import android.content.Context;
import android.view.View;

// Skeleton only: kind mirrors ConverterType.kind, which picked these cases.
final class ConverterTypeLibraryParts {
    /**
     * Each KIND_ constant carries one kind byte. convert switches on that byte on every call, so
     * the constant you pick fixes which conversion runs.
     */
    public static final ConverterType KIND_0 = new ConverterType((byte) 0);
    public static final ConverterType KIND_1 = new ConverterType((byte) 1);
    public static final ConverterType KIND_2 = new ConverterType((byte) 2);
    public static final ConverterType KIND_3 = new ConverterType((byte) 3);
    public static final ConverterType KIND_15 = new ConverterType((byte) 15);
    public static final ConverterType KIND_27 = new ConverterType((byte) 27);
    /**
     * kind is package-private and not final, and convert reads it on each call, so assigning it
     * later changes the branch that all following conversions take.
     */
    byte kind;

    Object convert(Object item) {
        switch (this.kind) {
            case 0:
                ReceiverScope arg = (ReceiverScope) item;
                return UnitValue.INSTANCE;
            case 1:
                // The packed color is first converted into the vector color space, and its
                // channels are read from that result. The Vec4 is filled in alpha, red, green,
                // blue order, with alpha first.
                long arg2 = PackedColor.convert(((PackedColor) item).value, ColorSpaceTable.vectorSpace);
                return new Vec4(PackedColor.alpha(arg2), PackedColor.red(arg2), PackedColor.green(arg2), PackedColor.blue(arg2));
            case 2:
                float[] values = ((FloatArrayValue) item).values;
                return UnitValue.INSTANCE;
            case 3:
                float[] values2 = ((FloatArrayValue) item).values;
                return UnitValue.INSTANCE;
            case 15:
                ((Number) item).intValue();
                return null;
            case 27:
                // false yields an all-zero color; an int is packed into the upper 32 bits
                if (ObjectChecks.areEqual(item, Boolean.FALSE)) {
                    return new PackedColor(ColorFactory.pack(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.defaultSpace));
                }
                // An Integer is widened to long and shifted left by 32, so 5 becomes 5L << 32 with
                // the low half zero. Any input that is neither Boolean.FALSE nor an Integer fails
                // this cast with ClassCastException.
                return new PackedColor((long) ((Integer) item).intValue() << 32);
            case 28:
                LocalSource receiver = (LocalSource) item;
                LocalTheme defaultValue = Defaults.defaultInstance;
                // The host view is read from the local with the shared default theme as fallback.
                // A null view or a null context both fall through to missingLocal for
                // LocalContext.
                View view = (ComposeHostView) LocalLookup.read(receiver, defaultValue);
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        return context;
                    }
                }
                LocalErrors.missingLocal("LocalContext");
                throw null;
            default:
                LocalSource receiver2 = (LocalSource) item;
                LocalTheme defaultValue2 = Defaults.defaultInstance;
                // The cache is returned only when the view, its host and the cache are all
                // non-null. A null at any of these steps leads to the missing-local report for
                // LocalImageVectorCache.
                ComposeHostView hostView = (ComposeHostView) LocalLookup.read(receiver2, defaultValue2);
                if (hostView != null) {
                    AccessibilityHost host = hostView.getComposeViewContext();
                    if (host != null) {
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
