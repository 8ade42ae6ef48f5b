package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build

import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uses the newest cached fix from the enabled providers; if there is none, asks for one on the main thread.
internal suspend fun locateLastKnown(d: LocationLookup): Any? {
    if (!d.canAccessLocation()) return null
    val manager =
        d.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    val providers = arrayListOf("network", "gps", "passive")
    // The fused provider is only checked from Android S, and it is placed first so it wins ties on
    // fix time.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && manager.isProviderEnabled("fused")) {
        providers.add(0, "fused")
    }
    var best: Location? = null
    for (p in providers) {
        if (!manager.isProviderEnabled(p)) continue
        // A SecurityException for one provider counts as no fix, so the remaining providers are
        // still tried.
        val last = try {
            manager.getLastKnownLocation(p)
        } catch (e: SecurityException) {
            null
        }
        // Only a strictly later time replaces the current best fix.
        if (last != null && (best == null || last.time > best.time)) {
            best = last
        }
    }
    best?.let { return d.onLocation(it) }
    // This is reached only when no enabled provider had a cached fix, and a null result gives
    // null.
    val fetched = withContext(Dispatchers.Main, SuspendTask(manager, d, null, 22)) as Location?
    return fetched?.let { d.onLocation(it) }
}

// Runs until cancelled: waits for a signal, then for a frame, then applies the pending invalidation.
internal suspend fun runFrameLoop(yb: FrameScheduler) {
    while (true) {
        yb.signals?.receive()
        if (yb.invalidation != null) {
            // Dispatch waits for the next frame instead of running when the signal arrives.
            withFrameMillis { }
            (yb.invalidation as InvalidationImpl?)?.dispatch()
        }
    }
}

internal suspend fun observeMenu(f: ArticleListHost) {
    if (f.usePaged) {
        val vm = f.flows.value as ArticleListFlows
        vm.pagedFlow.state.collect(ArticleListCollector(f, 0))
    } else {
        val vm = f.flows.value as ArticleListFlows
        vm.feedFlow.state.collect(ArticleListCollector(f, 1))
    }
}

internal suspend fun runByGate(ys: ToggleNode) {
    if (!ys.alternate) ys.runDefault() else ys.runAlternate()
}

internal suspend fun runPointerHandler(by: PointerInputNode) {
    val block = by.pointerInputEventHandler
    with(block) { by.invoke() }
}
