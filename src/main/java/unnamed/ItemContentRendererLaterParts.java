// App body of ItemContentRenderer (a merged class) whose job is not in the build yet: case 0, the
// EntryItem rows (three entries with a label, a graphic and a click; notes: the About entries, J13,
// issue 16). It goes back into ItemContentRenderer.invoke when that job comes in.
package unnamed;

import java.util.List;

final class ItemContentRendererLaterParts implements ComposableFunction4 {
    public final byte caseIndex;
    public final List items;
    public final Object content;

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
        }
        return vh6.a;
    }
}
