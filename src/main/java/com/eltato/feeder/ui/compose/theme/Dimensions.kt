package com.eltato.feeder.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val phoneDimensions = Dimensions(
    16.dp,
    16.dp,
    16.dp,
    840.dp,
    4,
    1
)

/**
 * Static local: providing a new value recomposes the whole subtree under the provider.
 */
val LocalDimens = staticCompositionLocalOf { phoneDimensions }

/**
 * Layout measures of one screen class: three paddings, the widest a content column grows, and the
 * largest and smallest number of columns.
 */
data class Dimensions(
    val paddingHorizontal: Dp,
    val paddingVertical: Dp,
    val itemSpacing: Dp,
    val maxContentWidth: Dp,
    val maxColumns: Int,
    val minColumns: Int,
)
