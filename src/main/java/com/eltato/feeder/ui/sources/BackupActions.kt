package com.eltato.feeder.ui.sources

import androidx.compose.runtime.Composable

/** The Sources screen's top-bar actions. */
@Composable
fun SourcesActions() {
}
