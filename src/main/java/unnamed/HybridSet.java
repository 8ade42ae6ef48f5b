/*
 * A set whose storage field changes type with count: the element itself, an Object[] whose length
 * equals count, or a LinkedHashSet. Every method branches on count alone, so count and storage
 * must always change together. add promotes the storage at two and at five elements, and clear
 * resets it to the empty form.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

// Holds one element directly, two to four in an array, and five or more in a LinkedHashSet.
public final class HybridSet extends AbstractSet {
    public static final int EMPTY_STATE = 0;
    public Object storage;
    public int count;

    @Override
    public final boolean add(Object element) {
        int count = this.count;
        if (count != 0) {
            Object current = this.storage;
            if (count == 1) {
                // A duplicate of the single element is rejected before any array is built.
                if (ColorUtils.areEqual(current, element)) {
                    return false;
                }
                // Two elements become a two-slot array that keeps insertion order.
                this.storage = new Object[]{this.storage, element};
            } else if (count < 5) {
                current.getClass();
                Object[] array = (Object[]) current;
                if (ArrayUtils.contains(element, array)) {
                    return false;
                }
                int size = this.count;
                Object replacement;
                // Example: adding e to [a, b, c, d] moves all four into a LinkedHashSet sized for
                // them and then adds e, giving count 5. Adding c to [a, b] gives [a, b, c]
                // instead.
                if (size == 4) {
                    Object[] copy = Arrays.copyOf(array, array.length);
                    LinkedHashSet set = new LinkedHashSet(CollectionCapacity.mapCapacity(copy.length));
                    replacement = set;
                    ArrayUtils.toCollection(copy, set);
                    set.add(element);
                } else {
                    // Growing by exactly one slot keeps the array length equal to count.
                    Object[] copy = Arrays.copyOf(array, size + 1);
                    replacement = copy;
                    copy[copy.length - 1] = element;
                }
                this.storage = replacement;
            } else {
                current.getClass();
                // A duplicate leaves count unchanged, because the method returns before the
                // increment.
                if (!BasicCredentials.asMutableSet(current).add(element)) {
                    return false;
                }
            }
        } else {
            this.storage = element;
        }
        // Reached only for a new element; every duplicate path returns false first.
        this.count += 1;
        return true;
    }

    @Override
    public final void clear() {
        this.storage = null;
        this.count = EMPTY_STATE;
    }

    @Override
    public final boolean contains(Object element) {
        int count = this.count;
        if (count == EMPTY_STATE) {
            return false;
        } else {
            if (count == 1) {
                return ColorUtils.areEqual(this.storage, element);
            } else {
                Object current = this.storage;
                if (count < 5) {
                    current.getClass();
                    // Counts from 2 to 4 search the array linearly.
                    return ArrayUtils.contains(element, (Object[]) current);
                } else {
                    current.getClass();
                    return ((Set) current).contains(element);
                }
            }
        }
    }

    @Override
    public final Iterator iterator() {
        int count = this.count;
        if (count == EMPTY_STATE) {
            return Collections.EMPTY_SET.iterator();
        } else {
            Object current = this.storage;
            if (count == 1) {
                return new SingletonIterator((byte) 1, current);
            } else if (count < 5) {
                current.getClass();
                Object[] array = (Object[]) current;
                // Iterating the whole array is enough because its length always equals count.
                return new ArrayIterator(array);
            } else {
                current.getClass();
                return BasicCredentials.asMutableSet(current).iterator();
            }
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
