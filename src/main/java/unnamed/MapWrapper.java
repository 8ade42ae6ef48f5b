/*
 * Exposes one BackingMap as both the delegate map and the delegate view, and as a BodyParser whose
 * apply looks a key up in it.
 */
package unnamed;

public final class MapWrapper extends DelegatingMapBase implements BodyParser {
    public final BackingMap map;

    @Override
    public final ReadableMap delegateMap() {
        return this.map;
    }

    @Override
    public final MapView delegateView() {
        return this.map;
    }

    @Override
    public final Object apply(Object key) {
        return this.map.get(key);
    }

    public MapWrapper(BackingMap map) {
        this.map = map;
    }
}
