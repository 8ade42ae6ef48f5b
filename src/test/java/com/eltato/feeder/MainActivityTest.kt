/*
 * Checks that MainActivity draws in the theme mode the stored preference names. It sets the mode
 * on the app's own FeedPreferences, starts a fresh activity, renders its window to a bitmap and
 * tests the luminance of one pixel. Each mode is set before its activity is built.
 */
package com.eltato.feeder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.data.content.ThemeMode
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Test
    fun startsInsideTheThemeThatTheSettingsChoose() {
        val prefs = KoinJavaComponent.get<FeedPreferences>(FeedPreferences::class.java)
        prefs.themeMode.setValue(ThemeMode.DARK)
        // Below 0.2 counts as a dark background and above 0.8 as light; a pixel in between fails
        // either check.
        assertTrue(backgroundLuminance() < 0.2f)
        prefs.themeMode.setValue(ThemeMode.LIGHT)
        assertTrue(backgroundLuminance() > 0.8f)
    }

    private fun backgroundLuminance(): Float {
        // granted: the draw-over-apps card stays off the Feed tab's background
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main looper's queued work so the first frame is ready before drawing.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(activity.application, NeoApp.instance)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Samples the middle column a third of the way down, for example pixel (540, 640) in a
        // 1080 by 1920 window.
        return Color.luminance(bitmap.getPixel(root.width / 2, root.height / 3))
    }
}
