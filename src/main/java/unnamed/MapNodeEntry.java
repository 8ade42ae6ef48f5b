/*
 * Lets an iterator hand out entries whose setValue also updates the backing builder and leaves the
 * iterator usable afterwards.
 */
package unnamed;

/**
 * Entry of a map being iterated; setting the value writes it back to the builder.
 */
public final class MapNodeEntry extends SimpleMapEntry implements MutableEntryMarker {

    public final ArrayIterator owner;
    public Object value;

    public MapNodeEntry(ArrayIterator owner, Object key, Object value) {
        super(key, value, (byte) 1);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        BuilderIterator tree = (BuilderIterator) this.owner.parent;
        MapBuilder entries = tree.builder;
        // Only keys still in the builder are written back; for a removed key, only this entry's
        // own value changes.
        if (entries.containsKey(this.key)) {
            if (tree.hasCurrent) {
                if (!tree.hasCurrent) {
                    Failures.throwUnsupported();
                    return null;
                }

                NodeCursor[] buffers = (NodeCursor[]) tree.path;
                NodeCursor buffer = buffers[tree.pathIndex];
                // The element under the cursor is read before put, because put may rebuild nodes;
                // the path is then reset from that element's hash so iteration resumes at the same
                // element.
                Object root = buffer.buffer[buffer.index];

                entries.put(this.key, newValue);
                tree.resetPath(root != null ? root.hashCode() : 0, entries.root,
                        root, 0, 0, false);
            } else {
                entries.put(this.key, newValue);
            }
            // Taking on the builder's new modCount keeps the iterator from treating this write as
            // a concurrent change.
            tree.expectedModCount = entries.modCount;
        }
        return oldValue;
    }
}
