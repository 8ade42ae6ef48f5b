/*
 * SettingsScreen lays out a lazy list with the theme item first (toggle rows plus ThemeCard),
 * followed by the sections that SettingsPageContent adds from the preference lists it is given. A
 * choice row reports its preference through onPrefDialog, which remembers it and raises a flag;
 * only a StringSelectionPref then gets the options dialog, and picking an option writes it to the
 * store. The permission launcher's result sets the asking and denied flags that WeatherSection
 * reads, and WeatherSection is what launches the request. ThemeCard copies three stored theme
 * values into Compose state and writes every later change back through snapshotFlow collectors.
 */
package com.eltato.feeder.ui.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.data.content.StringPref
import com.eltato.feeder.data.content.StringSelectionPref
import com.eltato.feeder.data.content.ThemeMode
import com.eltato.feeder.ui.components.PreferenceGroup
import com.eltato.feeder.ui.components.preferenceWidget
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import unnamed.ComposeLambda
import unnamed.Dialogs
import unnamed.SettingsPageContent
import unnamed.ToggleSetting
import unnamed.UiUtils2

/**
 * The Settings tab: the theme row, then the sections Overlay, Service, Filters, Weather and Other
 * of the settings store (Other ends with the row that opens the About page), and the dialog of a
 * choice row.
 */
@Composable
fun SettingsScreen(modifier: Modifier = Modifier, onAbout: () -> Unit = {}) {
    // The settings store comes from Koin, and the remembered theme row and page below are rebuilt
    // only when a different instance is injected.
    val prefs = koinInject<FeedPreferences>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The pending preference has type Any, so any row can report itself here. The dialog opens
    // only when showDialog is set and this value is a StringSelectionPref; for any other type the
    // flag stays set but nothing is drawn.
    val dialogPref = remember { mutableStateOf<Any?>(null) }
    val showDialog = remember { mutableStateOf(false) }
    // Remembered with no keys, so the lambda keeps the same identity across recompositions and the
    // page built once below always calls this same lambda.
    val onPrefDialog: (Any) -> Unit = remember {
        { pref -> dialogPref.value = pref; showDialog.value = true }
    }
    val askPermission = remember { mutableStateOf(false) }
    val permissionDenied = remember { mutableStateOf(false) }
    // The result clears the asking flag so that a later turn-on can request again, and stores the
    // refusal: granted false gives denied true.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        askPermission.value = false
        permissionDenied.value = !granted
    }
    // The labels are read once with context.getString when this is remembered. The linkedMapOf
    // keeps the order System, Light, Dark.
    val themeRow = remember(prefs) {
        ToggleSetting(
            prefs.blackTheme, prefs.themeMode,
            linkedMapOf(
                ThemeMode.SYSTEM.stored to context.getString(R.string.theme_mode_system),
                ThemeMode.LIGHT.stored to context.getString(R.string.theme_mode_light),
                ThemeMode.DARK.stored to context.getString(R.string.theme_mode_dark),
            ),
            R.string.pref_theme_mode, 0, null,
        )
    }
    // Keyed only on prefs, so the launcher, flags and context captured here are the ones from the
    // first composition with this store.
    val page = remember(prefs) {
        SettingsPageContent(
            prefs, onPrefDialog, preferenceWidget, launcher, askPermission, permissionDenied, context,
            arrayListOf<Any>(prefs.weatherEnabled, prefs.weatherLocation, prefs.weatherUnits),
            listOf<Any>(prefs.overlayCardAlpha),
            listOf<Any>(prefs.period, prefs.openInApp),
            listOf<Any>(prefs.blockedWords),
            listOf<Any>(
                prefs.dynamicColor,
                // the About page: a row that opens it
                StringPref(prefs.dataStore, "about", "", R.string.title_about, R.string.app_name, onClick = onAbout),
            ),
        )
    }
    // The theme item's fixed key keeps its state when the sections after it change.
    LazyColumn(modifier.fillMaxSize()) {
        item(key = "theme") {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                UiUtils2.toggleRows(toggleState = themeRow, index = 0, count = 1)
                ThemeCard(prefs)
            }
        }
        // The page gets the list scope, so its section items come directly after the theme item in
        // the same LazyColumn.
        page.invoke(this)
    }
    // The value is read into a local so the `is` check below can smart-cast it.
    val pref = dialogPref.value
    if (showDialog.value && pref is StringSelectionPref) {
        // Until the flow emits, the default value counts as selected, so for a moment the mark can
        // sit on the default option.
        val selected by pref.flow.collectAsState(pref.defaultValue)
        Dialogs.OptionsDialog(showDialog) {
            // The options appear in the map's iteration order. Each row gets its index and the
            // total count.
            val entries = pref.entries.entries.toList()
            entries.forEachIndexed { i, (value, label) ->
                UiUtils2.OptionListItem(
                    text = stringResource(label), index = i, count = entries.size, selected = value == selected,
                    onClick = {
                        scope.launch { pref.set(value) }
                        showDialog.value = false
                    },
                )
            }
        }
    }
}

/**
 * The theme card under the theme row: seed colour chips, contrast and palette-style segments
 * (ComposeLambda kind 4). Each choice is written to the store, which MainActivity follows.
 */
@Composable
fun ThemeCard(prefs: FeedPreferences) {
    // the seed is kept as the chips' id: the ARGB value as a positive long
    val seed = remember(prefs) { mutableLongStateOf(prefs.seedColor.get().toLong() and 0xFFFFFFFFL) }
    // Each mirror reads its stored value synchronously once per prefs instance and is then the
    // source of truth while the card is on screen.
    val contrast = remember(prefs) { mutableDoubleStateOf(prefs.contrast.get()) }
    val style = remember(prefs) { mutableIntStateOf(prefs.paletteStyle.get()) }
    // The first two collectors run as child jobs and the third runs in the effect's own coroutine;
    // all three are cancelled when prefs changes or the card leaves composition. Example for the
    // seed: a stored Int of -1 becomes -1L and 0xFFFFFFFF, which is 4294967295, and toInt() turns
    // it back into -1 when it is written.
    LaunchedEffect(prefs) {
        // the store keeps its file as it is when a value is written again
        launch { snapshotFlow { seed.longValue }.collect { prefs.seedColor.set(it.toInt()) } }
        launch { snapshotFlow { contrast.doubleValue }.collect { prefs.contrast.set(it) } }
        snapshotFlow { style.intValue }.collect { prefs.paletteStyle.set(it) }
    }
    // The lambda is kept as long as the three state objects are, so the chips and segments edit
    // these same states.
    val card = remember(seed, contrast, style) { ComposeLambda(seed, contrast, style, 4) }
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // The body is cast to a composable with a receiver and invoked by hand with the Column
        // scope, the current composer and 0.
        @Suppress("UNCHECKED_CAST")
        (card as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
    }
}

/** The Filters section (blocked words). */
@Composable
fun FilterSection(
    items: List<Any>, onPrefDialog: (Any) -> Unit,
    content: @Composable (Any, (Any) -> Unit, Int, Int) -> Unit, context: Context,
) {
    // The title is read with context.getString rather than stringResource.
    PreferenceGroup(context.getString(R.string.pref_cat_filters), items, null, onPrefDialog, content)
}

/**
 * The Weather section. Turning the weather card on without a typed location asks for the location
 * permission ([asking] while the request is out); a refusal ([denied]) shows why it is needed.
 */
@Composable
fun WeatherSection(
    items: List<Any>, onPrefDialog: (Any) -> Unit,
    content: @Composable (Any, (Any) -> Unit, Int, Int) -> Unit,
    prefs: FeedPreferences, asking: MutableState<Boolean>, denied: MutableState<Boolean>,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    // This local context is used only for the permission check; the request goes through the
    // launcher passed in from SettingsScreen.
    val context = LocalContext.current
    // Until the store emits, the toggle counts as its default value.
    val enabled by prefs.weatherEnabled.flow.collectAsState(prefs.weatherEnabled.defaultValue)
    // Keyed on enabled, so the check runs at first composition and on each change of the toggle. A
    // change of location or of the permission alone does not run it again.
    LaunchedEffect(enabled) {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // All four conditions must hold. Example: weather on, no coarse-location grant, an empty
        // typed location and no request in flight lead to exactly one request. The asking flag
        // stays set until the launcher's callback clears it.
        if (enabled && !granted && prefs.weatherLocation.get().isEmpty() && !asking.value) {
            asking.value = true
            launcher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }
    // The section's rows are drawn before the permission note.
    PreferenceGroup(stringResource(R.string.pref_cat_weather), items, null, onPrefDialog, content)
    // The note shows only while the last answer was a refusal and weather is on. Turning weather
    // off hides it, but denied stays set until a later request returns.
    if (denied.value && enabled) {
        Text(
            stringResource(R.string.weather_location_permission_required),
            color = MaterialTheme.colorScheme.error,
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 4.dp),
        )
    }
}
