/*
 * A two-argument function object whose branch is picked by a kind byte, working over a list; both
 * are fixed at construction. Kind 0 takes the receiver as an x12 and the argument as int flag
 * bits, then either runs each p02 in the list inside its own keyed group or calls W. Every other
 * kind searches a CharSequence from a start index for the earliest position where any listed
 * string occurs. It returns an mb4 of that position and the match length, or null when nothing
 * matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListContentLambda implements p02 {
    /**
     * Selects the branch in x: 0 is the grouping branch and every other value is the search
     * branch.
     */
    public final byte kind;
    public final List items;

    public ListContentLambda(List list, byte b) {
        this.kind = b;
        this.items = list;
    }

    @Override
    public final Object x(Object receiver, Object argument) {
        byte kind = this.kind;
        List list = this.items;
        switch (kind) {
            case 0:
                rn0 composer = (rn0) receiver;
                int changed = (Integer) argument;
                // Only the two low bits are read, and shouldRun is false only when they are
                // exactly 2. So 2 gives shouldRun false and forced 0, while 3 gives true and 1.
                boolean shouldRun = (changed & 3) != 2;
                int forced = changed & 1;
                x12 impl = (x12) composer;
                if (impl.T(forced, shouldRun)) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        p02 content = (p02) list.get(i);
                        // impl.U is read again on every pass, before g0 runs, and its Long hash
                        // becomes the key recorded through v36.o with p50.D.
                        int hashCode = Long.hashCode(impl.U);
                        mm0 factory = p50.z;
                        impl.g0();
                        // impl.T picks between l with factory p50.z and p0. Either way the key is
                        // recorded next, then the item runs with 0, and r(true) closes the pass.
                        if (impl.T) {
                            impl.l(factory);
                        } else {
                            impl.p0();
                        }
                        Integer key = hashCode;
                        v36.o(impl, p50.D, key);
                        content.x(impl, 0);
                        impl.r(true);
                    }
                } else {
                    impl.W();
                }
                return vh6.a;
            default:
                // Finds the first occurrence of any of the strings, returning its index and length.
                CharSequence charSequence = (CharSequence) receiver;
                int intValue = ((Number) argument).intValue();
                // getClass throws NullPointerException for a null receiver before any search
                // starts.
                charSequence.getClass();
                mb4 found = null;
                // A one-string list goes straight to kv5.m0, and a negative result leaves found
                // null.
                if (list.size() == 1) {
                    String single = (String) hi0.J0(list);
                    int index = kv5.m0(charSequence, single, intValue, false, 4);
                    if (index >= 0) {
                        found = new mb4(Integer.valueOf(index), single);
                    }
                } else {
                    // A negative start is clamped to 0, then each position of the cf2 range is
                    // tried in order.
                    if (intValue < 0) {
                        intValue = 0;
                    }
                    af2 range = new cf2(intValue, charSequence.length(), 1);
                    if (charSequence instanceof String) {
                        int step = range.q;
                        int last = range.p;
                        if ((step > 0 && intValue <= last) || (step < 0 && last <= intValue)) {
                            while (true) {
                                Iterator it = list.iterator();
                                Object match;
                                while (true) {
                                    if (it.hasNext()) {
                                        match = it.next();
                                        String candidate = (String) match;
                                        // At one position the candidates are tried in list order
                                        // and the first match wins. With list ["b", "bc"] and text
                                        // "abc" from 0, the result is index 1 with length 1, not
                                        // the longer match.
                                        if (candidate.regionMatches(0, (String) charSequence, intValue, candidate.length())) {
                                            break;
                                        }
                                    } else {
                                        match = null;
                                        break;
                                    }
                                }
                                String matched = (String) match;
                                if (matched == null) {
                                    // Stops once the range's last position p has been tried
                                    // without a match, leaving found null.
                                    if (intValue == last) {
                                        break;
                                    }
                                    intValue += step;
                                } else {
                                    found = new mb4(Integer.valueOf(intValue), matched);
                                    break;
                                }
                            }
                        }
                    } else {
                        int step = range.q;
                        int last = range.p;
                        if ((step > 0 && intValue <= last) || (step < 0 && last <= intValue)) {
                            while (true) {
                                Iterator it = list.iterator();
                                Object match;
                                while (true) {
                                    if (it.hasNext()) {
                                        match = it.next();
                                        String candidate = (String) match;
                                        // Non-String sequences use the same scan but compare each
                                        // candidate through kv5.v0 instead of regionMatches.
                                        if (kv5.v0(candidate, 0, charSequence, intValue, candidate.length(), false)) {
                                            break;
                                        }
                                    } else {
                                        match = null;
                                        break;
                                    }
                                }
                                String matched = (String) match;
                                if (matched == null) {
                                    if (intValue == last) {
                                        break;
                                    }
                                    intValue += step;
                                } else {
                                    found = new mb4(Integer.valueOf(intValue), matched);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (found != null) {
                    // Rebuilds the pair so its second part is the matched string's length rather
                    // than the string.
                    return new mb4(found.i, Integer.valueOf(((String) found.p).length()));
                }
                return null;
        }
    }
}
