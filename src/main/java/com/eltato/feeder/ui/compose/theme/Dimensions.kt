package com.eltato.feeder.ui.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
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
