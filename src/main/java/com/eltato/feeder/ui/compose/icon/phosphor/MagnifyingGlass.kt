package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: a disc (search). */
private val magnifyingGlassIcon = placeholderIcon("MagnifyingGlass") {
    moveTo(12f, 4f)
    arcTo(8f, 8f, 0f, true, true, 12f, 20f)
    arcTo(8f, 8f, 0f, true, true, 12f, 4f)
    close()
}

val Phosphor.MagnifyingGlass: ImageVector get() = magnifyingGlassIcon
