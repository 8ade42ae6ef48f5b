package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 0: the click on an About entry (ItemContentRenderer case 0) hands the entry's route to the page's onClick. */
public final class ItemClickAction implements Function0<Unit> {
    private final Function1 onClick;
    private final AboutItem entry;
    private final byte kind;

    public ItemClickAction(Function1 onClick, AboutItem entry, byte kind) {
        this.onClick = onClick;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.onClick.invoke(this.entry.onClick);
        return Unit.INSTANCE;
    }
}
