package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A merged toggle callback; only kind 28 is in the build: it flips a Boolean state (the sort
 * direction of SortOrderContent). The toggle button's new value is that flipped value.
 */
public final class ToggleLambda implements Function1 {
    public final MutableState state;
    public final byte kind;

    public ToggleLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        if (this.kind != 28) {
            throw new IllegalStateException("ToggleLambda kind " + this.kind + " is not in the build");
        }
        this.state.setValue(!(Boolean) this.state.getValue());
        return Unit.INSTANCE;
    }
}
