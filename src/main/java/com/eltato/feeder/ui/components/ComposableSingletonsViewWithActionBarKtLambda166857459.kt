package com.eltato.feeder.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty Row-scoped content, so a row slot draws nothing.
 */
internal val lambda166857459: @Composable RowScope.() -> Unit = {}
