/*
 * Abstract value type serialized with SerializableValueSerializer, exposing a shared companion.
 */
package unnamed;

@Serial(with = SerializableValueSerializer.class)
public abstract class SerializableValue extends BaseValue {
    public static final ValueCompanion Companion = new ValueCompanion();
}
