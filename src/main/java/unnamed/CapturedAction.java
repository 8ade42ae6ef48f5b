package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A merged click callback; only kind 24 is in the build: a choice of FeedContentComposable's list
 * (kind 17) was picked, so the selection becomes its key.
 */
public final class CapturedAction implements Function0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public CapturedAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 24) {
            throw new IllegalStateException("CapturedAction kind " + this.kind + " is not in the build");
        }
        ((MutableState) this.second).setValue(((Map.Entry) this.first).getKey());
        return Unit.INSTANCE;
    }
}
