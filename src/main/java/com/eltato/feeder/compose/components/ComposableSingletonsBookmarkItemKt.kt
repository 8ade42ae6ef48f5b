/*
 * Holds one shared composable lambda, created once on first use, that draws a close icon for reuse
 * by every caller.
 */
package com.eltato.feeder.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R

internal object `ComposableSingletons$BookmarkItemKt` {
    // Close icon described by the delete label
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(943355379, false, @Composable {
        CloseIcon()
    }) as Function2<Composer, Int, Unit>

    @Composable
    private fun CloseIcon() {
        // The delete-feed string serves as content description, so accessibility services read the
        // icon as that action.
        Icon(Icons.Filled.Close, stringResource(R.string.delete_feed))
    }

}
