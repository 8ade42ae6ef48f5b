/*
 * Lets Java callers await a collection of Deferred values by passing their own continuation to
 * awaitAll.
 */
package unnamed;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;

/** awaitAll for compiled bodies that pass their continuation. */
public final class AwaitUtils {
    private AwaitUtils() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object awaitAll(Collection deferreds, Continuation continuation) {
        // Returns either the list of results or the suspension marker when the wait suspends.
        return AwaitKt.awaitAll(deferreds, continuation);
    }
}
