package unnamed

import android.content.Context
import com.eltato.feeder.data.content.FeedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import java.io.File

/**
 * The weather card's data: the state it shows and the refresh rules (see [WeatherRefreshTask]).
 * [baseUrl] is the weather service's address.
 */
class WeatherRepository(
    @JvmField val context: Context,
    private val prefs: FeedPreferences,
    private val client: OkHttpClient,
    private val baseUrl: String,
) {
    val mutex = Mutex()
    val weatherState = MutableStateFlow<WeatherState>(WeatherLoading)
    var lastFetchTime = 0L
    var lastAttemptTime = 0L
    val cacheDuration = 30 * 60 * 1000L
    val minRefreshInterval = 60 * 1000L
    val locationProvider = LocationLookup(context)

    /** The location setting the last refresh was asked for. */
    private var askedLocation: String? = null

    fun createApi(): WeatherApi = WeatherApi(client, baseUrl, prefs.weatherUnits.get())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Starts [refresh] in the repository's own scope, so a screen that goes away does not cancel it. */
    fun requestRefresh(force: Boolean = false) {
        scope.launch { refresh(force) }
    }

    /**
     * Refreshes for the location setting (empty: the device's location); [force] skips the cache
     * and throttle, as does a location other than the last one asked for, whatever the card shows.
     */
    suspend fun refresh(force: Boolean = false) {
        val location = prefs.weatherLocation.flow.first()
        val moved = synchronized(this) { (location != askedLocation).also { askedLocation = location } }
        @Suppress("UNCHECKED_CAST")
        coroutineScope(WeatherRefreshTask(this, force || moved, location, null) as suspend CoroutineScope.() -> Any?)
    }

    /** Keeps the last weather, its fetch time and the location it was asked for in the app's files. */
    fun saveWeather(data: WeatherData, fetchedAt: Long, location: String) {
        val saved = buildJsonObject {
            put("weather", Json.encodeToJsonElement(WeatherDataSerializer, data))
            put("fetchedAt", fetchedAt)
            put("location", location)
        }
        File(context.filesDir, FILE_NAME).writeText(saved.toString())
    }

    companion object {
        const val FILE_NAME = "weather.json"
    }
}
