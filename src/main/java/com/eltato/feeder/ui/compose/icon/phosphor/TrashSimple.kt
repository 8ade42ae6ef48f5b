package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: an upright bar. */
private val trashSimpleIcon = placeholderIcon("TrashSimple") {
    moveTo(6f, 3f)
    lineTo(18f, 3f)
    lineTo(18f, 21f)
    lineTo(6f, 21f)
    close()
}

val Phosphor.TrashSimple: ImageVector get() = trashSimpleIcon
