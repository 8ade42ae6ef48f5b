package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

/** A place found by name: where it is and the name the service gives it. */
class GeocodedPlace(@JvmField val name: String, @JvmField val latitude: Double, @JvmField val longitude: Double)

/**
 * The weather service: a place search by name and the forecast for a point. [baseUrl] is the
 * service's address; [units] is the units setting ("metric" or "imperial").
 */
class WeatherApi(private val client: OkHttpClient, private val baseUrl: String, private val units: String) {

    /** The first place the service finds for [query], or null when it knows none. Blocks: run it on IO. */
    fun geocode(query: String): GeocodedPlace? {
        val url = (baseUrl.trimEnd('/') + "/v1/search").toHttpUrl().newBuilder()
            .addQueryParameter("name", query).addQueryParameter("count", "1").build()
        val results = getJson(url.toString()).optJSONArray("results") ?: return null
        if (results.length() == 0) return null
        val place = results.getJSONObject(0)
        return GeocodedPlace(place.getString("name"), place.getDouble("latitude"), place.getDouble("longitude"))
    }

    /** The current conditions and today's range at a point, named [name] in the card. */
    suspend fun fetchWeather(latitude: Double, longitude: Double, name: String): WeatherData = withContext(Dispatchers.IO) {
        val imperial = units == "imperial"
        val url = (baseUrl.trimEnd('/') + "/v1/forecast").toHttpUrl().newBuilder()
            .addQueryParameter("latitude", latitude.toString())
            .addQueryParameter("longitude", longitude.toString())
            .addQueryParameter("current", "temperature_2m,apparent_temperature,weather_code,relative_humidity_2m,wind_speed_10m,precipitation,is_day")
            .addQueryParameter("daily", "temperature_2m_max,temperature_2m_min")
            .addQueryParameter("temperature_unit", if (imperial) "fahrenheit" else "celsius")
            .addQueryParameter("wind_speed_unit", "kmh")
            .addQueryParameter("forecast_days", "1")
            .build()
        val json = getJson(url.toString())
        val current = json.getJSONObject("current")
        val daily = json.getJSONObject("daily")
        WeatherData(
            name,
            current.getDouble("temperature_2m"),
            current.getDouble("apparent_temperature"),
            current.getInt("weather_code"),
            current.getInt("relative_humidity_2m"),
            current.getDouble("wind_speed_10m"),
            current.optDouble("precipitation", 0.0),
            current.optInt("is_day", 1) == 1,
            daily.getJSONArray("temperature_2m_max").getDouble(0),
            daily.getJSONArray("temperature_2m_min").getDouble(0),
            if (imperial) "°F" else "°C",
            ArrayList<Any?>(),
            System.currentTimeMillis(),
        )
    }

    private fun getJson(url: String): JSONObject {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            return JSONObject(response.body!!.string())
        }
    }
}
