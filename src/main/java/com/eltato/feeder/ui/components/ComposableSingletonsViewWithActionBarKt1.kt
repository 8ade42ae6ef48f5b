package com.eltato.feeder.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.phosphor.ArrowLeft

/**
 * Back arrow icon. Screen readers announce it with the go_back string.
 */
internal val lambda416688154: @Composable () -> Unit = {
    Icon(
        imageVector = Phosphor.ArrowLeft,
        contentDescription = stringResource(R.string.go_back)
    )
}
