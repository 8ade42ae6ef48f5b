/*
 * Tests WeatherRepository against a mock server driven by a fake weather service that counts
 * requests. Each successful refresh costs two requests: a place search, then a forecast. The count
 * shows when the repository reuses its cached weather, when force skips the cache, and when failed
 * attempts are throttled. The tests move lastFetchTime and lastAttemptTime back to simulate time
 * passing without waiting.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.neofeed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import weather.WeatherService

@RunWith(RobolectricTestRunner::class)
class WeatherRefreshRulesTest {
    /**
     * Only "Lisbon" is known to the fake service. Its 21.0 is the temperature asserted below.
     */
    private val service = WeatherService().apply { add(WeatherService.Place("Lisbon", 38.72, -9.14, 21.0, 24.0, 15.0, 65, 12.0)) }
    private val server = MockWebServer().apply { dispatcher = service; start() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = KoinJavaComponent.get<FeedPreferences>(FeedPreferences::class.java)
    /**
     * The repository's base URL is the mock server root, so every request reaches the fake
     * service.
     */
    private val repository = WeatherRepository(app, prefs, OkHttpClient(), server.url("/").toString())

    @After
    fun stop() = server.shutdown()

    @Test
    fun weatherIsCachedForThirtyMinutesUnlessForced() = runBlocking {
        prefs.weatherLocation.set("Lisbon")
        // two refreshes at once: the second waits for the mutex, then finds the fresh weather
        coroutineScope { repeat(2) { launch(Dispatchers.IO) { repository.refresh() } } }
        assertEquals(2, service.requests.get()) // the place search, then the forecast
        assertEquals(21.0, (repository.weatherState.value as WeatherLoaded).data.temperature, 0.0)
        repository.refresh()
        // The fetch is still within cacheDuration, so no request is made.
        assertEquals(2, service.requests.get())
        repository.refresh(force = true)
        // Force skips the cache and repeats both the place search and the forecast.
        assertEquals(4, service.requests.get())
        // past the cache time an ordinary refresh fetches again
        repository.lastFetchTime -= repository.cacheDuration
        repository.lastAttemptTime -= repository.cacheDuration
        repository.refresh()
        assertEquals(6, service.requests.get())
    }

    @Test
    fun anUnknownCityFailsWithTheWeatherErrorAndRetriesAreThrottled() = runBlocking {
        prefs.weatherLocation.set("Atlantis")
        repository.refresh()
        // An unknown place ends in WeatherFailure carrying the weather_error string.
        assertEquals(app.getString(R.string.weather_error), (repository.weatherState.value as WeatherFailure).message)
        // One request: the place search finds nothing, so no forecast is asked for.
        assertEquals(1, service.requests.get())
        repository.refresh()
        // Right after a failed attempt, a refresh makes no request.
        assertEquals(1, service.requests.get())
        // Moving the attempt time back by minRefreshInterval lets the next refresh try again.
        repository.lastAttemptTime -= repository.minRefreshInterval
        repository.refresh()
        assertEquals(2, service.requests.get())
    }
}
