/*
 * Resumption state for SuspendingTask.execute. The saved fields hold values across a suspension,
 * and invokeSuspend stores the result, sets the top bit of resultFlags, then re-enters execute
 * with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase2 {
    public final SuspendingTask owner;
    public int resultFlags;
    public boolean savedFlag;
    public Object savedFirst;
    public Object savedSecond;
    public ListNode savedNode;
    public ContextElement savedElement;
    public ListNode savedNextNode;
    public EmptyMarker savedMarker;
    public Object result;

    public SuspendContinuation2(SuspendingTask owner, ContinuationBase2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        return this.owner.execute(false, null, this);
    }
}
