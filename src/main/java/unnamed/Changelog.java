/*
 * Singleton serializable object: every Changelog equals every other, hashes to one constant,
 * prints as its name, and hands out a serializer that is built once on first request.
 */
package unnamed;

@Serializable2
public final class Changelog extends SerialObjectBase {
    public static final Changelog INSTANCE;
    public static final LazyValue cachedSerializer;

    static {
        final Changelog changelog = new Changelog();
        INSTANCE = changelog;
        // The serializer is produced by the kind-25 factory through the lazy holder, not here at
        // class load.
        cachedSerializer = RowCounter.lazy(LazyMode.PUBLICATION, new ScopeFactory1((byte) 25));
    }

    @Override
    public final boolean equals(Object obj) {
        // The type alone decides equality, which agrees with the constant hashCode.
        return this == obj || ((obj instanceof Changelog) && true);
    }

    @Override
    public final int hashCode() {
        return 432221184;
    }

    public final SerializerHandle serializer() {
        return (SerializerHandle) cachedSerializer.getValue();
    }

    @Override
    public final String toString() {
        return "Changelog";
    }
}
