package com.eltato.feeder.data.content

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * One setting of [FeedPreferences]: its stored value under [name], the value a fresh install reads
 * ([defaultValue]), and the title, summary and icon its settings row shows.
 */
abstract class PrefDelegate<T>(
    val dataStore: DataStore<Preferences>,
    val defaultValue: T,
    @StringRes val titleId: Int,
    @StringRes val summaryId: Int,
    val icon: ImageVector?,
) {
    /** The key name in the store. */
    abstract val name: String

    protected abstract fun read(preferences: Preferences): T

    protected abstract fun write(preferences: MutablePreferences, value: T)

    /** The value now and each later change; one Flow, so a row collecting it keeps its collector. */
    val flow: Flow<T> = dataStore.data.map { read(it) }.distinctUntilChanged()

    /** The current value; blocks until the store has been read once (it caches after that). */
    fun get(): T = runBlocking { flow.first() }

    suspend fun set(value: T) {
        dataStore.edit { write(it, value) }
    }

    /** [set] for callers outside coroutines; blocks until written. */
    fun setValue(value: T) = runBlocking { set(value) }
}

/** A setting stored as it is, under a key of its own type. */
abstract class KeyPref<T : Any>(
    dataStore: DataStore<Preferences>,
    val key: Preferences.Key<T>,
    defaultValue: T,
    titleId: Int,
    summaryId: Int,
    icon: ImageVector?,
) : PrefDelegate<T>(dataStore, defaultValue, titleId, summaryId, icon) {
    override val name: String get() = key.name
    override fun read(preferences: Preferences): T = preferences[key] ?: defaultValue
    override fun write(preferences: MutablePreferences, value: T) {
        preferences[key] = value
    }
}

/** An on/off setting: a switch row. */
class BooleanPref(
    dataStore: DataStore<Preferences>, name: String, defaultValue: Boolean,
    @StringRes titleId: Int, @StringRes summaryId: Int = 0, icon: ImageVector? = null,
) : KeyPref<Boolean>(dataStore, booleanPreferencesKey(name), defaultValue, titleId, summaryId, icon)

/** A set of words: a row whose dialog takes a typed list. */
class StringSetPref(
    dataStore: DataStore<Preferences>, name: String, defaultValue: Set<String>,
    @StringRes titleId: Int, @StringRes summaryId: Int = 0, icon: ImageVector? = null,
) : KeyPref<Set<String>>(dataStore, stringSetPreferencesKey(name), defaultValue, titleId, summaryId, icon)

/** A text setting; the row runs [onClick] when there is one, else it asks for the text. */
class StringPref(
    dataStore: DataStore<Preferences>, name: String, defaultValue: String,
    @StringRes titleId: Int, @StringRes summaryId: Int = 0, icon: ImageVector? = null,
    val onClick: (() -> Unit)? = null,
) : KeyPref<String>(dataStore, stringPreferencesKey(name), defaultValue, titleId, summaryId, icon)

/** A number in [min]..[max] with [steps] stops between them: a slider row. */
class FloatPref(
    dataStore: DataStore<Preferences>, name: String, defaultValue: Float,
    @StringRes titleId: Int, @StringRes summaryId: Int = 0, icon: ImageVector? = null,
    val min: Float = 0f, val max: Float = 1f, val steps: Int = 0,
) : KeyPref<Float>(dataStore, floatPreferencesKey(name), defaultValue, titleId, summaryId, icon)

/** One of [entries] (stored value to its label): a row whose dialog lists the choices. */
class StringSelectionPref(
    dataStore: DataStore<Preferences>, name: String, defaultValue: String,
    @StringRes titleId: Int, @StringRes summaryId: Int = 0, icon: ImageVector? = null,
    val entries: Map<String, Int>,
) : KeyPref<String>(dataStore, stringPreferencesKey(name), defaultValue, titleId, summaryId, icon)

/** A setting of another type (seed colour, contrast, palette) that no row dispatcher draws. */
class ValuePref<T : Any>(
    dataStore: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T,
) : KeyPref<T>(dataStore, key, defaultValue, 0, 0, null)

/** The theme mode, in the night-mode numbers the theme reads: 1 light, 2 dark, else the system's. */
enum class ThemeMode(val mode: Int, val stored: String) {
    SYSTEM(-1, "system"),
    LIGHT(1, "light"),
    DARK(2, "dark");

    companion object {
        /** A stored value no mode has (an older or damaged store) means the system's mode. */
        fun fromStored(stored: String?): ThemeMode = entries.firstOrNull { it.stored == stored } ?: SYSTEM
    }
}

/** The theme mode, stored by its name. */
class ThemeModePref(
    dataStore: DataStore<Preferences>, name: String,
    @StringRes titleId: Int, @StringRes summaryId: Int = 0, icon: ImageVector? = null,
) : PrefDelegate<ThemeMode>(dataStore, ThemeMode.SYSTEM, titleId, summaryId, icon) {
    val key: Preferences.Key<String> = stringPreferencesKey(name)
    override val name: String get() = key.name
    override fun read(preferences: Preferences): ThemeMode = ThemeMode.fromStored(preferences[key])
    override fun write(preferences: MutablePreferences, value: ThemeMode) {
        preferences[key] = value.stored
    }
}
