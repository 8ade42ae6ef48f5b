package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click callback over a captured action; kind 5 is the Mastodon sign-in panel's back-to-feed button. */
public final class CallbackLambda implements Function0<Unit> {
    public final Function0 action;
    public final byte kind;

    public CallbackLambda(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
