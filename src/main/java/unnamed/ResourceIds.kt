/*
 * Maps a weather condition code to a drawable and a string by code ranges. Any code not listed
 * falls back to the cloudy icon and the unknown text.
 */
package unnamed

import com.eltato.neofeed.R

/** The drawable and text of a weather condition code (the service's WMO codes). */
object ResourceIds {
    @JvmStatic
    fun weatherIcon(code: Int, isDay: Boolean): Int = when (code) {
        // Only codes 0 and 1 depend on isDay. Code 1 gets the clear icon but, below, the partly
        // cloudy text.
        0, 1 -> if (isDay) R.drawable.ic_weather_clear_day else R.drawable.ic_weather_clear_night
        2, 3 -> R.drawable.ic_weather_cloudy
        45, 48 -> R.drawable.ic_weather_fog
        in 51..67, in 80..82 -> R.drawable.ic_weather_rain
        in 71..77, 85, 86 -> R.drawable.ic_weather_snow
        in 95..99 -> R.drawable.ic_weather_thunder
        else -> R.drawable.ic_weather_cloudy
    }

    @JvmStatic
    fun weatherDescription(code: Int): Int = when (code) {
        0 -> R.string.weather_clear
        1, 2 -> R.string.weather_partly_cloudy
        3 -> R.string.weather_cloudy
        45, 48 -> R.string.weather_fog
        in 51..57 -> R.string.weather_drizzle
        in 61..67 -> R.string.weather_rain
        in 71..77, 85, 86 -> R.string.weather_snow
        in 80..82 -> R.string.weather_showers
        in 95..99 -> R.string.weather_thunderstorm
        else -> R.string.weather_unknown
    }
}
