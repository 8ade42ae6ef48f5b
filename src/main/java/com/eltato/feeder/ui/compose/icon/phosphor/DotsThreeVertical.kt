package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import unnamed.ActionButtonContent

/** The three dots, from the path of ActionButtonContent's default body. */
val Phosphor.DotsThreeVertical: ImageVector get() = ActionButtonContent.dotsThreeVertical()
