/*
 * Wraps a shared MutableDoubleState and a level byte as a Kotlin Function0, so each call from a
 * Compose onClick writes that level's fraction into the state.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A contrast segment's click: level 0 sets 0.0, level 1 sets 0.5, level 2 sets 1.0. */
public final class ClickableProgress implements Function0<Unit> {
    public final MutableDoubleState state;
    public final byte level;

    public ClickableProgress(MutableDoubleState state, byte level) {
        this.state = state;
        this.level = level;
    }

    @Override
    public Unit invoke() {
        // The byte widens to double before multiplying, so level 2 gives exactly 1.0.
        this.state.setDoubleValue(this.level * 0.5);
        return Unit.INSTANCE;
    }
}
