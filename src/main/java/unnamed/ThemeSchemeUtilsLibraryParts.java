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
     * type must be non-null. The loop adds two lines per link and ends only when i_3() returns
     * null.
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
        source.getClass();
        return new bv6(source.a, source.t);
    }

    /**
     * The arithmetic shift is masked, so the result is always 0 to 31, even for negative values.
     * Example: 96 with shift 5 gives 3.
     */
    public static final int extractFiveBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * index must be between 0 and array.length. Example: length 4 and index 2 give length 6, with
     * key at 2 and value at 3.
     */
    public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
        Object[] result = new Object[array.length + 2];
        ss.n0(array, result, 0, index, 6);
        ss.l0(array, result, index + 2, index, array.length);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            // Integer.MAX_VALUE is the platform's undefined weight adjustment. An undefined or
            // zero adjustment, or a null typeface, returns null. Example: weight 400 plus
            // adjustment 300 passes 700 with bounds 1 and 1000.
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
                return Typeface.create(typeface, bm1.x(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
            }
            return null;
        }
        return null;
    }

    /**
     * array needs at least two elements, otherwise NegativeArraySizeException is thrown.
     */
    public static final Object[] removePair(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ss.n0(array, result, 0, index, 6);
        ss.l0(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * array needs at least one element, otherwise NegativeArraySizeException is thrown.
     */
    public static final Object[] removeElement(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ss.n0(array, result, 0, index, 6);
        ss.l0(array, result, index, index + 1, array.length);
        return result;
    }
}
