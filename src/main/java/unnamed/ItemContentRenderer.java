package unnamed;

import java.util.List;

/**
 * Renders the item at the given index. caseIndex 0 renders EntryItem rows, and any other value
 * renders id and label pairs.
 */
public final class ItemContentRenderer implements ComposableFunction4 {
    public final byte caseIndex;
    public final List items;
    public final Object content;

    public ItemContentRenderer(List list, Object obj, byte b) {
        this.caseIndex = b;
        this.items = list;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0: {
                yw2 itemScope = (yw2) obj;
                int index = ((Number) obj2).intValue();
                x12 composer = (x12) obj3;
                int flags = ((Number) obj4).intValue();
                BodyParser onClick = (BodyParser) this.content;
                // If neither bit of mask 6 is set, bit 4 or 2 is filled in from
                // composer.g(itemScope). The index fills bit 32 or 16 the same way.
                if ((flags & 6) == 0) {
                    flags |= composer.g(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.e(index) ? 32 : 16;
                }
                // When composer.T declines, composer.W runs and no item content is emitted.
                if (!composer.T(flags & 1, (flags & 147) != 146)) {
                    composer.W();
                    break;
                } else {
                    Object item = this.items.get(index);
                    int shifted = flags & 126;
                    EntryItem entry = (EntryItem) item;
                    // c0 opens the group that r(false) closes; the two must stay paired on this
                    // path.
                    composer.c0(-208911584);
                    int label = entry.label;
                    Graphic graphic = entry.graphic;
                    boolean changed = composer.g(onClick) | composer.i(entry);
                    Object remembered = composer.O();
                    // The click action is rebuilt when onClick or the entry changes, or when the
                    // slot still holds the empty sentinel.
                    if (changed || remembered == ComposeSentinels.empty) {
                        remembered = new ItemClickAction(onClick, entry, (byte) 0);
                        composer.m0(remembered);
                    }
                    // Flag bits move up by 6 and are masked to 7168. For example, bit 32 becomes
                    // 2048, which ORed with 24576 gives 26624.
                    Coroutines.renderEntry(null, label, graphic, index, 3, (Provider2) remembered, composer, (shifted << 6) & 7168 | 24576);
                    composer.r(false);
                    break;
                }
            }
            default: {
                yw2 itemScope = (yw2) obj;
                int index = ((Number) obj2).intValue();
                x12 composer = (x12) obj3;
                int flags = ((Number) obj4).intValue();
                ProgressSource progressSource = (ProgressSource) this.content;
                if ((flags & 6) == 0) {
                    flags |= composer.g(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.e(index) ? 32 : 16;
                }
                if (!composer.T(flags & 1, (flags & 147) != 146)) {
                    composer.W();
                    break;
                } else {
                    ResultPair pair = (ResultPair) this.items.get(index);
                    composer.c0(-271006324);
                    long id = ((Number) pair.first).longValue();
                    int labelRes = ((Number) pair.second).intValue();
                    // The id moves into the upper 32 bits; id 5 becomes 21474836480.
                    long shiftedId = id << 32;
                    // A row is selected when the source's selectedId equals this row's id.
                    boolean selected = progressSource.selectedId() == id;
                    String label = StringResources.lookup(labelRes, composer);
                    // The selection action is rebuilt only when the id changes.
                    boolean changed = composer.f(id);
                    Object remembered = composer.O();
                    if (changed || remembered == ComposeSentinels.empty) {
                        remembered = new ItemSelection(id, progressSource);
                        composer.m0(remembered);
                    }
                    SelectableRow.render(shiftedId, selected, label, (Provider2) remembered, composer, 0);
                    composer.r(false);
                    break;
                }
            }
        }
        return vh6.a;
    }
}
