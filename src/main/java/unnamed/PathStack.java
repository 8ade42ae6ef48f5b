/*
 * Stack of sorted rs3 arrays, one per depth, starting from ROOT_PATH. push merges a PathSource's
 * r, its n() paths and its ContentList entries into the top array with insertSorted, puts r first,
 * and records the newly added paths in levels; pop drops the top depth and iteration reads only
 * the top array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class PathStack implements Iterable {
    public static final rs3[] EMPTY = new rs3[0];
    public static final PathOrder ORDER = new PathOrder();
    public static final PathComparator COMPARATOR = new PathComparator((byte) 2);
    public static final rs3[] ROOT_PATH = new rs3[]{rs3.r, rs3.s};
    /**
     * levels[d] holds the paths first added at depth d, sorted, or EMPTY; stacks[d] holds the full
     * array in effect at that depth.
     */
    public rs3[][] levels;
    public rs3[][] stacks;
    public int depth;

    // Returns the index of the path, or -(insertion point) - 1 when it is absent.
    public static final int binarySearch(rs3[] paths, int i, int i2, rs3 path) {
        // Searches [i, i2) by identity, then by COMPARATOR, so an equal-comparing object also
        // counts as found. With A < C < E at indexes 0 to 2, searching B in [1, 3) returns -2.
        int j = i;
        int m = i2 - 1;
        while (j <= m) {
            int n = (j + m) >>> 1;
            rs3 path2 = paths[n];
            if (path2 == path) {
                return n;
            }
            int pathComparator = COMPARATOR.compare(path2, path);
            if (pathComparator < 0) {
                j = n + 1;
            } else if (pathComparator <= 0) {
                return n;
            } else {
                m = n - 1;
            }
        }
        return -j - 1;
    }

    public static final rs3[] insertSorted(ArrayList arrayList, rs3 path, rs3[] paths) {
        // Slot 0 holds the root and is handled apart: a path with an equal i field replaces it.
        // Among the sorted rest, an identical object changes nothing, an equal-comparing one is
        // replaced, and a new one is inserted; each changed path is appended to arrayList.
        rs3 path2 = paths[0];
        if (path != path2) {
            if (path.i.equals(path2.i)) {
                arrayList.add(path);
                rs3[] replaced = (rs3[]) yr4.m(paths.length, paths);
                replaced[0] = path;
                return replaced;
            }
            int binarySearch = binarySearch(paths, 1, paths.length, path);
            if (binarySearch < 0 || path != paths[binarySearch]) {
                arrayList.add(path);
                if (binarySearch >= 0) {
                    rs3[] replaced2 = (rs3[]) yr4.m(paths.length, paths);
                    replaced2[binarySearch] = path;
                    return replaced2;
                }
                rs3[] m = (rs3[]) yr4.m(paths.length + 1, paths);
                // A binarySearch of -3 gives i = 3: entries from index 2 shift right by one and
                // path lands at index 2.
                int i = -binarySearch;
                System.arraycopy(m, i - 1, m, i, (m.length - (i - 1)) - 1);
                m[i - 1] = path;
                return m;
            }
        }
        return paths;
    }

    public PathStack() {
        this.levels = new rs3[10][];
        this.stacks = new rs3[10][];
        this.depth = 0;
        rs3[][] stacks = this.stacks;
        rs3[] root = ROOT_PATH;
        this.levels[0] = root;
        stacks[0] = root;
    }

    public final void pop() {
        // Nulls both top slots; at depth 0 nothing changes and FontLog.q gets the message.
        int i = this.depth;
        if (i > 0) {
            rs3[][] stacks = this.stacks;
            rs3[][] levels = this.levels;
            stacks[i] = null;
            levels[i] = null;
            this.depth = i - 1;
            return;
        }
        FontLog.q("Cannot over-pop the stack.");
    }

    @Override
    public final Iterator iterator() {
        return new PathIterator(this.stacks[this.depth]);
    }

    public final void push(PathSource pathSource) {
        ArrayList arrayList = new ArrayList(8);
        rs3 root = pathSource.r;
        rs3[] paths = insertSorted(arrayList, root, this.stacks[this.depth]);
        ArrayList children = pathSource.s;
        if (!(children == null || children.isEmpty())) {
            Iterator it = pathSource.n().iterator();
            while (it.hasNext()) {
                rs3 path = (rs3) it.next();
                if (path != root) {
                    paths = insertSorted(arrayList, path, paths);
                }
            }
        }
        if (pathSource.C()) {
            ContentList contentList = pathSource.q();
            // The value from ContentList.c is compared with ContentList.d on every step; a
            // mismatch throws ConcurrentModificationException.
            int modCount = ContentList.c(contentList);
            int i2 = 0;
            while (i2 < contentList.p) {
                if (ContentList.d(contentList) == modCount) {
                    if (!(i2 < contentList.p)) {
                        dr0.r("Iterated beyond the end of the ContentList.");
                        return;
                    }
                    rs3 path2 = contentList.i[i2].p;
                    i2++;
                    if (!(path2 == rs3.r || path2 == root)) {
                        paths = insertSorted(arrayList, path2, paths);
                    }
                } else {
                    throw new ConcurrentModificationException("ContentList was modified outside of this Iterator");
                }
            }
        }
        int i3 = this.depth + 1;
        this.depth = i3;
        // stacks goes through yr4.m with twice its length, and levels with the new stacks length.
        if (i3 >= this.stacks.length) {
            rs3[][] grow = this.stacks;
            this.stacks = (rs3[][]) yr4.m((grow.length * 2), grow);
            rs3[][] oldLevels = this.levels;
            this.levels = (rs3[][]) yr4.m(this.stacks.length, oldLevels);
        }
        if (arrayList.isEmpty()) {
            this.levels[this.depth] = EMPTY;
        } else {
            this.levels[this.depth] = (rs3[]) arrayList.toArray(new rs3[arrayList.size()]);
            rs3[] added = this.levels[this.depth];
            // A newly added root stays at index 0 and only the rest is sorted; otherwise the whole
            // list is sorted.
            if (added[0] == root) {
                Arrays.sort(added, 1, added.length, COMPARATOR);
            } else {
                Arrays.sort(added, COMPARATOR);
            }
        }
        // Move the root path to the front, keeping the rest sorted.
        if (root != paths[0]) {
            // If nothing was added, paths is still the lower level's array object, so it passes
            // through yr4.m before the in-place edits.
            if (arrayList.isEmpty()) {
                paths = (rs3[]) yr4.m(paths.length, paths);
            }
            rs3 path3 = paths[0];
            // Example, letters in COMPARATOR order: [D, A, C, R, X] with root R gives 2 here,
            // making [A, C, D, R, X]; R is then found at 3, so the result is [R, A, C, D, X].
            int binarySearch = (-binarySearch(paths, 1, paths.length, path3)) - 2;
            System.arraycopy(paths, 1, paths, 0, binarySearch);
            paths[binarySearch] = path3;
            System.arraycopy(paths, 0, paths, 1, binarySearch(paths, 0, paths.length, root));
            paths[0] = root;
        }
        this.stacks[this.depth] = paths;
    }
}
