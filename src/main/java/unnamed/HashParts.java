package unnamed;

/** Steps of a generated hashCode for object fields: add the field's hash, then multiply. */
final class HashParts {
    private HashParts() {
    }

    static int mixText(int result, int factor, String value) {
        return (value.hashCode() + result) * factor;
    }

    static int mixObject(int result, int factor, Object value) {
        return (value.hashCode() + result) * factor;
    }
}
