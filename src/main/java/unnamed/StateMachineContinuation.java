/*
 * Resumes a suspended call into owner.c. It stores the result, sets label's sign bit, then
 * re-enters owner.c(0L, false, this).
 */
package unnamed;

public final class StateMachineContinuation extends et0 {
    public int label;
    public Object result;
    public final StateOwner owner;

    public StateMachineContinuation(StateOwner owner, et0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(0L, false, this);
    }
}
