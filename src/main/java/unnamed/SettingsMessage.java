/*
 * Parses, checks, sizes and writes a protobuf-style message with three repeated submessage lists
 * (fields 3, 4 and 5), two optional submessages (30 and 32), extensions and preserved unknown
 * fields. The parsing constructor reads tags until the end and then freezes the lists.
 * isInitialized and serializedSize memoize their results, so the message must not change after
 * either is called. writeTo emits the regular fields in number order, then the extensions, then
 * the unknown bytes exactly as read.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SettingsMessage extends ExtensibleMessageBase {
    public static final MessageParser PARSER = new MessageParser((byte) 15);
    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = (byte) -1;
    /**
     * Cached serializedSize; -1 means not yet computed.
     */
    public int memoizedSize = -1;
    public final ByteBlock unknownFields;
    public List rules;
    public List filters;
    public List sources;
    public SettingsEntry settings;
    public OptionsEntry options;
    /**
     * Presence bits: 1 for settings, 2 for options. They decide what is sized, written and merged.
     */
    public int bitField0;

    public SettingsMessage(SettingsMessageBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    static {
        // The no-arg constructor leaves the lists and submessages null, so the default instance
        // gets empty lists and default entries here.
        List list = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.rules = list;
        DEFAULT_INSTANCE.filters = list;
        DEFAULT_INSTANCE.sources = list;
        DEFAULT_INSTANCE.settings = SettingsEntry.DEFAULT;
        DEFAULT_INSTANCE.options = OptionsEntry.DEFAULT;
    }

    public SettingsMessage() {
        this.unknownFields = ByteBlock.EMPTY;
    }

    public SettingsMessage(CodedReader input, ExtensionLookup registry) throws MessageParseException {
        // Fields start at shared empty or default values, so a field that never appears needs no
        // allocation.
        List list = Collections.EMPTY_LIST;
        this.rules = list;
        this.filters = list;
        this.sources = list;
        this.settings = SettingsEntry.DEFAULT;
        this.options = OptionsEntry.DEFAULT;
        ByteCollector collector = new ByteCollector();
        CodedOutput unknownOutput = CodedOutput.newInstance(collector, 1);
        int done = 0;
        // Bits 1, 2 and 4 record which of rules, filters and sources has been swapped for a
        // private ArrayList, so each list is created once and frozen later.
        int mutableBits = 0;
        // Reads fields until the end tag or a field that cannot be handled.
        while (done == 0) {
            try {
                try {
                    int m = input.readTag();
                    // Tag 0 marks the end of input and stops the loop.
                    if (m != 0) {
                        // Each tag is the field number times 8 plus wire type 2: 26 = 3*8+2 for
                        // rules, 34 for filters (4), 42 for sources (5), 242 for settings (30) and
                        // 258 for options (32).
                        if (m == 26) {
                            if ((mutableBits & 1) != 1) {
                                this.rules = new ArrayList();
                                mutableBits |= 1;
                            }
                            this.rules.add(input.readMessage(RuleEntry.PARSER, registry));
                            continue;
                        }
                        if (m == 34) {
                            if ((mutableBits & 2) != 2) {
                                this.filters = new ArrayList();
                                mutableBits |= 2;
                            }
                            this.filters.add(input.readMessage(FilterEntry.PARSER, registry));
                            continue;
                        }
                        if (m == 42) {
                            if ((mutableBits & 4) != 4) {
                                this.sources = new ArrayList();
                                mutableBits |= 4;
                            }
                            this.sources.add(input.readMessage(SourceEntry.PARSER, registry));
                            continue;
                        }
                        if (m == 242) {
                            SettingsEntryBuilder settingsBuilder = null;
                            // A repeated settings field is merged into the value already read
                            // rather than replacing it.
                            if ((this.bitField0 & 1) == 1) {
                                SettingsEntry current = this.settings;
                                Objects.requireNonNull(current);
                                settingsBuilder = SettingsEntry.builderFrom(current);
                            }
                            SettingsEntry parsedSettings = (SettingsEntry) input.readMessage(SettingsEntry.PARSER, registry);
                            this.settings = parsedSettings;
                            if (settingsBuilder != null) {
                                settingsBuilder.mergeFrom(parsedSettings);
                                this.settings = settingsBuilder.build();
                            }
                            this.bitField0 |= 1;
                            continue;
                        }
                        if (m == 258) {
                            OptionsEntryBuilder optionsBuilder = null;
                            if ((this.bitField0 & 2) == 2) {
                                OptionsEntry current = this.options;
                                Objects.requireNonNull(current);
                                // Options are merged the same way, through a fresh builder seeded
                                // with an empty item list and the current value.
                                optionsBuilder = new OptionsEntryBuilder((byte) 2);
                                optionsBuilder.items = Collections.EMPTY_LIST;
                                optionsBuilder.mergeFrom(current);
                            }
                            OptionsEntry parsedOptions = (OptionsEntry) input.readMessage(OptionsEntry.PARSER, registry);
                            this.options = parsedOptions;
                            if (optionsBuilder != null) {
                                optionsBuilder.mergeFrom(parsedOptions);
                                this.options = optionsBuilder.build();
                            }
                            this.bitField0 |= 2;
                            continue;
                        }
                        // Any other tag is copied into the unknown-field buffer; when that helper
                        // returns false, the loop ends as it does at tag 0.
                        if (parseUnknownField(input, unknownOutput, registry, m)) {
                            continue;
                        }
                    }
                    done = 1;
                } catch (MessageParseException e) {
                    // The partly built message travels with the exception, so the caller can
                    // inspect what was read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    // Plain I/O errors are rewrapped as MessageParseException with the same text.
                    MessageParseException exception = new MessageParseException(e.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            } catch (Throwable th) {
                if ((mutableBits & 1) == 1) {
                    this.rules = Collections.unmodifiableList(this.rules);
                }
                if ((mutableBits & 2) == 2) {
                    this.filters = Collections.unmodifiableList(this.filters);
                }
                if ((mutableBits & 4) == 4) {
                    this.sources = Collections.unmodifiableList(this.sources);
                }
                try {
                    unknownOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    // Unknown bytes are taken from the collector even if flushing failed.
                    this.unknownFields = collector.toByteBlock();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        if ((mutableBits & 1) == 1) {
            // Lists built during parsing become unmodifiable; untouched ones are still the shared
            // empty list.
            this.rules = Collections.unmodifiableList(this.rules);
        }
        if ((mutableBits & 2) == 2) {
            this.filters = Collections.unmodifiableList(this.filters);
        }
        if ((mutableBits & 4) == 4) {
            this.sources = Collections.unmodifiableList(this.sources);
        }
        try {
            unknownOutput.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = collector.toByteBlock();
        }
        makeExtensionsImmutable();
    }

    @Override
    public final ProtoMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // Later calls answer from the cache without re-checking the children.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        for (int i = 0; i < this.rules.size(); i++) {
            if (!((RuleEntry) this.rules.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i2 = 0; i2 < this.filters.size(); i2++) {
            if (!((FilterEntry) this.filters.get(i2)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i3 = 0; i3 < this.sources.size(); i3++) {
            if (!((SourceEntry) this.sources.get(i3)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        // Settings is checked only when present; extensions are checked last.
        if (((this.bitField0 & 1) == 1) && !this.settings.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if (extensionsInitialized()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int serializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int total = 0;
        for (int i = 0; i < this.rules.size(); i++) {
            // Each list element adds its message size under its field number; optional submessages
            // count only when their presence bit is set.
            total += CodedOutput.messageSize(3, (ProtoMessage) this.rules.get(i));
        }
        for (int i2 = 0; i2 < this.filters.size(); i2++) {
            total += CodedOutput.messageSize(4, (ProtoMessage) this.filters.get(i2));
        }
        for (int i3 = 0; i3 < this.sources.size(); i3++) {
            total += CodedOutput.messageSize(5, (ProtoMessage) this.sources.get(i3));
        }
        if ((this.bitField0 & 1) == 1) {
            total += CodedOutput.messageSize(30, this.settings);
        }
        if ((this.bitField0 & 2) == 2) {
            total += CodedOutput.messageSize(32, this.options);
        }
        int withExtensions = extensionsSize() + total;
        // Extensions and the raw unknown bytes complete the total, which is cached for later
        // calls.
        int size = this.unknownFields.size() + withExtensions;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return SettingsMessageBuilder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        SettingsMessageBuilder builder = SettingsMessageBuilder.create();
        // The builder starts as a copy of this message's contents, filled in through mergeFrom.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        // Computing the size first fills the memoized sizes that the length-prefixed writes rely
        // on.
        serializedSize();
        FeedFetcher extensionWriter = new FeedFetcher(this);
        for (int i = 0; i < this.rules.size(); i++) {
            output.writeMessage(3, (ProtoMessage) this.rules.get(i));
        }
        for (int i2 = 0; i2 < this.filters.size(); i2++) {
            output.writeMessage(4, (ProtoMessage) this.filters.get(i2));
        }
        for (int i3 = 0; i3 < this.sources.size(); i3++) {
            output.writeMessage(5, (ProtoMessage) this.sources.get(i3));
        }
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(30, this.settings);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(32, this.options);
        }
        // Extensions are written after the regular fields and before the unknown bytes, through
        // writeFieldsUntil with limit 200.
        extensionWriter.writeFieldsUntil(200, output);
        // Unknown fields go out byte for byte as they were read.
        output.writeRawBytes(this.unknownFields);
    }
}
