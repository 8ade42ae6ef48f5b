package unnamed

/**
 * What the theme (ThemeSchemeUtils.MaterialThemeContent) takes besides the mode: the platform's
 * dynamic colours, pure black in dark mode, the seed colour (ARGB), the contrast level (0, 0.5, 1)
 * and the palette style (index into PaletteStyle.entries).
 */
data class ThemeSettings(
    val isDynamicColor: Boolean,
    val isBlackTheme: Boolean,
    val seedColor: Int,
    val contrast: Double,
    val paletteStyle: Int,
)
