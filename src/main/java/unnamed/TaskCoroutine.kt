/*
 * Returns d.onLocation for the newest cached fix, or else for a freshly requested one, and returns
 * null when access is denied, no LocationManager exists or no fix is found.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uses the newest cached fix from the enabled providers; if there is none, asks for one on the main thread.
internal suspend fun locateLastKnown(d: LocationLookup): Any? {
    if (!d.canAccessLocation()) return null
    val manager =
        d.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    val providers = arrayListOf("network", "gps", "passive")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && manager.isProviderEnabled("fused")) {
        providers.add(0, "fused")
    }
    var best: Location? = null
    for (p in providers) {
        if (!manager.isProviderEnabled(p)) continue
        val last = try {
            manager.getLastKnownLocation(p)
        } catch (e: SecurityException) {
            null
        }
        // The strict comparison lets the earlier provider win equal times, so fused wins ties when
        // it is first.
        if (last != null && (best == null || last.time > best.time)) {
            best = last
        }
    }
    best?.let { return d.onLocation(it) }
    val fetched = withContext(Dispatchers.Main) { d.currentLocation(manager) }
    return fetched?.let { d.onLocation(it) }
}
