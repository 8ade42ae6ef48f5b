/*
 * Holds a suspended call's result and state and, on resumption, stores the incoming result, flags
 * the state and re-enters the owner's execute with itself as continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase2 {
    public String savedText;
    public Object result;
    public int state;
    public final SuspendingCall owner;

    public ContinuationWrapper(SuspendingCall owner, ContinuationBase2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.state;
        // OR-ing in the sign bit keeps the lower bits of the state as they were.
        this.state = i | -0x80000000;
        SuspendingCall suspendingCall = this.owner;
        return suspendingCall.execute(null, null, this);
    }
}
