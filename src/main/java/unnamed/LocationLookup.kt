package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Where the device is, with the name of its area ("" when no name is known). */
class DeviceLocation(@JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val name: String)

/** The device's location for the weather card: permission, whether location is on, the last fix and its place name. */
class LocationLookup(@JvmField val context: Context) {

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    fun canAccessLocation(): Boolean = hasLocationPermission() && isLocationEnabled()

    /** A fix with the name of its area, found by reverse geocoding. */
    suspend fun onLocation(location: Location): DeviceLocation =
        DeviceLocation(location.latitude, location.longitude, placeName(location) ?: "")

    private suspend fun placeName(location: Location): String? {
        if (!Geocoder.isPresent()) return null
        val geocoder = Geocoder(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return suspendCancellableCoroutine { cont ->
                geocoder.getFromLocation(location.latitude, location.longitude, 1, GeocodeResultListener(cont))
            }
        }
        @Suppress("DEPRECATION")
        val address = try {
            geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: java.io.IOException) {
            null
        }
        return address?.locality ?: address?.subAdminArea ?: address?.adminArea
    }

    /** Asks [manager] for one fresh fix (on the main thread); null when none comes. */
    @Suppress("MissingPermission")
    suspend fun currentLocation(manager: LocationManager): Location? {
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return null
        return suspendCancellableCoroutine { cont ->
            val signal: android.os.CancellationSignal? = null
            LocationManagerCompat.getCurrentLocation(manager, provider, signal, ContextCompat.getMainExecutor(context),
                androidx.core.util.Consumer<Location> { if (cont.isActive) cont.resume(it) })
        }
    }
}
