package unnamed;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A seed chip's click: the chip's id becomes the selected one. */
public final class ItemSelection implements Function0<Unit> {
    public final long id;
    public final MutableLongState source;

    public ItemSelection(long id, MutableLongState source) {
        this.id = id;
        this.source = source;
    }

    @Override
    public Unit invoke() {
        this.source.setLongValue(this.id);
        return Unit.INSTANCE;
    }
}
