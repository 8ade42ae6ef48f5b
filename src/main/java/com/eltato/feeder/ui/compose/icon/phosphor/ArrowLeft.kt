package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: a triangle pointing left. */
private val arrowLeftIcon = placeholderIcon("ArrowLeft") {
    moveTo(4f, 12f)
    lineTo(20f, 3f)
    lineTo(20f, 21f)
    close()
}

val Phosphor.ArrowLeft: ImageVector get() = arrowLeftIcon
