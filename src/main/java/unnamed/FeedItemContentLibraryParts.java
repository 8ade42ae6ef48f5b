// FeedItemContent's kind 4 (and its default): the navigation back-stack entry decoration of
// androidx.navigation3 (library code: each entry wraps the state built so far), moved unchanged out
// of the merged class with its constructor; no app code reaches it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

final class FeedItemContentLibraryParts implements ComposableFunction3 {
    public final byte kind;
    public final Object context;
    public final Object item;
    public final Object settings;
    public final MutableStateValue state;
    public final Object scope;
    public final Object callback;

    /**
     * Fixes kind at 4, which the switch sends to its default branch; the set becomes item, the
     * object settings, the second set scope, the list callback and the screen state context.
     */
    public FeedItemContentLibraryParts(Set set, Object obj, Set set2, MutableStateValue stateValue, List list, ScreenState screenState) {
        kind = 4;
        item = set;
        settings = obj;
        scope = set2;
        state = stateValue;
        callback = list;
        context = screenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final MutableStateValue stateHolder = state;
        Object obj4 = settings;
        Unit unit = Unit.INSTANCE;
        ScopeStyle scopeStyle = ComposerEmpty.EMPTY;
        Object context = this.context;
        Object obj5 = callback;
        Object obj6 = scope;
        Object obj7 = item;
        switch (kind) {

            default:
                Set set = (Set) obj7;
                Set set2 = (Set) obj6;
                List list = (List) obj5;
                ScreenState screenState = (ScreenState) context;
                Composer composer4 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                Composer2 content = (Composer2) composer4;
                // The changed mask comes in as the third argument; the body runs unless its low
                // bits mark nothing changed and the composer allows a skip, in which case
                // skipToGroupEnd keeps the last output.
                if (content.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // The bitwise or evaluates all four changed checks, never stopping at the
                    // first true one.
                    boolean showFeedTitles = content.changedInstance(set) | content.changedInstance(obj4) | content.changedInstance(set2) | content.changed(stateHolder);

                    MutableStateValue showFeedTitles1 = stateHolder;
                    Object feedId = content.rememberedValue();
                    // A new SwitchLambda is built when any input changed, or on first composition
                    // when the remembered slot still holds the EMPTY marker.
                    if (showFeedTitles || feedId == scopeStyle) {
                        feedId = new SwitchLambda(set, obj4, set2, showFeedTitles1, (byte) 2);
                        content.updateRememberedValue(feedId);
                    }
                    SortDropdown.effect(obj4, (BodyParser) feedId, (Composer) content);

                    // Every path through this group closes it with endGroup before the resulting
                    // state is rendered.
                    content.startReplaceGroup(358947325);
                    // Distinct entries, in their first order
                    List items;
                    // For random-access lists an index loop keeps the first of each equal entry,
                    // so [a, b, a, c] gives [a, b, c]; other lists go through
                    // ListUtilsKt.distinct.
                    if (list instanceof RandomAccess) {
                        DistinctFilter distinctFilter = new DistinctFilter(list.size());
                        ArrayList arrayList = new ArrayList(list.size());
                        int size = list.size();
                        for (int i9 = 0; i9 < size; i9++) {
                            Object next = list.get(i9);
                            if (distinctFilter.add(next)) {
                                arrayList.add(next);
                            }
                        }
                        items = arrayList;
                    } else {
                        items = ListUtilsKt.distinct(list);
                    }

                    // With no entries the base screen state renders as it is, with no wrapping.
                    if (items.isEmpty()) {
                        content.endGroup(false);
                        screenState.render(0, content);
                    } else {
                        // Each entry wraps the state built so far, starting from the last one
                        ListIterator listIterator = items.listIterator(items.size());
                        ScreenState backStack = screenState;
                        // Walking from last to first leaves the first entry outermost: for entries
                        // [A, B] over base S, B wraps S into S1, then A wraps S1 into S2, and S2
                        // is what renders.
                        while (listIterator.hasPrevious()) {
                            ContentWrapper entry = (ContentWrapper) listIterator.previous();
                            ScreenState feedId1 = backStack;
                            // Each remembered composable gets its entry and the state it wraps, so
                            // it can draw that state inside itself.
                            backStack = new ScreenState(feedId1, ComposableLambda.rememberLambda(-330823412, new FeedContentComposable(entry, feedId1, (byte) 10), content));
                        }
                        content.endGroup(false);
                        backStack.render(0, content);
                    }
                } else {
                    content.skipToGroupEnd();
                }
                return unit;
        }
    }
}
