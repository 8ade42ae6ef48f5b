/*
 * Checks FeedPreferences three ways. It reads the defaults through the instance Koin hands out,
 * checks that values survive closing and reopening the store, and tests how each theme mode maps
 * to a number, with an unknown stored name read as SYSTEM.
 */
package com.eltato.feeder.data.content

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.eltato.feeder.NeoApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.ThemeSettings

@RunWith(RobolectricTestRunner::class)
class FeedPreferencesTest {

    private val app = ApplicationProvider.getApplicationContext<NeoApp>()

    @Test
    fun aNewUserReadsTheDefaults() {
        // the app's own store, as its parts get it
        val prefs = GlobalContext.get().get<FeedPreferences>()
        assertEquals(ThemeMode.SYSTEM, prefs.themeMode.get())
        assertEquals("1w", prefs.period.get())
        assertEquals(true, prefs.openInApp.get())
        assertEquals(emptySet<String>(), prefs.blockedWords.get())
        assertEquals("", prefs.weatherLocation.get())
        // 0xFF3F51B5 is above Int.MAX_VALUE, so Kotlin types it Long; toInt keeps its 32 bits as a
        // negative Int.
        assertEquals(
            ThemeSettings(false, false, 0xFF3F51B5.toInt(), 0.0, 0),
            runBlocking { prefs.themeSettings.first() },
        )
    }

    @Test
    fun settingsSurviveARestart() {
        val first = FeedPreferences(app)
        first.themeMode.setValue(ThemeMode.DARK)
        first.blockedWords.setValue(setOf("ads", "sponsored"))
        runBlocking {
            // Written by its raw key and read back at the end through blackTheme, so both must
            // name the same key.
            first.setBoolean("black_theme", true)
            first.contrast.set(0.5)
        }
        // The first store is closed before a second instance opens the same data.
        first.close()

        val second = FeedPreferences(app)
        assertEquals(ThemeMode.DARK, second.themeMode.get())
        assertEquals(setOf("ads", "sponsored"), second.blockedWords.get())
        assertEquals(true, second.blackTheme.get())
        // A delta of 0.0 demands the exact value back.
        assertEquals(0.5, runBlocking { second.themeSettings.first() }.contrast, 0.0)
        second.close()
    }

    @Test
    fun themeModeMapsToLightDarkOrTheSystem() {
        val prefs = FeedPreferences(app)
        assertEquals(-1, prefs.themeMode.get().mode)
        prefs.themeMode.setValue(ThemeMode.LIGHT)
        assertEquals(1, prefs.themeMode.get().mode)
        prefs.themeMode.setValue(ThemeMode.DARK)
        assertEquals(2, prefs.themeMode.get().mode)
        // a stored name no mode has follows the system
        runBlocking { prefs.dataStore.edit { it[prefs.themeMode.key] = "sepia" } }
        assertEquals(ThemeMode.SYSTEM, prefs.themeMode.get())
        prefs.close()
    }
}
