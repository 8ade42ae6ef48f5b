/*
 * Produces a text description for a feed entry. With kind 28 the payload is cast to a SyndEntry
 * and its Media RSS module is looked up. The description comes from the module's own metadata,
 * else from the first media content, else from the first media group whose metadata has a
 * non-blank description. When nothing is found, including when the entry has no such module, an
 * empty string is returned. Any throwable raised on the way is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import com.rometools.modules.mediarss.MediaEntryModule;
import com.rometools.modules.mediarss.types.MediaContent;
import com.rometools.modules.mediarss.types.MediaGroup;
import com.rometools.modules.mediarss.types.Metadata;
import com.rometools.rome.feed.synd.SyndEntry;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Runs one of many small actions selected by kind. The payload's runtime type must match what that
 * case casts to, or a ClassCastException is thrown. The library cases (0-27 and the old default,
 * which treated the payload as a Callable) moved to ValueSupplierLibraryParts; any other kind
 * throws IllegalStateException.
 */
public final class ValueSupplier implements Function0<Object> {

    /**
     * Selects the switch case in invoke; only 28 is handled here.
     */
    public final byte kind;

    public final Object payload;

    /**
     * kind and payload are stored as given; nothing ties the payload type to the kind until invoke
     * casts it.
     */
    public ValueSupplier(byte kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            byte kind = this.kind;
            String empty = "";
            int groupIndex = 0;
            Object payload = this.payload;
            switch (kind) {
                case 28:
                    {
                        // getModule is keyed by the Media RSS namespace URI, and a null result
                        // skips both fallback searches and yields the empty string.
                        MediaEntryModule module = (MediaEntryModule) ((SyndEntry) payload)
                                .getModule("http://search.yahoo.com/mrss/");
                        Metadata metadata;
                        String description;
                        // The assignments inside this condition set description from the module
                        // metadata when each step is non-null. A blank but non-null module
                        // description is therefore returned as is, without the fallbacks.
                        if (module == null || (metadata = module.getMetadata()) == null
                                || (description = metadata.getDescription()) == null) {
                            if (module != null) {
                                MediaContent[] mediaContents = module.getMediaContents();
                                if (mediaContents != null) {
                                    int length = mediaContents.length;
                                    int contentIndex = 0;
                                    MediaContent content;
                                    // Scans linearly for the first content whose metadata has a
                                    // non-blank description, and content is null if the array ends
                                    // first. For example, contents with no metadata, then "  ",
                                    // then "Clip" stop at index 2 and yield "Clip".
                                    while (true) {
                                        if (contentIndex >= length) {
                                            content = null;
                                            break;
                                        }
                                        content = mediaContents[contentIndex];
                                        Metadata contentMetadata = content.getMetadata();
                                        if (contentMetadata != null) {
                                            String contentDescription = contentMetadata.getDescription();
                                            if (contentDescription != null && !StringsKt.isBlank(contentDescription)) {
                                                break;
                                            }
                                        }
                                        contentIndex++;
                                    }
                                    if (content != null) {
                                        // Metadata is read again from the chosen content, and the
                                        // scan has already checked that it is non-null.
                                        Metadata contentMetadata = content.getMetadata();
                                        if (contentMetadata != null) {
                                            description = contentMetadata.getDescription();
                                        } else {
                                            description = null;
                                        }
                                    } else {
                                        description = null;
                                    }
                                } else {
                                    description = null;
                                }
                            } else {
                                description = null;
                            }
                            // Groups are searched only when neither the module nor any content
                            // supplied a description, so a content match wins over a group match.
                            if (description == null) {
                                if (module != null) {
                                    MediaGroup[] mediaGroups = module.getMediaGroups();
                                    if (mediaGroups != null) {
                                        int length = mediaGroups.length;
                                        MediaGroup group;
                                        // Same scan as for contents, but over media groups.
                                        while (true) {
                                            if (groupIndex >= length) {
                                                group = null;
                                                break;
                                            }
                                            group = mediaGroups[groupIndex];
                                            Metadata groupMetadata = group.getMetadata();
                                            if (groupMetadata != null) {
                                                String groupDescription = groupMetadata.getDescription();
                                                if (groupDescription != null && !StringsKt.isBlank(groupDescription)) {
                                                    break;
                                                }
                                            }
                                            groupIndex++;
                                        }
                                        if (group != null) {
                                            Metadata groupMetadata = group.getMetadata();
                                            if (groupMetadata != null) {
                                                description = groupMetadata.getDescription();
                                            } else {
                                                description = null;
                                            }
                                        } else {
                                            description = null;
                                        }
                                    } else {
                                        description = null;
                                    }
                                } else {
                                    description = null;
                                }
                            }
                        }
                        // A description still null after all three sources maps to the empty
                        // string.
                        return description != null ? description : empty;
                    }
                default:
                    throw new IllegalStateException("Unexpected kind: " + kind);
            }
        } catch (Throwable thrown) {
            // Catching Throwable sends ClassCastException, IllegalStateException and any checked
            // exception through sneakyThrow, which throws the same object. The outer throw is
            // never reached, but it lets the method compile without a return.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
