/*
 * List node marking the tail; isActive follows the activation callbacks, and toString prints
 * "<tail>".
 */
package unnamed;

public final class TailNode extends ListNode {
    public boolean isActive;

    @Override
    public final void onActivated() {
        this.isActive = true;
    }

    @Override
    public final void onDeactivated() {
        this.isActive = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
