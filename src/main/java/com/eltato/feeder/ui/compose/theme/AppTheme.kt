/*
 * Chooses the Material 3 color scheme for the app and hands it, with the given content, to
 * MaterialTheme. When DynamicColors reports platform dynamic colors as available, those colors are
 * read through the current Context and win. Otherwise the fixed light and dark schemes built from
 * the Color.kt constants are used. In dark mode, the black theme setting swaps the background for
 * pure black.
 */
package com.eltato.feeder.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import com.google.android.material.color.DynamicColors
import com.eltato.feeder.utils.extensions.isBlackTheme

private val LightColors = lightColorScheme(
    primary = LightPrimary,
    onPrimary = LightOnPrimary,
    secondary = LightSecondary,
    onSecondary = LightOnSecondary,
    background = LightBackground,
    onBackground = LightOnBackground,
    surface = LightSurface,
    onSurface = LightOnSurface,
    surfaceVariant = LightSurfaceVariant,
    onSurfaceVariant = LightOnSurfaceVariant,
    outline = LightOutline,
)

private val DarkColors = darkColorScheme(
    primary = DarkPrimary,
    onPrimary = DarkOnPrimary,
    secondary = DarkSecondary,
    onSecondary = DarkOnSecondary,
    background = DarkBackground,
    onBackground = DarkOnBackground,
    surface = DarkSurface,
    onSurface = DarkOnSurface,
    surfaceVariant = DarkSurfaceVariant,
    onSurfaceVariant = DarkOnSurfaceVariant,
    outline = DarkOutline,
)

/**
 * Only the background changes; surface and every other role keep their DarkColors values.
 */
private val BlackColors = DarkColors.copy(background = Color.Black)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val dynamicColorAvailable =
        DynamicColors.isDynamicColorAvailable()

    val blackTheme = isBlackTheme(context)

    // The first matching branch wins, so each black check sits above its plain dark branch. For
    // example, dark mode with no dynamic color and the black theme on falls through three branches
    // to BlackColors, while the dynamic light branch ignores the black setting.
    val colorScheme = when {
        darkTheme && dynamicColorAvailable && blackTheme -> dynamicDarkColorScheme(context)
            .copy(background = Color.Black)

        darkTheme && dynamicColorAvailable -> dynamicDarkColorScheme(context)

        dynamicColorAvailable -> dynamicLightColorScheme(context)

        darkTheme && blackTheme -> BlackColors
        darkTheme -> DarkColors
        else -> LightColors
    }

    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
