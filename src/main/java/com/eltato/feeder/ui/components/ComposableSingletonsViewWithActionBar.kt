/*
 * Provides a back-arrow icon and two empty composable lambdas as stored values, so callers can
 * fill optional slots by reusing the same instances.
 */
package com.eltato.feeder.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.ArrowLeft

internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Phosphor.ArrowLeft,
        contentDescription = stringResource(R.string.go_back)
    )
}

/**
 * This draws nothing and fills slots with a row receiver, while the next value fills plain ones.
 */
internal val emptyRowContent: @Composable RowScope.() -> Unit = {}

internal val emptyContent: @Composable () -> Unit = {}
