/*
 * Resumption record that stores the resumed value, sets the sign bit of label, and re-enters
 * owner.a with 0 and itself.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase2 {
    public final StateOwner owner;
    public Object result;
    public int label;

    public DelegatingContinuation(StateOwner stateOwner, Continuation continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(0, this);
    }
}
