/*
 * Keeps one share icon as a stored composable lambda that callers can pass to any slot taking a
 * no-argument composable.
 */
package com.eltato.feeder.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.ShareNetwork

/**
 * The modifier fixes the icon at 28 dp.
 */
internal val shareIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Phosphor.ShareNetwork, contentDescription = "Share feed",
        modifier = Modifier.size(28.dp)
    )
}
