/*
 * Adapts a CoroutineDispatcher to java.util.concurrent.Executor, so APIs that take an Executor can
 * run commands through it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContextExecutor implements Executor {
    public final CoroutineDispatcher context;

    public ContextExecutor(CoroutineDispatcher context) {
        this.context = context;
    }

    @Override
    public final void execute(Runnable cmd) {
        CoroutineDispatcher context = this.context;
        EmptyCoroutineContext dispatcher = EmptyCoroutineContext.INSTANCE;
        // Dispatches only when the dispatcher asks for it; otherwise the command runs at once on
        // the calling thread, before execute returns.
        if (CoroutineBuildersKt.isDispatchNeeded(context, dispatcher)) {
            CoroutineBuildersKt.dispatch(this.context, dispatcher, cmd);
        } else {
            cmd.run();
        }
    }

    @Override
    public final String toString() {
        return this.context.toString();
    }
}
