package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.eltato.feeder.ui.compose.theme.GroupItemShape
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The settings rows: an option of a choice dialog, a switch row, and a row that pairs a switch
 * with a choice dialog. (The library parts of this file lie in UiUtils2LibraryParts.kt, the app
 * parts nothing calls in UiUtils2LaterParts.kt; both are out of the build.)
 */
abstract class UiUtils2 {

    companion object {

        /** One option of a choice dialog; the selected one is tinted and marked. */
        @Composable
        @JvmStatic
        fun OptionListItem(
            modifier: Modifier = Modifier,
            text: String,
            label: String = "",
            index: Int,
            count: Int,
            selected: Boolean,
            onClick: () -> Unit,
            containerColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            // A selected option always takes the theme's secondaryContainer, whatever
            // containerColor the caller passed, so a caller's colour only shows on options that
            // are not selected.
            val targetColor = if (selected) MaterialTheme.colorScheme.secondaryContainer else containerColor
            // The colour is animated toward the target, so when the selection moves the old option
            // fades out and the new one fades in rather than switching at once.
            val animatedColor by animateColorAsState(targetColor, label = "containerColor")
            val itemModifier = modifier.fillMaxWidth()
            // GroupItemShape gets the option's position and the index of the last option. For
            // example, with three options the indices run 0, 1 and 2, and each call passes 2 as
            // the last index.
            val shape = OptionItemDefaults.itemShape(GroupItemShape(index, count - 1))
            // An empty label gives no supporting slot at all, rather than an empty Text.
            val labelContent: (@Composable () -> Unit)? =
                if (label.length > 0) ({ Text(label) }) else null
            OptionItems.OptionItem(
                onClick, itemModifier,
                leading = null,
                trailing = { RadioButton(selected = selected, onClick = null) },
                supporting = labelContent,
                shape = shape,
                colors = OptionItemDefaults.itemColors(
                    animatedColor,
                    MaterialTheme.colorScheme.onSurface,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                ),
                headline = { Text(text) },
            )
        }

        /** A settings row with a switch: title, summary (the text, else the resource), icon. */
        @Composable
        @JvmStatic
        fun prefs(
            titleRes: Int,
            modifier: Modifier,
            selected: Boolean,
            summaryRes: Int,
            summary: String?,
            icon: ImageVector?,
            index: Int,
            count: Int,
            onClick: () -> Unit,
            onCheckedChange: (Boolean) -> Unit,
        ) {
            // The icon's content description reuses the row title, so it is read out with the same
            // text as the headline.
            val iconContent: (@Composable () -> Unit)? =
                if (icon != null) ({ Icon(icon, contentDescription = stringResource(titleRes)) }) else null
            val itemModifier = modifier.fillMaxWidth()
            val shape = OptionItemDefaults.itemShape(GroupItemShape(index, count - 1))
            // Both states tint primary. A checked row uses 0.12 alpha and an unchecked one 0.08,
            // so the row background also shows the switch state.
            val containerColor = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
            else MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
            val colors = OptionItemDefaults.itemColors(containerColor)
            OptionItems.OptionItem(
                onClick, itemModifier,
                leading = iconContent,
                trailing = { Switch(checked = selected, onCheckedChange = onCheckedChange) },
                supporting = {
                    val text = summary ?: if (summaryRes != 0) stringResource(summaryRes) else null
                    if (text != null) Text(text)
                },
                shape = shape,
                colors = colors,
                headline = { Text(stringResource(titleRes)) },
            )
        }

        /**
         * A row whose switch writes the setting's checked value and whose click opens a dialog of
         * its options; the summary is the label of the stored option.
         */
        @Composable
        @JvmStatic
        fun toggleRows(
            modifier: Modifier = Modifier,
            toggleState: ToggleSetting,
            index: Int,
            count: Int,
            enabled: Boolean = true,
            onToggledChange: (Boolean) -> Unit = {},
        ) {
            // Coroutines launched from this scope are cancelled when the row leaves the
            // composition, and that includes pending setting writes.
            val coroutineScope = rememberCoroutineScope()
            // The checked state is rebuilt when the setting changes. It is seeded from isChecked,
            // and the launched effect below then keeps it in line with the stored flow.
            val checkedState = remember(toggleState) { mutableStateOf(toggleState.isChecked()) }
            // The MutableState is destructured: component1 reads the value for this composition,
            // and component2 is its setter, used by the effect and by onChange.
            val checked = checkedState.component1()
            val setChecked = checkedState.component2()
            // The stored flag starts from checkedInitial until checkedFlow emits its first value.
            val storedChecked = toggleState.checkedFlow().collectAsState(toggleState.checkedInitial)
            val data = toggleState.dataStore.data
            // The mapped flow is remembered per setting. A new flow on each recomposition would
            // restart the collection.
            val selectedOption = remember(toggleState) { data.map { toggleState.option(it) } }
                .collectAsState(toggleState.optionInitial)
            val showDialog = remember { mutableStateOf(false) }
            // Each time the stored value changes, it overwrites the local state. For example,
            // flipping the switch on sets local true at once, the write runs, and the flow's true
            // then sets true again with no visible change.
            LaunchedEffect(storedChecked.value) { setChecked(storedChecked.value) }
            // The handler is rebuilt only when the setter, scope, setting or callback changes.
            val onChange: (Boolean) -> Unit = remember(setChecked, coroutineScope, toggleState, onToggledChange) {
                { value ->
                    setChecked(value)
                    onToggledChange(value)
                    // The local state and the callback are updated before the write is launched,
                    // so the switch moves without waiting for the store.
                    coroutineScope.launch { toggleState.setChecked(value) }
                }
            }
            // The summary is the label of the stored option key. If that key has no label, get
            // gives null and prefs falls back to summaryRes.
            val summary = toggleState.optionLabels.get(selectedOption.value)
            prefs(
                toggleState.titleRes, modifier, checked, toggleState.summaryRes, summary, toggleState.icon,
                index, count, onClick = { if (enabled) showDialog.value = true },
                onCheckedChange = { value -> if (enabled) onChange(value) },
            )
            // The dialog is only composed while showDialog is true. Picking an option sets it back
            // to false.
            if (showDialog.value) {
                Dialogs.OptionsDialog(showDialog) {
                    // The options follow the map's entry order. Each option's position i and the
                    // total count feed the same group shaping as the settings rows.
                    val options = toggleState.optionLabels.entries.toList()
                    options.forEachIndexed { i, (key, label) ->
                        OptionListItem(
                            text = label, index = i, count = options.size,
                            selected = key == selectedOption.value,
                            onClick = {
                                coroutineScope.launch { toggleState.setOption(key) }
                                showDialog.value = false
                            },
                        )
                    }
                }
            }
        }

        // Cached icon, built on first use
        @JvmField
        var bookmarkIcon: ImageVector? = null

        /** The Book-bookmark icon (the bookmarks button and the bookmark toggles). */
        @JvmStatic
        fun bookmarkIconVector(): ImageVector {
            // The field is read once into a local, so the null check and the return use the same
            // value.
            val cached = bookmarkIcon
            if (cached != null) {
                return cached
            }

            // The builder gets the icon name, two 24 sizes and two 256 viewport sizes. All path
            // coordinates below, from 24 to 232, fall inside that viewport.
            val ga = ImageVectorBuilder("Book-bookmark", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
            val fill = SolidColor(-72057594037927936L)
            // The path has three subpaths, each opened by moveTo and ended by close. arcTo takes
            // an absolute end point, while arcToRelative takes an offset from the current point.
            val x = PathBuilder()
            x.moveTo(208.0f, 24.0f)
            x.lineTo(72.0f, 24.0f)
            x.arcTo(32.1f, 32.1f, false, false, 40.0f, 56.0f)
            x.lineTo(40.0f, 224.0f)
            // The current point is (40, 224), so the offset (8, 8) ends this arc at (48, 232). The
            // next lineTo runs from there along y 232.
            x.arcToRelative(8.0f, 8.0f, false, false, 8.0f, 8.0f)
            x.lineTo(192.0f, 232.0f)
            x.arcToRelative(8.0f, 8.0f, false, false, 0.0f, -16.0f)
            x.lineTo(56.0f, 216.0f)
            x.arcToRelative(16.0f, 16.0f, false, true, 16.0f, -16.0f)
            x.lineTo(208.0f, 200.0f)
            x.arcToRelative(8.0f, 8.0f, false, false, 8.0f, -8.0f)
            x.lineTo(216.0f, 32.0f)
            x.arcTo(8.0f, 8.0f, false, false, 208.0f, 24.0f)
            x.close()
            x.moveTo(120.0f, 40.0f)
            x.horizontalLineToRelative(48.0f)
            x.verticalLineToRelative(72.0f)
            x.lineTo(148.8f, 97.6f)
            x.arcToRelative(8.1f, 8.1f, false, false, -9.6f, 0.0f)
            x.lineTo(120.0f, 112.0f)
            x.close()
            x.moveTo(200.0f, 184.0f)
            x.lineTo(72.0f, 184.0f)
            x.arcToRelative(32.2f, 32.2f, false, false, -16.0f, 4.3f)
            x.lineTo(56.0f, 56.0f)
            x.arcTo(16.0f, 16.0f, false, true, 72.0f, 40.0f)
            x.horizontalLineToRelative(32.0f)
            x.verticalLineToRelative(88.0f)
            x.arcToRelative(8.0f, 8.0f, false, false, 12.8f, 6.4f)
            x.lineTo(144.0f, 114.0f)
            x.lineToRelative(27.2f, 20.4f)
            x.arcTo(7.7f, 7.7f, false, false, 176.0f, 136.0f)
            x.arcToRelative(9.4f, 9.4f, false, false, 3.6f, -0.8f)
            x.arcTo(8.2f, 8.2f, false, false, 184.0f, 128.0f)
            x.lineTo(184.0f, 40.0f)
            x.horizontalLineToRelative(16.0f)
            x.close()

            // The finished path nodes are added to the builder with the solid fill made above. The
            // other arguments are passed as they stand.
            ImageVectorBuilder.addPath(ga, x.nodes, fill, 0.0f, 0, 4.0f, 14336)
            val icon = ga.build()
            // The built vector is stored, so every later call returns this same instance instead
            // of rebuilding the paths.
            bookmarkIcon = icon
            return icon
        }
    }
}
