/*
 * Read-only iterator tied to a ViewTable. The constructor captures the table, a start index, a key
 * and the table's version at that moment, and remove always throws UnsupportedOperationException,
 * so nothing can be removed through it.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, SizedIterator {
    public final ViewTable table;
    public final int expectedVersion;
    public final int index;
    public int position;
    public final ViewKey key;

    public ReadOnlyIterator(ViewTable viewTable, int i, Scope scope, ViewKey viewKey) {
        this.table = viewTable;
        this.index = i;
        this.key = viewKey;
        this.expectedVersion = viewTable.version;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
