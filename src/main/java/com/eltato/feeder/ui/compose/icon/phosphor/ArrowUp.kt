package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: an upward triangle (scroll to the top). */
private val arrowUpIcon = placeholderIcon("ArrowUp") {
    moveTo(12f, 4f)
    lineTo(20f, 18f)
    lineTo(4f, 18f)
    close()
}

val Phosphor.ArrowUp: ImageVector get() = arrowUpIcon
