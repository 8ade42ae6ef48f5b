/*
 * Provides a trash icon, described through a string resource, as a stored composable lambda for
 * slots that take a no-argument composable.
 */
package com.eltato.feeder.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.TrashSimple

internal val deleteFeedIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Phosphor.TrashSimple,
        contentDescription = stringResource(R.string.delete_feed)
    )
}
