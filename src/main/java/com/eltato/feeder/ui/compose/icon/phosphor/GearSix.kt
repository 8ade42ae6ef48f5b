/*
 * Builds the gearSix icon once, as a placeholder hexagon, read through a Phosphor getter.
 */
package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: a hexagon. */
private val gearSixIcon = placeholderIcon("GearSix") {
    // Each vertex lies 9 from the centre (12, 12): 7.8 across and 4.5 up or down.
    moveTo(12f, 3f)
    lineTo(19.8f, 7.5f)
    lineTo(19.8f, 16.5f)
    lineTo(12f, 21f)
    lineTo(4.2f, 16.5f)
    lineTo(4.2f, 7.5f)
    close()
}

val Phosphor.gearSix: ImageVector get() = gearSixIcon
