package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One three-argument composable whose behavior is chosen by lambdaId. first and second hold the
 * captured values, their types depend on lambdaId, and each branch casts them to what its case
 * expects. Only id 17 (the choice list of the sorting-order card) is in the build; the other ids,
 * with the (title, subtitle) constructor, wait in FeedContentComposableLaterParts.java until their
 * jobs come in (here such an id throws).
 */
public final class FeedContentComposable implements Function3 {
    public final byte lambdaId;
    public final Object first;
    public final Object second;

    private final Object renderSourceList(Object param1, Object param2, Object param3) {
        ListPreference preference = (ListPreference) this.first;
        MutableState selection = (MutableState) this.second;
        FlowRowScope scope = (FlowRowScope) param1;
        Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        // This throws NullPointerException for a null scope before anything is emitted.
        scope.getClass();
        boolean shouldRun = (intValue & 0x11) != 16;
        int skipFlag = intValue & 1;
        Composer composerImpl = composer;
        // When shouldExecute returns false, skipToGroupEnd keeps the previous output for this
        // group instead of emitting nothing.
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            // There is one selectable item per entry in labels, in the map's iteration order. The
            // key is compared with the selection, and the value is the visible text.
            for (Map.Entry entry : (Set<Map.Entry>) preference.choices.labels.entrySet()) {
                String value = (String) entry.getValue();
                boolean selected = Intrinsics.areEqual(entry.getKey(), (String) selection.getValue());
                // The | is deliberate, not ||. It makes both changed calls always run. Each call
                // records its input in the composer, so skipping one would shift the slots that
                // later calls read.
                boolean changed = composerImpl.changed(selection) | composerImpl.changedInstance(entry);
                Object onClick = composerImpl.rememberedValue();
                // The click action is rebuilt only when the selection state or the entry changed,
                // or when nothing is remembered yet. Otherwise the same instance is reused, so
                // selectableItem does not receive a new callback on every pass.
                if (changed || onClick == Composer.Companion.getEmpty()) {
                    onClick = new CapturedAction(entry, selection, (byte) 24);
                    composerImpl.updateRememberedValue(onClick);
                }
                CommonComposables.selectableItem(null, value, selected, null, false, (Function0) onClick, composerImpl, 24576, 9);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        byte kind = this.lambdaId;
        switch (kind) {
            case 17:
                return renderSourceList(param1, param2, param3);
            default:
                throw new IllegalStateException("FeedContentComposable id " + kind + " is not in the build");
        }
    }

    /**
     * lambdaId selects the branch in invoke. first and second must match the types that branch
     * casts them to, or the cast throws ClassCastException when the branch runs.
     */
    public FeedContentComposable(Object first, Object second, byte lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }
}
