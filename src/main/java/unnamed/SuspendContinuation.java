/*
 * A continuation frame for a suspend body that holds its saved values and label. On resume it
 * re-enters body.execute with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public final ContinuationBody body;
    public ContinuationBody parent;
    public ResultSink sink;
    public Object savedValue;
    public Object result;
    public int label;

    public SuspendContinuation(ContinuationBody sm, ContinuationImpl parent) {
        super(parent);
        this.body = sm;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the sign bit and leaves the lower label bits unchanged.
        this.label |= 0x80000000;
        return this.body.execute(this);
    }
}
