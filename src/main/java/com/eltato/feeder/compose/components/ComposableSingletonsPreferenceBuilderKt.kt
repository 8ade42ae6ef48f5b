/*
 * Renders one preference entry through a shared composable lambda, choosing the widget by the
 * entry's runtime type. Index and groupSize pass unchanged to each widget; only selection entries
 * get the dialog callback.
 */
package com.eltato.feeder.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.eltato.feeder.preference.BooleanPref
import com.eltato.feeder.preference.FloatPref
import com.eltato.feeder.preference.StringPref
import com.eltato.feeder.preference.StringSelectionPref
import com.eltato.feeder.preference.StringSetPref

internal object `ComposableSingletons$PreferenceBuilderKt` {
    /**
     * Parameters are the pref, dialog callback, index and group size, then the Composer and Int
     * the Compose runtime supplies to composable lambdas.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function6<Any, Function1<Any, Unit>, Int, Int, Composer, Int, Unit> = composableLambdaInstance(2130049537, false, @Composable {
            pref: Any,
            onDialogPref: (Any) -> Unit,
            index: Int,
            groupSize: Int ->
        PreferenceItem(pref, onDialogPref, index, groupSize)
    }) as Function6<Any, Function1<Any, Unit>, Int, Int, Composer, Int, Unit>

    // Shows the widget matching the type of pref; other types show nothing
    @Composable
    private fun PreferenceItem(pref: Any, onDialogPref: (Any) -> Unit, index: Int, groupSize: Int) {
        // Checks run in order and the first match wins; a StringSelectionPref click passes that
        // same pref back through onDialogPref.
        when (pref) {
            is BooleanPref -> SwitchPreference(pref = pref, index = index, groupSize = groupSize)
            is StringSetPref -> StringSetPreference(pref = pref, index = index, groupSize = groupSize)
            is StringPref -> ActionPreference(pref = pref, index = index, groupSize = groupSize)
            is FloatPref -> SeekBarPreference(pref = pref, index = index, groupSize = groupSize)
            is StringSelectionPref -> StringSelectionPreference(pref = pref, index = index, groupSize = groupSize, onClick = { onDialogPref.invoke(pref) })
            else -> {}
        }
    }

}
