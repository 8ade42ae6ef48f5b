/*
 * Runs a fixed suspend block on the worker context, returning COROUTINE_SUSPENDED while suspended,
 * otherwise Unit.
 */
package unnamed;

public final class IoDispatchKt {
    public static Object runBlock(BaseContinuationImpl baseContinuationImpl) {
        DispatcherHolder holder = DispatcherSource.holder;
        Object object = CoroutineBuildersKt.withContext(Contexts.worker, new SuspendBlock(2, null, (byte) 6), baseContinuationImpl);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
