package com.eltato.feeder.ui.weather

import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.eltato.feeder.data.content.FeedPreferences
import org.koin.compose.koinInject
import unnamed.ComposableLambda2
import unnamed.DispatchingLambda
import unnamed.FeedContentComposable
import unnamed.PermissionHandler
import unnamed.WeatherFailure
import unnamed.WeatherLoaded
import unnamed.WeatherLoading
import unnamed.WeatherPermissionMissing
import unnamed.WeatherRepository

/**
 * The Feed tab's weather card, shown while the weather setting is on: the weather of the typed
 * location or of the device (asking for the location permission first), a progress bar while it
 * loads, or the weather error.
 */
@Composable
fun WeatherCard(modifier: Modifier = Modifier) {
    val prefs = koinInject<FeedPreferences>()
    val repository = koinInject<WeatherRepository>()
    val enabled by prefs.weatherEnabled.flow.collectAsState(initial = false)
    if (!enabled) return
    val location by prefs.weatherLocation.flow.collectAsState(initial = null)
    val state by repository.weatherState.collectAsState()
    // Turned on by a granted permission (DispatchingLambda 19): the refresh then skips the throttle.
    val refreshAfterGrant = remember { mutableStateOf(false) }
    val granted = remember { mutableStateOf(repository.locationProvider.hasLocationPermission()) }
    @Suppress("UNCHECKED_CAST")
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        DispatchingLambda(refreshAfterGrant, granted, 19.toByte()) as (Map<String, Boolean>) -> Unit,
    )
    LaunchedEffect(location, refreshAfterGrant.value) {
        if (location != null) repository.requestRefresh(force = refreshAfterGrant.value)
    }
    // The location prompt's X (FeedContentComposable case 3) hides the card while it would ask.
    val dismissed = remember { mutableStateOf(false) }
    if (state == WeatherPermissionMissing && dismissed.value) return
    Card(modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        when (val current = state) {
            is WeatherLoaded -> cardBody(ComposableLambda2(1, current.data))
            WeatherPermissionMissing ->
                FeedContentComposable(PermissionHandler(launcher, 0), { dismissed.value = true }, 3).invoke(this, currentComposer, 0)
            is WeatherFailure -> Text(
                current.message, Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium,
            )
            WeatherLoading -> LinearProgressIndicator(Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}

/** The card asking for the draw-over-apps permission (it opens that setting of the app), while it is missing. */
@Composable
fun DrawPermissionCard(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // asked again each time the app comes back (from that setting)
    LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
    if (Settings.canDrawOverlays(context)) return
    Card(modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        cardBody(ComposableLambda2(13, context))
    }
}

// The card bodies are ComposableLambda2 kinds, Java Function3s over (ColumnScope, Composer, changed).
@Composable
private fun ColumnScope.cardBody(body: ComposableLambda2) {
    body.invoke(this, currentComposer, 0)
}
