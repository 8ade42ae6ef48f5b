package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.eltato.feeder.data.content.FeedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 6: the restart block of UiHelpers.ScreenContent, which calls it again with the same values. */
public final class ScreenLambdas implements Function2<Composer, Integer, Unit> {
    private final FeedPreferences callback;
    private final FeedRepository ioDispatch;
    private final ArticleListFlows flows;
    private final int changed;
    private final byte kind;

    public ScreenLambdas(FeedPreferences callback, FeedRepository ioDispatch, ArticleListFlows flows, int changed, byte kind) {
        this.callback = callback;
        this.ioDispatch = ioDispatch;
        this.flows = flows;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        if (kind != 6) {
            throw new IllegalStateException("ScreenLambdas kind " + kind);
        }
        UiHelpers.ScreenContent(callback, ioDispatch, flows, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
