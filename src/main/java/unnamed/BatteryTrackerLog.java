/*
 * Holds a shared tag constant built by TagFactory from a fixed string.
 */
package unnamed;

public abstract class BatteryTrackerLog {
    public static final String TAG = TagFactory.forTag("BatteryChrgTracker");
}
