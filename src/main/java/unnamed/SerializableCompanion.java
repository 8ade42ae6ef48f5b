/*
 * Hands out the shared CompanionSerializer.INSTANCE as this type's serializer.
 */
package unnamed;

public final class SerializableCompanion {
    public final TypeSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
