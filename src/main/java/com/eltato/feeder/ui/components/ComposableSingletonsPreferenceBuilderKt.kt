/*
 * Sends a preference object to the widget composable for its runtime type and passes the position
 * and group indices through unchanged. Only the string-selection branch uses the callback, and it
 * ties it to long presses.
 */
package com.eltato.feeder.ui.components

import androidx.compose.runtime.Composable
import com.eltato.feeder.data.content.BooleanPref
import com.eltato.feeder.data.content.FloatPref
import com.eltato.feeder.data.content.StringPref
import com.eltato.feeder.data.content.StringSelectionPref
import com.eltato.feeder.data.content.StringSetPref

// Renders the preference widget that matches the type of the given pref
internal val preferenceWidget: @Composable (Any, Function1<Any, Unit>, Int, Int) -> Unit =
    { pref: Any, onDialogPref: Function1<Any, Unit>, position: Int, group: Int ->
        when (pref) {
            is BooleanPref -> {
                // The branches are checked in order and the first matching type wins; a value of
                // any other type draws nothing.
                SwitchPreference(pref = pref, position = position, group = group)
            }
            is StringSetPref -> {
                StringSetPreference(pref = pref, position = position, group = group)
            }
            is StringPref -> {
                ActionPreference(pref = pref, position = position, group = group)
            }
            is FloatPref -> {
                SeekBarPreference(pref = pref, position = position, group = group)
            }
            is StringSelectionPref -> {
                // A long press hands this same pref object back through the caller's callback.
                StringSelectionPreference(
                    pref = pref, position = position, group = group,
                    onLongPress = { onDialogPref(pref) })
            }
            else -> {}
        }
    }
