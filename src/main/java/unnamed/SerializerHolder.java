/*
 * Returns the shared SerializerObject instance as this type's KSerializer.
 */
package unnamed;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
