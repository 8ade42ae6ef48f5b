/*
 * Holds one Function1 whose behaviour is fixed by a byte kind given at construction, with a shared
 * constant for each kind it handles. Kinds 4–14 act as predicates that report whether the argument
 * is a Chip. Kinds 16–26 map an item to the navigation3 runtime's default content key for it. Any
 * other kind builds without complaint but throws IllegalStateException when invoked. Instances
 * keep no mutable state, so the constants can be reused freely.
 */
package unnamed;

import androidx.navigation3.runtime.NavEntryKt;
import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

/**
 * Each call branches on the stored kind, so one class serves both as a Chip test and as a
 * content-key mapper wherever a Function1 is expected.
 */
public final class ConverterType implements Function1 {
    /**
     * Kind 15 has no constant, which matches the gap between the two handled ranges.
     */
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
    /**
     * Chooses the branch in invoke; only 4–14 and 16–26 have one.
     */
    public final byte kind;

    /**
     * Accepts any byte without checking, so an unhandled kind such as 15 shows up only when invoke
     * runs and throws.
     */
    public ConverterType(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        // Every label within a range returns the same expression, so for example KIND_4 and
        // KIND_14 give identical results for the same item.
        switch (this.kind) {
            // instanceof is false for null, so a null item yields Boolean.FALSE rather than an
            // exception; the result is boxed because Function1 returns Object.
            case 4:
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
            // Returns the navigation3 default content key unchanged, so the key's type and its
            // null handling are those of that function.
            case 16:
                return NavEntryKt.defaultContentKey(item);
            case 17:
                return NavEntryKt.defaultContentKey(item);
            case 18:
                return NavEntryKt.defaultContentKey(item);
            case 19:
                return NavEntryKt.defaultContentKey(item);
            case 20:
                return NavEntryKt.defaultContentKey(item);
            case 21:
                return NavEntryKt.defaultContentKey(item);
            case 22:
                return NavEntryKt.defaultContentKey(item);
            case 23:
                return NavEntryKt.defaultContentKey(item);
            case 24:
                return NavEntryKt.defaultContentKey(item);
            case 25:
                return NavEntryKt.defaultContentKey(item);
            case 26:
                return NavEntryKt.defaultContentKey(item);
            // Reached for kinds outside both ranges; e.g. new ConverterType((byte) 0).invoke(x)
            // throws with the message "ConverterType kind 0 is not in the build".
            default:
                // Kinds 0-3, 15, 27, 28 and the old default moved to ConverterTypeLibraryParts.
                throw new IllegalStateException("ConverterType kind " + this.kind + " is not in the build");
        }
    }
}
