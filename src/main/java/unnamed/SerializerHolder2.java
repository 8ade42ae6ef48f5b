/*
 * Returns the shared SerializerObject instance each time serializer is called.
 */
package unnamed;

public final class SerializerHolder2 {
    public final er2 serializer() {
        return SerializerObject.INSTANCE;
    }
}
