/*
 * Pairs a target and an action with a time handed to the superclass; run calls the action's E with
 * the target, and toString appends the action's text.
 */
package unnamed;

public final class ul1 extends wl1 {
    public final yl1 target;
    public final j90 action;

    public ul1(yl1 target, long time, j90 action) {
        super(time);
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.E(this.target);
    }

    @Override
    public final String toString() {
        return super.toString() + this.action;
    }
}
