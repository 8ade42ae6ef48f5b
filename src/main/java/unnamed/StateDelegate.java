/*
 * A ResultBase carrying one fixed StateOwner reference and no added behavior.
 */
package unnamed;

public final class StateDelegate extends ResultBase {
    public final StateOwner delegate;

    public StateDelegate(StateOwner delegate) {
        this.delegate = delegate;
    }
}
