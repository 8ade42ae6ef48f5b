/*
 * Single-method callback receiving a bv6 source and an invalidate flag.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(bv6 source, boolean invalidate);
}
