package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: a narrow upright bar. */
private val dotsThreeVerticalIcon = placeholderIcon("DotsThreeVertical") {
    moveTo(10.5f, 3f)
    lineTo(13.5f, 3f)
    lineTo(13.5f, 21f)
    lineTo(10.5f, 21f)
    close()
}

val Phosphor.DotsThreeVertical: ImageVector get() = dotsThreeVerticalIcon
