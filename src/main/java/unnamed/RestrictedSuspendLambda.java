package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The runtime's restricted suspend-lambda base (sequence bodies) for the app's compiled coroutine
 * bodies written in Kotlin, which cannot extend the internal class themselves.
 */
public abstract class RestrictedSuspendLambda extends kotlin.coroutines.jvm.internal.RestrictedSuspendLambda {
    protected RestrictedSuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
