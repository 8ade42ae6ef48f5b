package unnamed;

/** Steps of a generated hashCode: add a field's hash, then multiply. */
final class HashSteps {
    private HashSteps() {
    }

    static int mixInt(int value, int result, int factor) {
        return (Integer.hashCode(value) + result) * factor;
    }

    static int mixFlag(int result, int factor, boolean value) {
        return (Boolean.hashCode(value) + result) * factor;
    }
}
