// Library bodies moved out of ThemeSchemeUtils (a merged class): no app code reaches them; kept out of the build.
// describeType: kotlin-reflect KotlinType debug text; copyOf: an unidentified library (bv6/sv6);
// extractFiveBits, insertPair, removePair, removeElement: the kotlinx.collections.immutable trie
// helpers inside Compose runtime; adjustTypefaceWeight: Material Components
// TypefaceUtils.maybeCopyWithFontWeightAdjustment.
package unnamed;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

/**
 * Skeleton holding the library helpers of ThemeSchemeUtils, with their lines unchanged.
 */
abstract class ThemeSchemeUtilsLibraryParts {
    /**
     * Builds a multi-line debug text for the given type: its string form, hash code and class
     * name, then one name line and one class line for each value in the chain read below, one line
     * per item. For a chain of two values the result has seven lines.
     */
    public static final String describeType(ee6 type) {
        StringBuilder sb = new StringBuilder("type: ");
        sb.append(type);
        sb.append('\n');
        sb.append("hashCode: " + type.hashCode());
        sb.append('\n');
        sb.append("javaClass: " + type.getClass().getCanonicalName());
        sb.append('\n');
        j01 fq = type.a();
        // Each pass moves to the next value, so the loop ends only when that call returns null; a
        // chain that never reaches null would not end.
        while (fq != null) {
            sb.append("fqName: ".concat(n61.c.v(fq)));
            sb.append('\n');
            sb.append("javaClass: " + fq.getClass().getCanonicalName());
            sb.append('\n');
            fq = fq.i_3();
        }
        return sb.toString();
    }

    public static final bv6 copyOf(sv6 source) {
        // Calling getClass on a null source throws NullPointerException here, before the copy is
        // built.
        source.getClass();
        return new bv6(source.a, source.t);
    }

    /**
     * Shifts right by shift and keeps the low five bits, so the result is always in 0..31, even
     * for negative input. Example: 864 >> 5 is 27, and 27 & 31 is 27.
     */
    public static final int extractFiveBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * Returns a new array two slots longer, with key at index and value at index + 1; the input
     * array is left as it was. Example: length 4 and index 2 give length 6, with key at 2 and
     * value at 3.
     */
    public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
        Object[] result = new Object[array.length + 2];
        ss.n0(array, result, 0, index, 6);
        ss.l0(array, result, index + 2, index, array.length);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    /**
     * Returns a copy of the typeface with its weight shifted by the system font weight adjustment,
     * or null when there is nothing to apply.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        // The fontWeightAdjustment field and Typeface.getWeight only exist from API 31, so older
        // devices always get null.
        if (Build.VERSION.SDK_INT >= 31) {
            // Integer.MAX_VALUE marks the adjustment as undefined, and 0 means no change, so both
            // skip the copy. Example: weight 400 with adjustment 300 asks for 700 before the
            // bounds 1 and 1000 are applied.
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
                return Typeface.create(typeface, bm1.x(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
            }
            return null;
        }
        return null;
    }

    /**
     * Returns a new array two slots shorter, without the pair at index and index + 1. Example:
     * length 6 and index 2 give length 4.
     */
    public static final Object[] removePair(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ss.n0(array, result, 0, index, 6);
        ss.l0(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * Returns a new array one slot shorter, without the element at index.
     */
    public static final Object[] removeElement(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ss.n0(array, result, 0, index, 6);
        ss.l0(array, result, index, index + 1, array.length);
        return result;
    }

    // The light branches of MaterialThemeContent's dynamic path: the inlined body of the library's
    // dynamicLightColorScheme(context), which MaterialThemeContent now calls.
    static void dynamicLightColorScheme(android.content.Context context, int sdk, boolean dark) {
        Object scheme;
        if (dark) {
                } else if (sdk >= 34) {
                    // A context without a theme falls back to a fresh theme from its resources, so
                    // the styled attributes can still be read.
                    Resources.Theme theme = context.getTheme();
                    TypedArray array = (theme == null ? context.getResources().newTheme() : theme)
                            .obtainStyledAttributes(R.style.mc3_light_scheme, nt4.b);
                    // Each colour is widened to long before the shift, because Java uses only the
                    // low five bits of an int shift count, so an int shifted by 32 would not move.
                    // A missing attribute reads as 0.
                    try {
                        // colours are packed with the ARGB value in the upper 32 bits
                        scheme = wi0.f((long) array.getColor(21, 0) << 32,
                                (long) array.getColor(5, 0) << 32,
                                (long) array.getColor(22, 0) << 32,
                                (long) array.getColor(6, 0) << 32,
                                (long) array.getColor(2, 0) << 32,
                                (long) array.getColor(25, 0) << 32,
                                (long) array.getColor(9, 0) << 32,
                                (long) array.getColor(26, 0) << 32,
                                (long) array.getColor(10, 0) << 32,
                                (long) array.getColor(39, 0) << 32,
                                (long) array.getColor(15, 0) << 32,
                                (long) array.getColor(40, 0) << 32,
                                (long) array.getColor(16, 0) << 32,
                                (long) array.getColor(0, 0) << 32,
                                (long) array.getColor(4, 0) << 32,
                                (long) array.getColor(29, 0) << 32,
                                (long) array.getColor(13, 0) << 32,
                                (long) array.getColor(38, 0) << 32,
                                (long) array.getColor(14, 0) << 32,
                                (long) array.getColor(37, 0) << 32,
                                (long) array.getColor(3, 0) << 32,
                                (long) array.getColor(1, 0) << 32,
                                0L,
                                (long) array.getColor(19, 0) << 32,
                                (long) array.getColor(20, 0) << 32,
                                0L,
                                (long) array.getColor(30, 0) << 32,
                                (long) array.getColor(31, 0) << 32,
                                (long) array.getColor(32, 0) << 32,
                                (long) array.getColor(33, 0) << 32,
                                (long) array.getColor(34, 0) << 32,
                                (long) array.getColor(35, 0) << 32,
                                (long) array.getColor(36, 0) << 32,
                                (long) array.getColor(23, 0) << 32,
                                (long) array.getColor(24, 0) << 32,
                                (long) array.getColor(7, 0) << 32,
                                (long) array.getColor(8, 0) << 32,
                                (long) array.getColor(27, 0) << 32,
                                (long) array.getColor(28, 0) << 32,
                                (long) array.getColor(11, 0) << 32,
                                (long) array.getColor(12, 0) << 32,
                                (long) array.getColor(41, 0) << 32,
                                (long) array.getColor(42, 0) << 32,
                                (long) array.getColor(17, 0) << 32,
                                (long) array.getColor(18, 0) << 32,
                                331350016, 0);
                    } finally {
                        // Recycling in finally returns the TypedArray even when reading a colour
                        // throws; the array must not be used after this call.
                        array.recycle();
                    }
                } else {
                    // Below API 34, the scheme comes from a palette built from the context, not
                    // from styled attributes. Several palette fields fill more than one slot.
                    s86 palette = iv6.w(context);
                    scheme = wi0.f(palette.y, palette.v, palette.w, palette.B, palette.x, palette.F, palette.C,
                            palette.D, palette.I, palette.M, palette.J, palette.K, palette.P, palette.b, palette.r,
                            palette.b, palette.r, palette.g, palette.l, palette.y, palette.o, palette.d, 0L,
                            palette.k, palette.i, palette.u, palette.b, palette.e, palette.f, palette.g, palette.c,
                            palette.a, palette.h, palette.w, palette.x, palette.B, palette.z, palette.D, palette.E,
                            palette.I, palette.G, palette.K, palette.L, palette.P, palette.N, 62914560, 0);
                }
    }
}
