/*
 * Acts as the content lambda for one lazy-list item. Given the item scope, index, composer and
 * change flags, it fills in the missing change bits and asks the composer whether this item must
 * run. It then either skips to the group end, or reads the item at that index from items and emits
 * a single row inside a replace group. The row's click action is kept with rememberedValue and is
 * rebuilt only when its inputs change or nothing is stored yet. items and content are captured at
 * construction and read on every call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Renders the item at the given index. caseIndex 0 renders the About page's entries (AboutItem rows), and any other value
 * renders id and label pairs.
 */
public final class ItemContentRenderer implements Function4 {
    public final byte caseIndex;
    /**
     * Read by index in both branches, so the index must be within bounds. Elements must be
     * AboutItem in case 0 and a Pair of two numbers otherwise.
     */
    public final List items;
    /**
     * A Function1 click handler in case 0, and otherwise a MutableLongState that holds the
     * selected id.
     */
    public final Object content;

    public ItemContentRenderer(List items, Object content, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        switch (this.caseIndex) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                Function1 onClick = (Function1) this.content;
                // If neither bit of mask 6 is set, bit 4 or 2 is filled in from
                // composer.changed(itemScope). The index fills bit 32 or 16 the same way.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // When composer.shouldExecute declines, composer.skipToGroupEnd runs and no item content is emitted.
                if (!composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    Object item = this.items.get(index);
                    // Keeps the flag values 2 through 64 (mask 126) for the renderEntry call
                    // below.
                    int shifted = flags & 126;
                    AboutItem entry = (AboutItem) item;
                    // startReplaceGroup opens the group that endReplaceGroup closes; the two must stay paired on this
                    // path.
                    composer.startReplaceGroup(-208911584);
                    int label = entry.titleRes;
                    ImageVector graphic = entry.icon;
                    // The non-short-circuit | makes both change checks run every time, since each
                    // one also records its argument in the composer.
                    boolean changed = composer.changed(onClick) | composer.changedInstance(entry);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ItemClickAction(onClick, entry, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    // (shifted << 6) & 7168 moves flag values 16, 32 and 64 to 1024, 2048 and
                    // 4096, so a changed index (32) arrives as 2048; 24576 is always ORed in.
                    Coroutines.renderEntry(null, label, graphic, index, 3, (Function0) remembered, composer, (shifted << 6) & 7168 | 24576);
                    composer.endReplaceGroup();
                    break;
                }
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                MutableLongState progressSource = (MutableLongState) this.content;
                if ((flags & 6) == 0) {
                    flags |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // The first argument is false only when bits 2, 16 and 128 are all set and bit 1
                // is clear. For example, flags 146 gives false, while 18 (both inputs unchanged,
                // bit 128 clear) gives true.
                if (!composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    Pair pair = (Pair) this.items.get(index);
                    composer.startReplaceGroup(-271006324);
                    long id = ((Number) pair.getFirst()).longValue();
                    int labelRes = ((Number) pair.getSecond()).intValue();
                    // The id goes into the upper 32 bits before it is passed to
                    // SelectableRow.render; an id of 3 becomes 12884901888.
                    long shiftedId = id << 32;
                    // The row is selected when the state's current long equals this item's id.
                    boolean selected = progressSource.getLongValue() == id;
                    String label = StringResources_androidKt.stringResource(labelRes, composer, 0);
                    // The selection action is keyed on the id alone, so a new ItemSelection is
                    // built only when the id changes or the slot is empty.
                    boolean changed = composer.changed(id);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ItemSelection(id, progressSource);
                        composer.updateRememberedValue(remembered);
                    }
                    SelectableRow.render(shiftedId, selected, label, (Function0) remembered, composer, 0);
                    composer.endReplaceGroup();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
