/*
 * A File with a mutable lastModified cache field that starts at -1.
 */
package unnamed;

import java.io.File;

public final class CachedLastModifiedFile extends File {
    public long cachedLastModified = -1;

    public CachedLastModifiedFile(File parent, String child) {
        super(parent, child);
    }
}
