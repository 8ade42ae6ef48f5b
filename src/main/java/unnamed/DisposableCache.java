/*
 * Serves key-value lookups from a MapStore built over the given map, with errors routed through an
 * ErrorHandler that wraps the source registry. Rendering and value release are delegated to the
 * fallback TileAction. render wraps that delegation in a restartable group and remembers a
 * DispatchingLambda per item. snapshot first releases every occupied value in the entries table
 * through the fallback, then returns the backing store's snapshot.
 */
package unnamed;

import java.util.Map;

public final class DisposableCache implements ValueRegistry, TileAction {
    public final MapStore backing;
    public final TileAction fallback;
    /**
     * Open-addressed table whose metadata words each describe eight slots; snapshot scans it.
     */
    public final SlotMap entries;

    public DisposableCache(ValueRegistry source, Map orientedMap, TileAction fallback) {
        ErrorHandler errorHandler = new ErrorHandler((byte) 12, source);
        LocalTheme localTheme = RegistryLocals.registry;
        MapStore cache = new MapStore(orientedMap, errorHandler);
        this.backing = cache;
        this.fallback = fallback;
        SlotMap sentinel = SlotMaps.EMPTY;
        this.entries = new SlotMap();
    }

    @Override
    public final CacheEntry getOrCreate(String key, Action factory) {
        return this.backing.getOrCreate(key, factory);
    }

    @Override
    public final void render(Object item, ComposableLambda3 content, Composer composer, int i) {
        Composer2 active = (Composer2) composer;
        active.startRestartable(-858296452);
        int dirty;
        // Each input has a two-bit field: item uses 4 or 2, content uses 32 or 16, and this uses
        // 256 or 128. A field is probed only when the caller's i left it empty.
        if ((i & 6) == 0) {
            dirty = (active.changed(item) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= active.changed(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= active.changed(this) ? 256 : 128;
        }
        // If all three inputs report unchanged, dirty&147 is 2|16|128 = 146, so the group may be
        // skipped unless bit 0 forces it.
        if (active.shouldCompose(dirty & 1, (dirty & 147) != 146)) {
            // The mask 126 keeps the item and content change bits. It drops the force bit and the
            // bits for this.
            this.fallback.render(item, content, active, dirty & 126);
            boolean changed = active.changed(this) | active.changed(item);
            Object it = active.rememberedValue();
            // The effect callback is rebuilt only when this or item changed, so an unchanged item
            // keeps the same remembered lambda.
            if (changed || it == Slots.EMPTY) {
                it = new DispatchingLambda(this, item, (byte) 2);
                active.remember(it);
            }
            SortDropdown.effect(item, (BodyParser) it, active);
        } else {
            active.skipGroup();
        }
        ScopeHolder scopeUpdateScope = active.endRestartable();
        if (scopeUpdateScope != null) {
            // Restarting re-enters render with the original i, not with the computed dirty.
            scopeUpdateScope.onUpdate = new RenderRestart(this, item, content, i, (byte) 7);
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.backing.containsKey(key);
    }

    @Override
    public final Map snapshot() {
        SlotMap table = this.entries;
        Object[] objArr = table.values;
        long[] m = table.metadata;
        // i is the index of the last metadata word scanned; with a metadata length below 2 nothing
        // is scanned.
        int i = m.length - 2;
        if (i >= 0) {
            int idx = 0;
            while (true) {
                long slot = m[idx];
                // each metadata byte below 0x80 marks an occupied slot in this group of eight
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 for every word before index i and 7 at idx == i. For example, a
                    // metadata length of 3 gives i = 1: word 0 scans 8 slots, word 1 scans 7, and
                    // then the loop breaks.
                    int count = 8 - (~(idx - i) >>> 31);
                    for (int m2 = 0; m2 < count; m2++) {
                        if ((0xFFL & slot) < 128L) {
                            // A slot's value lives at word index times eight plus its byte
                            // position.
                            Object value = objArr[(idx << 3) + m2];
                            fallback.release(value);
                        }
                        slot >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (idx == i) {
                    break;
                }
                idx++;
            }
        }
        // Releasing happens before the backing snapshot is taken.
        return this.backing.snapshot();
    }

    @Override
    public final Object get(String key) {
        return backing.get(key);
    }

    @Override
    public final void release(Object value) {
        fallback.release(value);
    }
}
