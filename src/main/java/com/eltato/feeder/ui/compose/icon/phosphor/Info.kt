/*
 * Builds the info icon once, as a placeholder disc, read through a Phosphor getter.
 */
package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: a disc. */
private val infoIcon = placeholderIcon("Info") {
    // Two half arcs of radius 9, down 18 then back up, trace a circle centred on (12, 12).
    moveTo(12f, 3f)
    arcToRelative(9f, 9f, 0f, true, true, 0f, 18f)
    arcToRelative(9f, 9f, 0f, true, true, 0f, -18f)
    close()
}

val Phosphor.info: ImageVector get() = infoIcon
