/*
 * Picks an iterator by kind: 0 an Object array, 1 an Iterable, 2 a stored Iterator, 3 a single
 * value, 4 a CharSequence, 5 another we5, anything else a ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

public final class IterableWrapper implements we5 {
    public final byte kind;
    public final Object source;

    public IterableWrapper(we5 sequence) {
        // This constructor always uses kind 5, and getClass() throws NullPointerException early if
        // sequence is null.
        this.kind = (byte) 5;
        sequence.getClass();
        this.source = sequence;
    }

    public IterableWrapper(byte kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new p1((Object[]) this.source);
            case 1:
                return ((Iterable) this.source).iterator();
            case 2:
                // The same Iterator object is returned on every call, so a second pass resumes
                // where the first stopped.
                return (Iterator) this.source;
            case 3:
                return new SingletonIterator((byte) 0, this.source);
            case 4:
                return new CharSequenceIterator((CharSequence) this.source);
            case 5:
                return new WrapperIterator(this);
            default: {
                ViewGroup group = (ViewGroup) this.source;
                group.getClass();
                return new p1((byte) 7, group);
            }
        }
    }
}
