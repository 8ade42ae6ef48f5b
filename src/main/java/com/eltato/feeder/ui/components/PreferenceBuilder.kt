package com.eltato.feeder.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.R
import com.eltato.feeder.data.content.BooleanPref
import com.eltato.feeder.data.content.FloatPref
import com.eltato.feeder.data.content.StringPref
import com.eltato.feeder.data.content.StringSelectionPref
import com.eltato.feeder.data.content.StringSetPref
import com.eltato.feeder.ui.compose.theme.GroupItemShape
import kotlinx.coroutines.launch
import unnamed.ActionButtonContent
import unnamed.OptionItemDefaults
import unnamed.OptionItems
import unnamed.SwitchLambda
import unnamed.UiUtils2

/**
 * A settings section: its [heading], then each of [prefs] drawn by [content] (the row dispatcher)
 * with [onPrefDialog], its index and the number of rows.
 */
@Composable
fun PreferenceGroup(
    heading: String?,
    prefs: List<Any>,
    extra: Any?,
    onPrefDialog: (Any) -> Unit,
    content: @Composable (Any, (Any) -> Unit, Int, Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        if (heading != null) {
            Text(
                heading, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
            )
        }
        prefs.forEachIndexed { index, pref -> content(pref, onPrefDialog, index, prefs.size) }
    }
}

/** A switch row; a click on the row flips it too. */
@Composable
fun SwitchPreference(pref: BooleanPref, position: Int, group: Int) {
    val checkedState = remember(pref) { mutableStateOf(pref.get()) }
    val scope = rememberCoroutineScope()
    val onChange = remember(pref, scope) {
        SwitchLambda({ v: Any? -> checkedState.value = v as Boolean }, { _: Any? -> }, scope, pref, 12.toByte())
    }
    UiUtils2.prefs(
        pref.titleId, Modifier, checkedState.value, pref.summaryId, null, pref.icon, position, group,
        onClick = { onChange(!checkedState.value) }, onCheckedChange = { onChange(it) },
    )
}

/** A row (title and summary) in the group's shape and tint. */
@Composable
private fun PreferenceRow(
    title: String, summary: String?, position: Int, group: Int,
    onClick: () -> Unit, onLongClick: (() -> Unit)? = null,
) {
    OptionItems.OptionItem(
        onClick, Modifier.fillMaxWidth(),
        supporting = summary?.let { { Text(it) } },
        shape = GroupItemShape(position, group - 1),
        colors = OptionItemDefaults.itemColors(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)),
        onLongClick = onLongClick,
        headline = { Text(title) },
    )
}

/** Splits a typed list at commas and line ends; blank entries are dropped. */
fun parseWords(text: String): Set<String> =
    text.split(',', '\n').map { it.trim() }.filter { it.isNotEmpty() }.toSet()

/** The blocked-words dialog's label: ActionButtonContent kind 3. */
@Suppress("UNCHECKED_CAST")
private val blockedWordsHint = composableLambdaInstance(-1166155229, false, ActionButtonContent(3)) as ComposableLambda as @Composable () -> Unit

/**
 * A list of words: the summary lists them; a click opens a dialog to type them, comma separated.
 * Typed text without any word (only blanks and commas) shows a message and saves nothing; an empty
 * field clears the list.
 */
@Composable
fun StringSetPreference(pref: StringSetPref, position: Int, group: Int) {
    val words by pref.flow.collectAsState(pref.defaultValue)
    var editing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    PreferenceRow(
        stringResource(pref.titleId),
        if (words.isEmpty()) stringResource(pref.summaryId) else words.joinToString(", "),
        position, group, onClick = { editing = true },
    )
    if (editing) {
        var text by remember { mutableStateOf(words.joinToString(", ")) }
        var invalid by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { editing = false },
            title = { Text(stringResource(pref.titleId)) },
            text = {
                OutlinedTextField(
                    text, { text = it; invalid = false },
                    label = blockedWordsHint,
                    isError = invalid,
                    supportingText = if (invalid) ({ Text(stringResource(R.string.blocked_words_invalid)) }) else null,
                )
            },
            confirmButton = {
                TextButton({
                    val parsed = parseWords(text)
                    if (parsed.isEmpty() && text.isNotEmpty()) {
                        invalid = true
                    } else {
                        scope.launch { pref.set(parsed) }
                        editing = false
                    }
                }) { Text(stringResource(R.string.save)) }
            },
            dismissButton = { TextButton({ editing = false }) { Text(stringResource(R.string.settings_cancel)) } },
        )
    }
}

/** A text setting: shows its value (else its summary); a click runs its action or asks for the text. */
@Composable
fun ActionPreference(pref: StringPref, position: Int, group: Int) {
    val value by pref.flow.collectAsState(pref.defaultValue)
    var editing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    PreferenceRow(
        stringResource(pref.titleId),
        value.ifEmpty { if (pref.summaryId != 0) stringResource(pref.summaryId) else "" },
        position, group, onClick = { pref.onClick?.invoke() ?: run { editing = true } },
    )
    if (editing) {
        var text by remember { mutableStateOf(value) }
        AlertDialog(
            onDismissRequest = { editing = false },
            title = { Text(stringResource(pref.titleId)) },
            text = { OutlinedTextField(text, { text = it }, singleLine = true) },
            confirmButton = {
                TextButton({ scope.launch { pref.set(text.trim()) }; editing = false }) { Text(stringResource(R.string.save)) }
            },
            dismissButton = { TextButton({ editing = false }) { Text(stringResource(R.string.settings_cancel)) } },
        )
    }
}

/** A slider over the setting's range; the value is written when the drag ends. */
@Composable
fun SeekBarPreference(pref: FloatPref, position: Int, group: Int) {
    val stored by pref.flow.collectAsState(pref.defaultValue)
    var value by remember(stored) { mutableFloatStateOf(stored) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth()) {
        PreferenceRow(stringResource(pref.titleId), if (pref.summaryId != 0) stringResource(pref.summaryId) else null,
            position, group, onClick = {})
        Slider(
            value, { value = it }, Modifier.padding(horizontal = 16.dp),
            valueRange = pref.min..pref.max, steps = pref.steps,
            onValueChangeFinished = { scope.launch { pref.set(value) } },
        )
    }
}

/**
 * A choice: shows the label of the stored value; a click or a long press asks for the dialog of
 * choices (the newer rows open it on long press, the older ones on click: both are kept).
 */
@Composable
fun StringSelectionPreference(pref: StringSelectionPref, position: Int, group: Int, onLongPress: () -> Unit) {
    val value by pref.flow.collectAsState(pref.defaultValue)
    PreferenceRow(
        stringResource(pref.titleId),
        pref.entries[value]?.let { stringResource(it) },
        position, group, onClick = onLongPress, onLongClick = onLongPress,
    )
}
