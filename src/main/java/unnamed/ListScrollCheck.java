package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0: whether the list is scrolled past its first item. It reads the list state on each call,
 * so a derived state over it stays current.
 */
public final class ListScrollCheck implements Function0<Boolean> {
    private final LazyListState listState;
    private final byte kind;

    public ListScrollCheck(LazyListState listState, byte kind) {
        this.listState = listState;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        if (kind != 0) {
            throw new IllegalStateException("ListScrollCheck kind " + kind);
        }
        return listState.getFirstVisibleItemIndex() > 0;
    }
}
