/*
 * Resumable step for a ScrollState: invokeSuspend stores the result, sets the sign bit of state
 * and re-enters owner.runStep with this object.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase2 {
    public ScrollState caller;
    public Object result;
    public int state;
    public final ScrollState owner;

    public SuspendContinuation4(ScrollState scrollState, ContinuationBase2 completion) {
        super(completion);
        this.owner = scrollState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.runStep(this);
    }
}
