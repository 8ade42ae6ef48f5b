package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** The coroutine builders for compiled bodies that pass their continuation. */
public final class Builders {
    private Builders() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        // block: a suspend function of the scope (compiled as a Function2)
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }
}
