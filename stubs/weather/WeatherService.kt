/*
 * Answers place searches by name prefix and forecasts for the nearest added place, and counts
 * every request it receives.
 */
package weather

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

/**
 * A stand-in for the weather service (tests only; serve it with okhttp's MockWebServer): the place
 * search and the forecast endpoints the app calls, answered from the places a test adds.
 * Temperatures are kept in Celsius and converted when the app asks for Fahrenheit.
 */
class WeatherService : Dispatcher() {

    class Place(
        val name: String, val latitude: Double, val longitude: Double,
        val temperature: Double, val max: Double, val min: Double,
        val humidity: Int, val windKmh: Double, val code: Int = 0, val isDay: Boolean = true,
    )

    private val places = CopyOnWriteArrayList<Place>()

    /** How many requests the service has answered. */
    val requests = AtomicInteger()

    fun add(place: Place) = places.add(place)

    override fun dispatch(request: RecordedRequest): MockResponse {
        requests.incrementAndGet()
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        return when (url.encodedPath) {
            "/v1/search" -> {
                val name = url.queryParameter("name").orEmpty().trim()
                val count = url.queryParameter("count")?.toIntOrNull() ?: 10
                val found = places.filter { it.name.startsWith(name, ignoreCase = true) }.take(count)
                val body = JSONObject()
                if (found.isNotEmpty()) {
                    body.put("results", JSONArray(found.map {
                        JSONObject().put("name", it.name).put("latitude", it.latitude).put("longitude", it.longitude)
                    }))
                }
                json(body)
            }
            "/v1/forecast" -> {
                val latitude = url.queryParameter("latitude")?.toDoubleOrNull()
                val longitude = url.queryParameter("longitude")?.toDoubleOrNull()
                // A point with no added place within 0.5 degrees gets a 400 here, whereas the real
                // service returns a forecast for any valid coordinates.
                val place = (if (latitude == null || longitude == null) null else places
                    .filter { abs(it.latitude - latitude) < 0.5 && abs(it.longitude - longitude) < 0.5 }
                    .minByOrNull { abs(it.latitude - latitude) + abs(it.longitude - longitude) })
                    ?: return json(JSONObject().put("error", true).put("reason", "no data for this point"), 400)
                val fahrenheit = url.queryParameter("temperature_unit") == "fahrenheit"
                val degrees = { c: Double -> if (fahrenheit) c * 9 / 5 + 32 else c }
                // The apparent temperature copies the temperature, precipitation is fixed at 0,
                // and the daily arrays hold a single day.
                json(JSONObject()
                    .put("latitude", place.latitude).put("longitude", place.longitude)
                    .put("current", JSONObject()
                        .put("temperature_2m", degrees(place.temperature))
                        .put("apparent_temperature", degrees(place.temperature))
                        .put("weather_code", place.code)
                        .put("relative_humidity_2m", place.humidity)
                        .put("wind_speed_10m", place.windKmh)
                        .put("precipitation", 0.0)
                        .put("is_day", if (place.isDay) 1 else 0))
                    .put("daily", JSONObject()
                        .put("temperature_2m_max", JSONArray().put(degrees(place.max)))
                        .put("temperature_2m_min", JSONArray().put(degrees(place.min)))))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(body: JSONObject, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())
}
