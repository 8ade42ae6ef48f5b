/*
 * Refreshes the repository's weather under its mutex. It decides whether a fetch is due, resolves
 * coordinates from a typed place name or from the device location, fetches the weather and
 * publishes each outcome into the repository's weather state. invoke builds a fresh task through
 * create and starts it, and invokeSuspend runs refreshLocked with the task itself as completion.
 * Timestamps on the repository throttle repeated calls, and every early return after locking
 * passes through the finally that releases the lock.
 */
package unnamed

import android.util.Log
import com.eltato.neofeed.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class WeatherRefreshTask(
    val owner: WeatherRepository,
    val forceRefresh: Boolean,
    val initialLocation: String,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {
    var lock: Mutex? = null
    var repository: WeatherRepository? = null
    var location: String? = null
    var query: WeatherApi? = null
    var refresh: Boolean = false
    var now: Long = 0L
    var state: Byte = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(it: Any?, dt: Continuation<*>): Continuation<Unit> {
        return WeatherRefreshTask(owner, forceRefresh, initialLocation, dt as Continuation<Any?>) as Continuation<Unit>
    }

    // The body waits on the mutex, the lookups and the fetch, so it runs as a suspend function
    // started with this task as its completion; state 1 hands its result on when it resumes us.
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        if (state == 1.toByte()) return p1.getOrThrow()
        // On the first start, a failed result is rethrown here before any work begins.
        p1.getOrThrow()
        state = 1
        return ::refreshLocked.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun refreshLocked(): Any? {
        val repo = owner
        val mutex = repo.mutex
        lock = mutex
        repository = repo
        location = initialLocation
        refresh = forceRefresh
        // The lock is taken before the try, so the finally only unlocks a mutex this call actually
        // holds.
        mutex.lock()

        try {
            val now = System.currentTimeMillis()
            // Skip when cached weather is still fresh or the last attempt was too recent
            if (!refresh) {
                val state = repo.weatherState.value
                // Example: with a last fetch at 1000 ms, now at 5000 ms and a cacheDuration of
                // 10000, the difference of 4000 is below the limit and the refresh is skipped.
                if (state is WeatherLoaded && now - repo.lastFetchTime < repo.cacheDuration) {
                    return Unit
                }
                if (now - repo.lastAttemptTime < repo.minRefreshInterval) {
                    return Unit
                }
            }
            // This is recorded before fetching, so a failed or unresolved attempt also counts
            // against minRefreshInterval.
            repo.lastAttemptTime = now

            // A background refresh keeps already loaded weather visible. The loading state appears
            // only when the refresh is forced or when nothing is loaded yet.
            if (refresh || repo.weatherState.value !is WeatherLoaded) {
                repo.weatherState.value = WeatherLoading
            }
            try {
                val result = repo.createApi()
                val latitude: Double
                val longitude: Double
                val name: String
                // A non-empty location is geocoded by name. An empty one falls back to the device,
                // which needs location permission and enabled location services.
                if (location!!.length > 0) {
                    val place = withContext(Dispatchers.IO) { result.geocode(location!!) }
                    if (place == null) {
                        repo.weatherState.value = WeatherFailure(repo.context.getString(R.string.weather_error))
                        return Unit
                    }
                    latitude = place.latitude
                    longitude = place.longitude
                    name = place.name
                } else {
                    if (!repo.locationProvider.hasLocationPermission()) {
                        repo.weatherState.value = WeatherPermissionMissing
                        return Unit
                    }
                    if (!repo.locationProvider.isLocationEnabled()) {
                        repo.weatherState.value = WeatherFailure(repo.context.getString(R.string.weather_location_disabled))
                        return Unit
                    }
                    val deviceLocation = withContext(Dispatchers.IO) { locateLastKnown(repo.locationProvider) } as DeviceLocation?
                    if (deviceLocation == null) {
                        repo.weatherState.value = WeatherFailure(repo.context.getString(R.string.weather_error))
                        return Unit
                    }
                    latitude = deviceLocation.latitude
                    longitude = deviceLocation.longitude
                    name = deviceLocation.name
                }
                val qq = result.fetchWeather(latitude, longitude, name)
                // The same timestamp is stored on the repository and passed to saveWeather along
                // with the location that was used.
                repo.lastFetchTime = System.currentTimeMillis()
                repo.weatherState.value = WeatherLoaded(qq)
                repo.saveWeather(qq, repo.lastFetchTime, location!!)
            } catch (error: Exception) {
                Log.e("WeatherRepository", "Failed to fetch weather", error)
                // Any exception from the API, geocoding or saving becomes a failure state carrying
                // its message, or a fixed text when the message is null.
                repo.weatherState.value = WeatherFailure(error.localizedMessage ?: "Unknown error")
            }
        } finally {
            lock?.unlock()
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as WeatherRefreshTask).invokeSuspend(Result.success(Unit))
    }
}
