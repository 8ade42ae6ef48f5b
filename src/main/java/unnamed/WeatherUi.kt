/*
 * Lets Java code build the weather cards. Float arguments become dp inside each modifier wrapper.
 * Colours travel as Long: the colour functions read them from the theme, and the text and icon
 * wrappers turn them back into Color. IconColors holds the two button labels as lambda fields.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eltato.neofeed.R

// Java-callable forms of the Compose calls the weather cards (ComposableLambda2 kinds 1, 12, 13)
// make: the real ones take Dp and Color, whose JVM names Java cannot call. Colours go as the raw
// Color value (0: unspecified).

fun fillMaxWidth(): Modifier = Modifier.fillMaxWidth()
/**
 * The Float is a dp count, so dpPadding(m, 16f) gives m.padding(16.dp).
 */
fun dpPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
fun dpSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
fun dpWidth(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
fun dpHeight(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * The Long carries the same bits as Color's packed ULong value, so a value from primaryColor comes
 * back as that colour; 0 gives Color.Unspecified.
 */
private fun color(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())

/**
 * Composable because it reads the theme's colour scheme, so it can only be called during
 * composition.
 */
@Composable
fun primaryColor(): Long = MaterialTheme.colorScheme.primary.value.toLong()

@Composable
fun onSurfaceVariantColor(): Long = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()

@Composable
fun WeatherText(text: String, color: Long, weight: FontWeight?, style: TextStyle?) {
    // A null style falls back to the ambient LocalTextStyle.
    Text(text, color = color(color), fontWeight = weight, style = style ?: LocalTextStyle.current)
}

@Composable
fun WeatherIcon(painter: Painter, modifier: Modifier, tint: Long) {
    // A null content description marks the icon as decorative to accessibility services.
    Icon(painter, null, modifier, tint = color(tint))
}

/** The labels of the permission cards' buttons. */
object IconColors {
    /**
     * JvmField on an object property makes this a static field that Java reads directly; the
     * lambda is built once.
     */
    @JvmField
    val locationButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.weather_grant_permission)) }

    @JvmField
    val drawButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.weather_open_settings)) }
}


