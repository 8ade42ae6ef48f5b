package com.eltato.feeder.data.content

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.eltato.feeder.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import unnamed.ThemeSettings

/**
 * The app's settings, kept in the DataStore file "neofeed". The app holds one (a Koin single);
 * each setting is a field that the settings screen draws and the app's parts read.
 */
class FeedPreferences(context: Context) {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val dataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile(FILE_NAME) }

    /** Where the settings' writes run. */
    val ioContext: CoroutineDispatcher = Dispatchers.IO

    // Other
    @JvmField val themeMode = ThemeModePref(dataStore, "theme_mode", R.string.pref_theme_mode)
    @JvmField val blackTheme = BooleanPref(dataStore, "black_theme", false, R.string.pref_black_theme, R.string.pref_black_theme_summary)
    @JvmField val dynamicColor = BooleanPref(dataStore, "dynamic_color", false, R.string.pref_dynamic_color, R.string.pref_dynamic_color_summary)

    // the theme card
    @JvmField val seedColor = ValuePref(dataStore, intPreferencesKey("seed_color"), SEED_COLORS.first().first.toInt())
    @JvmField val contrast = ValuePref(dataStore, doublePreferencesKey("contrast_level"), 0.0)
    @JvmField val paletteStyle = ValuePref(dataStore, intPreferencesKey("palette_style"), 0)

    // Overlay
    @JvmField val overlayCardAlpha = FloatPref(
        dataStore, "overlay_card_alpha", 1f, R.string.pref_overlay_card_alpha, R.string.pref_overlay_card_alpha_summary,
        min = 0.2f, max = 1f, steps = 7,
    )

    // Service
    @JvmField val period = StringSelectionPref(
        dataStore, "period", "1w", R.string.pref_period, R.string.pref_period_summary,
        entries = linkedMapOf(
            "1d" to R.string.period_1d, "2d" to R.string.period_2d, "3d" to R.string.period_3d,
            "1w" to R.string.period_1w, "1m" to R.string.period_1m,
        ),
    )
    /** Open articles in the app (true) or in the browser (false). */
    @JvmField val openInApp = BooleanPref(dataStore, "open_in_app", true, R.string.pref_browser_theme, R.string.pref_browser_theme_summary)

    // Filters
    @JvmField val blockedWords = StringSetPref(dataStore, "blocked_words", emptySet(), R.string.pref_blocked_words, R.string.blocked_words_hint)

    // Weather
    @JvmField val weatherEnabled = BooleanPref(dataStore, "weather_enabled", false, R.string.pref_weather_enabled, R.string.pref_weather_enabled_summary)
    /** Empty: the device's location. */
    @JvmField val weatherLocation = StringPref(dataStore, "weather_location", "", R.string.pref_weather_location, R.string.pref_weather_location_summary)
    @JvmField val weatherUnits = StringSelectionPref(
        dataStore, "weather_units", "metric", R.string.pref_weather_units,
        entries = linkedMapOf("metric" to R.string.units_metric, "imperial" to R.string.units_imperial),
    )

    /** What the theme reads besides the mode, now and on each change. */
    val themeSettings: Flow<ThemeSettings> = combine(
        dynamicColor.flow, blackTheme.flow, seedColor.flow, contrast.flow, paletteStyle.flow,
    ) { dynamic, black, seed, contrastLevel, style -> ThemeSettings(dynamic, black, seed, contrastLevel, style) }

    /** Writes the switch setting stored under [key]. */
    suspend fun setBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    /** Lets go of the file, so another instance may open it (as after a restart). */
    fun close() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    companion object {
        const val FILE_NAME = "neofeed"

        /** The seed colours of the theme card (ARGB, label); the first is the default. */
        val SEED_COLORS: List<Pair<Long, Int>> = listOf(
            0xFF3F51B5L to R.string.seed_indigo,
            0xFF00897BL to R.string.seed_teal,
            0xFF43A047L to R.string.seed_green,
            0xFFF9A825L to R.string.seed_amber,
            0xFFE53935L to R.string.seed_red,
            0xFF8E24AAL to R.string.seed_purple,
        )
    }
}
