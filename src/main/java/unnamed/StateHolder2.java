/*
 * Holds one HeldState reference, set once by the constructor.
 */
package unnamed;

public final class StateHolder2 {
    public final HeldState state;

    public StateHolder2(HeldState state) {
        this.state = state;
    }
}
