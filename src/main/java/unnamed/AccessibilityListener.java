/*
 * Forwards platform callbacks into the shared fields of one AccessibilityHost: the accessibility
 * and touch-exploration flags, window focus and size, and cache eviction under memory pressure.
 * run() registers or unregisters this object with the AccessibilityManager according to
 * owner.listenerCount, and it seeds the flags from the manager first. Turning accessibility on
 * clears owner.pendingEvent.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityListener implements Runnable, ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener, ViewTreeObserver.OnGlobalLayoutListener, AccessibilityManager.AccessibilityStateChangeListener, AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityHost owner;

    public AccessibilityListener(AccessibilityHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        owner.accessibilityEnabled = enabled;
        // Only enabling clears the pending event; disabling leaves it in place.
        if (enabled) {
            owner.pendingEvent = null;
        }

    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        owner.updateConfiguration(configuration);
    }

    @Override
    public final void onGlobalLayout() {
        // The flag allows one size recompute per request. It is cleared even when no SizeState
        // exists, so in that case the request is simply dropped.
        if (owner.layoutPending) {
            owner.layoutPending = false;
            SizeState sizeState = owner.windowState.size;
            if (sizeState != null) {
                sizeState.setValue(owner.sizeProvider.invoke());
            }
        }

    }

    @Override
    public final void onLowMemory() {
        // Both memory callbacks do the same work: they empty the layout cache, evict the image
        // cache while holding that cache's own monitor, and release the pool under pool.lock when
        // a pool exists. The trim level is never inspected.
        owner.layoutCache.entries.clear();
        SyncCache cache = owner.imageCache;
        synchronized(cache) {
            cache.store.evictAll();
        }

        ResourcePool pool = owner.resourcePool;
        if (pool != null) {
            synchronized(pool.lock) {
                pool.pool.release();
            }
        }

    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        owner.touchExplorationEnabled = enabled;
        // The event is cleared only when accessibility is also on; touch exploration alone does
        // not clear it.
        if (enabled && owner.accessibilityEnabled) {
            owner.pendingEvent = null;
        }

    }

    @Override
    public final void onTrimMemory(int level) {
        owner.layoutCache.entries.clear();
        SyncCache cache = owner.imageCache;
        synchronized(cache) {
            cache.store.evictAll();
        }

        ResourcePool pool = owner.resourcePool;
        if (pool != null) {
            synchronized(pool.lock) {
                pool.pool.release();
            }
        }

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        owner.windowState.focused.setValue(hasFocus);
    }

    @Override
    public final void run() {
        AccessibilityManager manager = (AccessibilityManager)this.owner.managerHolder.value;
        // A positive count registers this object; zero or a negative count unregisters it and sets
        // listening to false.
        if (this.owner.listenerCount > 0) {
            this.owner.listening = true;
            boolean isEnabled = manager.isEnabled();
            this.owner.accessibilityEnabled = isEnabled;
            // Touch exploration counts only while accessibility is enabled; for example, isEnabled
            // false forces it false whatever the manager reports.
            this.owner.touchExplorationEnabled = isEnabled && manager.isTouchExplorationEnabled();
            if (this.owner.accessibilityEnabled) {
                this.owner.pendingEvent = null;
            }

            // The flags are seeded before the listeners are added, so later callbacks overwrite
            // values read from the manager rather than defaults.
            manager.addAccessibilityStateChangeListener(this);
            manager.addTouchExplorationStateChangeListener(this);
        } else {
            this.owner.listening = false;
            manager.removeAccessibilityStateChangeListener(this);
            manager.removeTouchExplorationStateChangeListener(this);
        }

    }
}
