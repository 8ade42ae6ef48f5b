package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.placeholderIcon

/** Placeholder: a solid ribbon with a notch at its foot (a bookmarked article). */
private val bookmarkSimpleFillIcon = placeholderIcon("BookmarkSimple-fill") {
    moveTo(6f, 3f)
    lineTo(18f, 3f)
    lineTo(18f, 21f)
    lineTo(12f, 16f)
    lineTo(6f, 21f)
    close()
}

val Phosphor.BookmarkSimpleFill: ImageVector get() = bookmarkSimpleFillIcon
