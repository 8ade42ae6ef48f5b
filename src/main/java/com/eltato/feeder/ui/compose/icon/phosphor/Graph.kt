/*
 * Builds the graph icon once, as a placeholder triangle, read through a Phosphor getter.
 */
package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: a triangle. */
private val graphIcon = placeholderIcon("Graph") {
    // The apex is at (12, 3) and the base at y 20.
    moveTo(12f, 3f)
    lineTo(21f, 20f)
    lineTo(3f, 20f)
    close()
}

val Phosphor.graph: ImageVector get() = graphIcon
