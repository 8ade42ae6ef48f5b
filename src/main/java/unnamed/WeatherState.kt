package unnamed

/** What the weather card shows: the repository's [WeatherRepository.weatherState] holds one of these. */
sealed interface WeatherState

/** Weather fetched for a place. */
class WeatherLoaded(@JvmField val data: WeatherData) : WeatherState

/** A fetch is running and nothing else is to be shown meanwhile. */
object WeatherLoading : WeatherState

/** The last refresh failed; [message] is shown in the card. */
class WeatherFailure(@JvmField val message: String) : WeatherState

/** No typed location and no location permission: the card asks for the permission. */
object WeatherPermissionMissing : WeatherState
