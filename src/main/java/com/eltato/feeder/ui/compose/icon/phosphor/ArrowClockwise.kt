package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: a square turned on its corner (refresh). */
private val arrowClockwiseIcon = placeholderIcon("ArrowClockwise") {
    moveTo(12f, 3f)
    lineTo(21f, 12f)
    lineTo(12f, 21f)
    lineTo(3f, 12f)
    close()
}

val Phosphor.ArrowClockwise: ImageVector get() = arrowClockwiseIcon
