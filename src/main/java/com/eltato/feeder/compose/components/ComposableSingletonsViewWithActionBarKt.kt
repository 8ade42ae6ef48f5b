/*
 * Holds shared composable lambdas for an action bar: three that draw nothing, usable as empty slot
 * contents, and one that draws a back arrow.
 */
package com.eltato.feeder.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.R

internal object `ComposableSingletons$ViewWithActionBarKt` {
    // Empty slot contents
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1645349661, false, @Composable {
    }) as Function2<Composer, Int, Unit>
    /**
     * Another no-op lambda with its own key, so it is a distinct instance from lambda_1.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1496700157, false, @Composable {
    }) as Function2<Composer, Int, Unit>
    /**
     * A no-op receiving a RowScope, so it fits slots whose content is placed in a row.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-713988346, false, @Composable { _: RowScope ->
    }) as Function3<RowScope, Composer, Int, Unit>

    // Back arrow icon
    @Suppress("UNCHECKED_CAST")
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1830726535, false, @Composable {
        BackIcon()
    }) as Function2<Composer, Int, Unit>

    @Composable
    private fun BackIcon() {
        // Content description comes from the go-back string so accessibility services announce the
        // arrow's purpose.
        Icon(Icons.Filled.ArrowBack, stringResource(R.string.go_back))
    }

}
