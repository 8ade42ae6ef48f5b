package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.sequences.SequenceScope;

/** A sequence body's yield and yieldAll for compiled bodies that pass their continuation. */
public final class SequenceYields {
    private SequenceYields() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object yield(SequenceScope scope, Object value, Continuation continuation) {
        return scope.yield(value, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object yieldAll(SequenceScope scope, Iterator iterator, Continuation continuation) {
        return scope.yieldAll(iterator, continuation);
    }
}
