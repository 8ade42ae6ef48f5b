/*
 * Supplies select-all and deselect-all labels as stored composable lambdas with a RowScope
 * receiver, which matches row-shaped content slots.
 */
package com.eltato.feeder.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R

/**
 * The text is looked up from resources during composition.
 */
internal val selectAllLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.select_all))
}

internal val deselectAllLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.deselect_all))
}
