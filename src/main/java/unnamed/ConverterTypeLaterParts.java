// App bodies of ConverterType (a merged class) whose job is not in the build yet: they go back into
// ConverterType when their job comes in.
// J12 overlay feed (views): kinds 4-14, the `item instanceof Chip` predicates of the chip filters
// (KIND_4..KIND_14); no caller in the tree yet.
package unnamed;

import com.google.android.material.chip.Chip;

// Skeleton only: kind mirrors ConverterType.kind, which picked these cases.
final class ConverterTypeLaterParts {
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
    byte kind;

    Object convert(Object item) {
        switch (this.kind) {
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
            default:
                throw new IllegalStateException();
        }
    }
}
