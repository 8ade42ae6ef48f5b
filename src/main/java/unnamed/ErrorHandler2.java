package unnamed;

// Reports the failure, then hands it to the handler found in the holder's context, or rethrows it when there is none.
public final class ErrorHandler2 extends f1 implements xu0 {
    public final LogScope logger;
    public final ContextHolder contextHolder;

    public ErrorHandler2(LogScope logger, ContextHolder contextHolder) {
        // Registered under the same key, p50.G, that is later used to look up the delegate
        // handler.
        super(p50.G);
        this.logger = logger;
        this.contextHolder = contextHolder;
    }

    @Override
    public final void n(uu0 context, Throwable throwable) throws Throwable {
        ErrorReport errorReport = new ErrorReport(this.logger, this.contextHolder, ((byte) 22));
        // Reporting always happens first, even when the throwable is then rethrown because no
        // handler is found.
        Coroutines.report(throwable, errorReport);
        p50 handlerKey = p50.G;
        xu0 handler = ((xu0) this.contextHolder.context.E(handlerKey));
        if(handler == null) {
            // With no handler in the holder's context, the failure reaches the caller.
            throw throwable;
        }
        handler.n(context, throwable);
    }
}
