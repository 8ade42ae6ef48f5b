/*
 * Replaces one Boolean field of the FetchOptions held in a MutableState and then notifies the
 * caller. invoke reads the current options from second and copies them with the field chosen by
 * kind set to the switch's value. It writes the copy back to the state, and only after that calls
 * the Function0 in first. Every other field keeps its old value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A merged switch callback; kinds 2 to 6 are the toggles of FeedContentComposable case 18 (the
 * fetch options): the switch's new value goes into the options (2 full articles, 3 enabled,
 * 4 exclude replies, 5 require a link, 6 require an image), then onUpdate runs.
 */
public final class FetchOptionCallback implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public FetchOptionCallback(byte kind, Object onUpdate, Object options) {
        this.kind = kind;
        this.first = onUpdate;
        this.second = options;
    }

    @Override
    public final Object invoke(Object value) {
        // A null or non-Boolean argument throws here, before the state is read.
        boolean on = (Boolean) value;
        MutableState options = (MutableState) this.second;
        FetchOptions o = (FetchOptions) options.getValue();
        switch (this.kind) {
            case 2:
                o = new FetchOptions(o.platform, on, o.sourceEnabled, o.excludeReplies, o.requireLink, o.requireImage);
                break;
            case 3:
                o = new FetchOptions(o.platform, o.fetchFullArticles, on, o.excludeReplies, o.requireLink, o.requireImage);
                break;
            case 4:
                o = new FetchOptions(o.platform, o.fetchFullArticles, o.sourceEnabled, on, o.requireLink, o.requireImage);
                break;
            case 5:
                o = new FetchOptions(o.platform, o.fetchFullArticles, o.sourceEnabled, o.excludeReplies, on, o.requireImage);
                break;
            case 6:
                o = new FetchOptions(o.platform, o.fetchFullArticles, o.sourceEnabled, o.excludeReplies, o.requireLink, on);
                break;
            default:
                // The state is left untouched here, because the throw comes before setValue.
                throw new IllegalStateException("FetchOptionCallback kind " + this.kind + " is not in the build");
        }
        // The write comes before onUpdate, so onUpdate sees the new options. For example, kind 4
        // with true changes only excludeReplies.
        options.setValue(o);
        ((Function0) this.first).invoke();
        return Unit.INSTANCE;
    }
}
