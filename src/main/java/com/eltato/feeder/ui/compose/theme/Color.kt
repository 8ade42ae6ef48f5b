/*
 * Fixed ARGB colors, written as 0xAARRGGBB, that AppTheme feeds into its static light and dark
 * schemes when dynamic color is unavailable; each Light name has a Dark counterpart for the same
 * role.
 */
package com.eltato.feeder.ui.compose.theme

import androidx.compose.ui.graphics.Color

val LightSecondary = Color(0xFF4F6354L)
val LightOnSecondary = Color(0xFFFFFFFFL)
val LightBackground = Color(0xFFFBFDF8L)
val LightOnBackground = Color(0xFF191C1AL)
val LightSurface = Color(0xFFE8F5E9L)
val LightOnSurface = Color(0xFF191C1AL)
val LightPrimary = Color(0xFF009688L)
val LightOnPrimary = Color(0xFF434343L)
val LightSurfaceVariant = Color(0xFFDCE5DBL)
val LightOnSurfaceVariant = Color(0xFF414942L)
/**
 * Its alpha byte is A4 rather than FF, so this outline alone is drawn partly transparent.
 */
val LightOutline = Color(0xA46D6D6DL)

val DarkSecondary = Color(0xFFB6CCB9L)
val DarkOnSecondary = Color(0xFF213527L)
val DarkBackground = Color(0xFF191C1AL)
val DarkOnBackground = Color(0xFFE1E3DEL)
val DarkSurface = Color(0xFF212121L)
val DarkOnSurface = Color(0xFFE1E3DEL)
val DarkPrimary = Color(0xFF4668D8L)
val DarkOnPrimary = Color(0xFF00391EL)
val DarkSurfaceVariant = Color(0xFF414942L)
val DarkOnSurfaceVariant = Color(0xFFC0C9C0L)
val DarkOutline = Color(0xFF8A938BL)
