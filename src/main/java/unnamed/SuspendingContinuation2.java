/*
 * Resumes a suspended call to owner.run: stores the result, sets state's sign bit, and calls run
 * again with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase2 {
public final Owner owner;

public Owner savedOwner;

public Object result;

public int state;

public Scope2 scope;

public SuspendingContinuation2(Owner callback, ContinuationBase2 o) {
    super(o);
    this.owner = callback;
}

@Override
public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return this.owner.run(null, this);
}
}
