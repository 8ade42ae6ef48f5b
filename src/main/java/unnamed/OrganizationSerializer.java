/*
 * Serializes Organization as a two-element structure: name at index 0 as a string, and url at
 * index 1 as a nullable string. A single INSTANCE and its descriptor are built once in the static
 * initializer and shared by every method. serialize writes the elements in index order.
 * deserialize reads whatever indices the decoder reports until it signals the end, records which
 * fields appeared in a bit mask, and hands that mask to the constructor.
 */
package unnamed;

public final class OrganizationSerializer implements GeneratedSerializer {
    public static final OrganizationSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OrganizationSerializer instance = new OrganizationSerializer();
        INSTANCE = instance;
        // The order of the addElement calls fixes the indices 0 and 1 used by every method below.
        PluginDescriptorBuilder pluginDescriptorBuilder = new PluginDescriptorBuilder("com.mikepenz.aboutlibraries.entity.Organization", instance, 2);
        pluginDescriptorBuilder.addElement("name", false);
        pluginDescriptorBuilder.addElement("url", false);
        descriptor = pluginDescriptorBuilder;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Organization organization = (Organization) value;
        organization.getClass();
        SerialDescriptor descriptor = OrganizationSerializer.descriptor;
        Encoder encoder2 = encoder.beginStructure(descriptor);
        encoder2.encodeStringElement(descriptor, 0, organization.name);
        // The nullable wrapper lets a null url be written, rather than being passed to the plain
        // string serializer.
        encoder2.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, organization.url);
        encoder2.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // This array is ordered by element index: a plain serializer for name and a nullable one
        // for url.
        return new KSerializer[]{stringSerializer, UiUtils2.ensureNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = OrganizationSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String name = null;
        String url = null;
        boolean decodeSequentially = true;
        int bitField0 = 0;
        while (decodeSequentially) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            switch (elementIndex) {
                // -1 means the decoder has no more elements; the fields may arrive in any order.
                case -1:
                    decodeSequentially = false;
                    break;
                case 0:
                    name = compositeDecoder.decodeStringElement(descriptor, 0);
                    // Bit 1 marks name and bit 2 marks url, so a mask of 3 means both were read
                    // and 1 means url was absent.
                    bitField0 |= 1;
                    break;
                case 1:
                    url = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, url);
                    bitField0 |= 2;
                    break;
                default:
                    // Any index other than -1, 0 or 1 goes to throwUnknownIndex.
                    Preconditions.throwUnknownIndex(elementIndex);
                    return null;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new Organization(name, bitField0, url);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return OrganizationSerializer.descriptor;
    }
}
