/*
 * Continuation object for FlowOwner.collect: on resumption it stores the incoming result, marks
 * label and calls collect again with itself, so collect continues from its saved state.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase2 {
    public SingleUseLock lock;
    public SharedFlowRef flowRef;
    public DispatchState dispatchState;
    public Object pendingValue;
    public Object pendingElement;
    public final FlowOwner owner;
    public Object result;
    public int label;

    public SuspendContinuation3(FlowOwner flowOwner, ContinuationRef continuation) {
        super(continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        this.owner.collect(null, this);
        // The suspension marker is returned whatever collect returns.
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
