package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A merged toggle callback; kinds 28 and 1 are in the build: each flips a Boolean state (28: the
 * sort direction of SortOrderContent; 1: the Feed tab's search toggle). The toggle button's new
 * value is that flipped value.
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
        if (this.kind != 28 && this.kind != 1) {
            throw new IllegalStateException("ToggleLambda kind " + this.kind + " is not in the build");
        }
        this.state.setValue(!(Boolean) this.state.getValue());
        return Unit.INSTANCE;
    }
}
