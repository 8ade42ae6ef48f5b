package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.eltato.feeder.data.content.FeedPreferences;
import com.eltato.feeder.ui.about.AboutScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The theme card's row of seed chips (kind 1): one ItemContentRenderer item per seed colour; kind 0 the
 * About page's entries.
 */
public final class ItemsLambda implements Function1<LazyListScope, Unit> {
    public final Object captured;
    public final byte kind;

    public ItemsLambda(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LazyListScope scope) {
        Function1<Integer, Object> noContentType = index -> null;
        if (this.kind == 0) {
            // the About page's entries; captured is the page's onClick, handed each entry's route
            List entries = AboutScreenKt.getAboutItems();
            scope.items(entries.size(), null, noContentType,
                    (Function4) ComposableLambdaKt.composableLambdaInstance(-1611442453, true, new ItemContentRenderer(entries, this.captured, this.kind)));
            return Unit.INSTANCE;
        }
        List seeds = FeedPreferences.Companion.getSEED_COLORS();
        MutableLongState seedColor = (MutableLongState) this.captured;
        scope.items(seeds.size(), null, noContentType,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1402633217, true, new ItemContentRenderer(seeds, seedColor, this.kind)));
        return Unit.INSTANCE;
    }
}
