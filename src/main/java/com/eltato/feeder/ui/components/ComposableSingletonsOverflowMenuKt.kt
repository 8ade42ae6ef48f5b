/*
 * Provides the vertical three-dots icon as a stored composable lambda for slots that take a
 * no-argument composable.
 */
package com.eltato.feeder.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.DotsThreeVertical

/**
 * The tint reads the theme's primary color at composition, and the description reuses the settings
 * title string.
 */
internal val overflowMenuIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Phosphor.DotsThreeVertical,
        contentDescription = stringResource(R.string.title_settings),
        tint = MaterialTheme.colorScheme.primary
    )
}
