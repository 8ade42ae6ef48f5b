/*
 * Hands out one process-wide ReentrantLock per name, stored in a static map, so every KeyedLock
 * built with the same name shares one lock. Each instance can also carry a FeedFetcher made from
 * that name.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {
    public static final LockMonitor Companion = new LockMonitor((byte) 7);
    public static final LinkedHashMap locks = new LinkedHashMap();
    public final ReentrantLock lock;
    public final FeedFetcher tracer;

    public KeyedLock(String name, boolean useTracer) {
        LinkedHashMap linkedHashMap = locks;
        ReentrantLock reentrantLock;
        // Holding the Companion monitor makes the lookup and insert one step, so two threads
        // asking for a new name at once still end up with the same lock.
        synchronized (Companion) {
            Object existing = linkedHashMap.get(name);
            if (existing == null) {
                existing = new ReentrantLock();
                linkedHashMap.put(name, existing);
            }
            reentrantLock = (ReentrantLock) existing;
        }
        this.lock = reentrantLock;
        this.tracer = useTracer ? new FeedFetcher(name) : null;
    }
}
