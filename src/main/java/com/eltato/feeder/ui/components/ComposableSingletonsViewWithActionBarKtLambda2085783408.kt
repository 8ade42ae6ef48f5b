package com.eltato.feeder.ui.components

import androidx.compose.runtime.Composable

/**
 * Empty composable, so a slot given this value draws nothing.
 */
internal val lambda2085783408: @Composable () -> Unit = {}
