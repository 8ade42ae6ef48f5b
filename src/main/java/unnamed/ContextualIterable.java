/*
 * Pairs an upstream we5 with a non-null l02 context. Each iterator() call creates a fresh ka6 over
 * this pair.
 */
package unnamed;

import java.util.Iterator;

public final class ContextualIterable implements we5 {
    public final we5 upstream;
    public final l02 context;

    public ContextualIterable(we5 upstream, l02 context) {
        super();
        context.getClass();
        this.upstream = upstream;
        this.context = context;
    }

    @Override
    public final Iterator iterator() {
        return new ka6(this);
    }
}
