package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** Kind 0: the first state of a collapsible card (UiHelpers.CollapsibleCard), open or not. */
public final class ExpandedStateFactory implements Function0 {
    public final byte kind;
    public final boolean expanded;

    public ExpandedStateFactory(byte kind, boolean expanded) {
        this.kind = kind;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(this.expanded, SnapshotStateKt.structuralEqualityPolicy());
    }
}
