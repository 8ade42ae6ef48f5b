package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A flow body's emit for compiled bodies that pass their continuation. */
public final class FlowEmits {
    private FlowEmits() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object emit(FlowCollector collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }
}
