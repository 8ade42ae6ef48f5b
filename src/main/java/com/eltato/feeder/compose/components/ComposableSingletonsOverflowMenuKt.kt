/*
 * Holds one shared composable lambda, built once on first use, that draws the rounded MoreVert
 * icon.
 */
package com.eltato.feeder.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R

internal object `ComposableSingletons$OverflowMenuKt` {
    // Overflow icon tinted with the primary color
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1861779602, false, @Composable {
        MoreIcon()
    }) as Function2<Composer, Int, Unit>

    @Composable
    private fun MoreIcon() {
        // Content description comes from the settings title string, and the tint is read from
        // MaterialTheme at composition, so it follows the active color scheme.
        Icon(Icons.Rounded.MoreVert, stringResource(R.string.title_settings), tint = MaterialTheme.colorScheme.primary)
    }

}
