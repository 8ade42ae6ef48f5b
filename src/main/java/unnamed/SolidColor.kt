package unnamed

import androidx.compose.ui.graphics.Color

/** A solid brush of a packed colour, for the icons that the app's Java code draws. */
class SolidColor(value: Long) {
    val brush = androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))
}
