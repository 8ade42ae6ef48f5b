package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.materialkolor.PaletteStyle
import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.rememberDynamicColorScheme

/**
 * The colour scheme of a seed colour (a packed Color) for the theme's Java code, which cannot
 * call the library's function by its compiled name. The colour overrides, the platform and the
 * scheme transform are left to the library's defaults.
 */
@Composable
fun rememberDynamicColorScheme_UQznLDA(
    seedColor: Long,
    isDark: Boolean,
    isAmoled: Boolean,
    primary: Any? = null,
    secondary: Any? = null,
    tertiary: Any? = null,
    neutral: Any? = null,
    neutralVariant: Any? = null,
    error: Any? = null,
    style: PaletteStyle,
    contrastLevel: Double,
    specVersion: ColorSpec.SpecVersion,
    platform: Any? = null,
    modifyColorScheme: Any? = null,
): ColorScheme = rememberDynamicColorScheme(
    seedColor = Color(seedColor.toULong()),
    isDark = isDark,
    isAmoled = isAmoled,
    style = style,
    contrastLevel = contrastLevel,
    specVersion = specVersion,
)

/** The scheme with a pure black background and lowest surface container. */
fun pureBlack(scheme: ColorScheme): ColorScheme =
    scheme.copy(background = Color.Black, surfaceContainerLowest = Color.Black)
