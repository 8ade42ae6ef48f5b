/*
 * Lookup contract keyed by NodeKey, with three sets of known identifiers.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface EntryStore {
    EntryRecord find(NodeKey key);

    EntryField load(NodeKey key);

    Collection findAll(NodeKey key);

    Set names();

    Set ids();

    Set keys();
}
