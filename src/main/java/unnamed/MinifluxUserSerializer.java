/*
 * Converts MinifluxUser objects to and from any kotlinx.serialization format as a structure of
 * three elements, id, username and is_admin. Their names and order are fixed in a descriptor built
 * once in the static initializer. serialize writes only the elements that differ from their
 * defaults, unless the format asks for defaults. deserialize accepts the elements in any order,
 * records which ones arrived in a bit mask, and hands the mask and the values to the MinifluxUser
 * constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MinifluxUserSerializer implements GeneratedSerializer<Object> {
    public static final MinifluxUserSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    static {
        MinifluxUserSerializer minifluxUserSerializer = new MinifluxUserSerializer();
        INSTANCE = minifluxUserSerializer;
        // The serial name identifies the type to formats, and the element count of 3 must match
        // the three addElement calls below.
        PluginGeneratedSerialDescriptor pluginDescriptorBuilder = new PluginGeneratedSerialDescriptor("com.example.feeder.manager.miniflux.MinifluxUser", minifluxUserSerializer, 3);
        // The second argument true marks each element optional, so input missing that key still
        // decodes.
        pluginDescriptorBuilder.addElement("id", true);
        pluginDescriptorBuilder.addElement("username", true);
        pluginDescriptorBuilder.addElement("is_admin", true);
        descriptor = pluginDescriptorBuilder;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MinifluxUser value = (MinifluxUser) obj;
        boolean isAdmin = value.isAdmin;
        String username = value.username;
        long id = value.id;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
        // A field still at its default value is only written when U allows it
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || id != 0L) {
            beginStructure.encodeLongElement(serialDesc, 0, id);
        }
        // username defaults to null and is_admin to false, so each is compared with that value in
        // the same way that id is compared with 0.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || username != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, username);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || isAdmin) {
            beginStructure.encodeBooleanElement(serialDesc, 2, isAdmin);
        }
        beginStructure.endStructure(serialDesc);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Order must follow the element indexes 0, 1 and 2; username gets a nullable serializer
        // because it may be null.
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{LongSerializer.INSTANCE, nullableString, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        // Bit mask of the elements that were read
        int seen = 0;
        boolean isAdmin = false;
        long id = 0L;
        String username = null;
        boolean reading = true;
        while (reading) {
            // Returns -1 once the structure has no more elements, which ends the loop; otherwise
            // it returns the index of the next element found.
            int index = composite.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeLongElement(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The username decoded so far is passed in as the previous value for this
                    // element.
                    username = (String) composite.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, username);
                    seen |= 2;
                    break;
                case 2:
                    isAdmin = composite.decodeBooleanElement(serialDesc, 2);
                    seen |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 is rejected instead of skipped.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDesc);
        // Example: input holding only id and is_admin leaves seen at 1 | 4 = 5 and username at
        // null.
        return new MinifluxUser(seen, id, username, isAdmin);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
