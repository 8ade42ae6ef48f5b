/*
 * Wraps one ConcurrentHashMap, which either constructor creates empty; the no-argument one sets
 * initial capacity 16.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    public final ConcurrentHashMap map;

    public ConcurrentRegistry() {
        this.map = new ConcurrentHashMap(16);
    }

    public ConcurrentRegistry(ot2 source) {
        this.map = new ConcurrentHashMap();
    }
}
