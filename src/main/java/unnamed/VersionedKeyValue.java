/*
 * A protobuf-lite message with an int version_ (field 1) and a bytes keyValue_ (field 2). The
 * static block creates one default instance and registers it with GeneratedMessageLite. parseFrom,
 * newBuilder and the j dispatcher all start from that instance, and j returns the object matching
 * each ordinal that EnumOrdinals derives from its argument.
 */
package unnamed;

public final class VersionedKeyValue extends GeneratedMessageLite {
    /**
     * Holds version 0 and ByteString.EMPTY, as set by the field initializers.
     */
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Volatile, so a parser published by the double-checked block in j is seen fully built by
     * other threads.
     */
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_ = 0;
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Uses the default instance as the prototype; malformed input throws
        // InvalidProtocolBufferException.
        return (VersionedKeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.i();
    }

    public final void setKeyValue(r60 keyValue) {
        keyValue_ = keyValue;
    }

    public final void clearVersion() {
        version_ = 0;
    }

    @Override
    public final Object j(int method) {
        // Ordinal 0 gives byte 1, 1 gives null, 2 gives field info, 3 a fresh instance, 4 a
        // builder, 5 the default instance and 6 the shared parser; any other ordinal reaches
        // Preconditions.unsupported and then returns null.
        int ordinal = EnumOrdinals.ordinal(method);
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return new VersionedKeyValue();
                }
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal == 6) {
                            Parser parser = PARSER;
                            if (parser == null) {
                                // The second read inside the lock stops two threads that both saw
                                // null from each creating and storing a parser.
                                synchronized (VersionedKeyValue.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new k22();
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        Preconditions.unsupported();
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            }
            // These strings name this class's two fields, version_ first and keyValue_ second.
            Object[] objects = {"version_", "keyValue_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return null;
    }

    public final ByteString getKeyValue() {
        return keyValue_;
    }

    public final int getVersion() {
        return version_;
    }
}
