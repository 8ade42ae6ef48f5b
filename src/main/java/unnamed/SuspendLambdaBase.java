package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The runtime's suspend-lambda base for the app's compiled coroutine bodies written in Kotlin,
 * which cannot extend the internal class themselves.
 */
public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
