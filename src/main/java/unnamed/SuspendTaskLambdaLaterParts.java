// Out of the build: the app bodies of SuspendTaskLambda that nothing in the build creates:
// kinds 0 (start two UI tasks) and 4 (copy a text field state once), whose screens are not
// identified. Moved unchanged from SuspendTaskLambda.java, case by case of f(), n() and x().
package unnamed;

final class SuspendTaskLambdaLaterParts {
    // f(continuation, value)
    Object f() {
        switch (kind) {
            case 0:
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((vj4) first, (c26) second, (k36) third, continuation, (byte) 0);
                suspendTaskLambda.target = value;
                return suspendTaskLambda;
            default:
                return new SuspendTaskLambda((rr3) this.target, (rr3) first, (rr3) second, (rr3) third, continuation, (byte) 4);
        }
    }

    // n(result)
    Object n() {
        switch (kind) {
            case 0:
                // Both tasks share one holder and are started in this order with the UNDISPATCHED
                // option. n returns without waiting for them.
                fv0 scope = (fv0) this.target;
                di1.P(result);
                vj4 holder = (vj4) first;
                w6.y(scope, null, iv0.UNDISPATCHED, new ku0(holder, (c26) second, null, (byte) 0), 1);
                w6.y(scope, null, iv0.UNDISPATCHED, new p0(holder, (k36) third, null, (byte) 23), 1);
                return unit;
            default:
                di1.P(result);
                rr3 destination = (rr3) this.target;
                rr3 applied = (rr3) first;
                rr3 blocked = (rr3) second;
                dt5 input = (rr3) third;
                // Copies input into destination at most once: only while applied and blocked are
                // both false and kv5.o0 is false for input's b. Setting applied makes later runs
                // do nothing.
                if (!((Boolean) applied.getValue()).booleanValue() && !((Boolean) blocked.getValue()).booleanValue() && !kv5.o0(((fp5) input.getValue()).b)) {
                    destination.setValue((fp5) input.getValue());
                    applied.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }

    // x(scope, continuation)
    Object x() {
        switch (kind) {
            case 0:
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) f(cont, coroutineScope);
                suspendTaskLambda.n(unit);
                return unit;
            default:
                SuspendTaskLambda suspendTaskLambda3 = (SuspendTaskLambda) f(cont, coroutineScope);
                suspendTaskLambda3.n(unit);
                return unit;
        }
    }
}
