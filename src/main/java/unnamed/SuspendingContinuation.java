/*
 * Resumable two-step state machine: the first call hands body to the dispatcher, the second
 * returns the delivered result.
 */
package unnamed;

public final class SuspendingContinuation extends a25 {

    public byte label;
    public final p02 dispatcher;
    public final dt0 body;

    @Override
    public final Object n(Object obj) {
        if (this.label == 0) {
            this.label = 1;
            di1.P(obj);
            p02 dispatcherSection = this.dispatcher;
            ve6.r(2, dispatcherSection);
            return dispatcherSection.x(this.body, this);
        }
        // Second resume passes the dispatcher's result through unchanged and marks completion.
        if (this.label == 1) {
            this.label = 2;
            di1.P(obj);
            return obj;
        }
        // Reached once label is 2, meaning a resume after completion.
        g.q("This coroutine had already completed");
        return null;
    }

    public SuspendingContinuation(dt0 completion, dt0 continuation, p02 function) {
        super(completion);
        this.dispatcher = function;
        this.body = continuation;
    }
}
