package com.eltato.feeder.ui.accounts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltato.feeder.ui.navigation.NavRoute
import com.eltato.neofeed.R
import org.koin.java.KoinJavaComponent
import unnamed.MastodonAccountSetup
import unnamed.UiUtils

/**
 * The route MastodonCallback: completes the sign-in with the callback's code and state, then shows
 * the result panel (the first commit's ComposeLambda kind 1, written here in Kotlin): a spinner
 * while loading, "account added", or the error with a button back to the feed.
 */
@Composable
fun MastodonCallbackScreen(backStack: MutableList<Any>, route: NavRoute.MastodonCallback) {
    val setup = KoinJavaComponent.get<MastodonAccountSetup>(MastodonAccountSetup::class.java)
    LaunchedEffect(route) { setup.completeLogin(route.code, route.state) }
    val state by setup.uiState.collectAsState()
    val added by setup.authCompleted.collectAsState()
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Loading hides both the added message and any error; an error shows only while the
            // account is not marked added.
            if (state.loading) {
                CircularProgressIndicator()
            } else if (added) {
                Text(stringResource(R.string.mastodon_account_added), style = MaterialTheme.typography.titleLarge)
            } else if (state.error != null) {
                Text(
                    stringResource(R.string.mastodon_auth_error, state.error!!),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
                TextButton(onClick = { UiUtils.addDistinctLast(backStack, NavRoute.Main(0)) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.mastodon_back_to_feed))
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}
