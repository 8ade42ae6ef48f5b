/*
 * Checks the weather card against a WeatherService stub served by MockWebServer, which knows two
 * places. Before the test, Koin's WeatherRepository is replaced with one that calls the stub. An
 * unknown city must show the error, and a known one must show its readings. An empty city with no
 * location permission shows a prompt, and its dismiss button hides it. A new activity shows the
 * prompt again. Granting the permission, with a faked network location at Porto, loads Porto's
 * weather.
 */
package com.eltato.feeder.ui.weather

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.eltato.feeder.MainActivity
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.windowNodes
import com.eltato.neofeed.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.WeatherRepository
import weather.WeatherService

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeatherCardTest {
    /**
     * Each Place gives a name, latitude and longitude, then the values the test reads back:
     * Reykjavik's -2.0, 1.0, -5.0, 75 and 30.0 appear as "-2°C", "Max 1°C · Min -5°C", "75%" and
     * "30 km/h".
     */
    private val service = WeatherService().apply {
        add(WeatherService.Place("Reykjavik", 64.15, -21.94, -2.0, 1.0, -5.0, 75, 30.0, code = 3))
        add(WeatherService.Place("Porto", 41.15, -8.61, 17.0, 19.0, 11.0, 80, 20.0, code = 61))
    }
    private val server = MockWebServer().apply { dispatcher = service; start() }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use resolves the preferences from Koin again.
     */
    private val prefs get() = KoinJavaComponent.get<FeedPreferences>(FeedPreferences::class.java)

    @Before
    fun pointAtTheService() {
        // The replacement repository gets the stub's root url; the two get() calls fill its other
        // dependencies from Koin.
        loadKoinModules(module { single { WeatherRepository(androidContext(), get(), get(), server.url("/").toString()) } })
    }

    @After
    fun stop() = server.shutdown()

    // One activity test a class: a second application in the same JVM keeps library state of the first.
    @Test
    fun aCityTypedAfterAnUnknownOneShowsAtOnceThePromptsXHidesItAndAllowShowsTheDeviceLocation() {
        // A city the stub doesn't know, so the first load fails.
        runBlocking { prefs.weatherEnabled.set(true); prefs.weatherLocation.set("Atlantis") }
        var activity = show()
        waitFor(activity) { app.getString(R.string.weather_error) in it }
        // well within the minute that throttles a retry of the same location
        runBlocking { prefs.weatherLocation.set("Reykjavik") }
        waitFor(activity) { "-2°C" in it }
        // Every Reykjavik reading must show, laid out as the stub's values are formatted.
        assertTrue(texts(activity).containsAll(listOf("Reykjavik", "Max 1°C · Min -5°C", "75%", "30 km/h")))

        // no typed city and no permission: the prompt, whose X hides it
        runBlocking { prefs.weatherLocation.set("") }
        val prompt = app.getString(R.string.weather_location_permission_required)
        waitFor(activity) { prompt in it }
        click(activity, app.getString(R.string.weather_dismiss_permission))
        waitFor(activity) { prompt !in it }

        // the code keeps no dismissal: a new screen asks again, and Allow in the system's dialog loads the weather
        activity = show()
        waitFor(activity) { prompt in it }
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The network provider's last known location is Porto's coordinates, stamped now so it
        // counts as current.
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 41.15; longitude = -8.61; time = System.currentTimeMillis()
        })
        click(activity, app.getString(R.string.weather_grant_permission))
        // Runs the click, so the permission request reaches the shadow activity.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // An IntArray of zeros marks each permission as PERMISSION_GRANTED, which is 0, so the
        // activity receives a grant as it would from the system.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // Porto's values from the stub: 17°C, 80% and 20 km/h.
        waitFor(activity) { "17°C" in it && "80%" in it && "20 km/h" in it }
    }

    private fun click(activity: MainActivity, label: String) {
        // Merged nodes keep a button's label on the same node as its click action, so one node is
        // matched and clicked.
        windowNodes(activity, merged = true).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                label in (node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text })
        }.config[SemanticsActions.OnClick].action!!()
    }

    private fun show(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Hands the screen's current texts to the condition; it checks for up to 30 seconds, advancing
     * the main looper by 100 ms each round.
     */
    private fun waitFor(activity: MainActivity, condition: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition(texts(activity))) {
            check(System.currentTimeMillis() < end) { "not shown: " + texts(activity) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(activity: MainActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun nodes(activity: MainActivity) = windowNodes(activity)
}
