package com.eltato.feeder.ui.sources

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.work.WorkManager
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import unnamed.ActionButtonContent
import unnamed.NextcloudAccountSetup
import unnamed.ServerRegistry
import unnamed.TestConnectionButton
import unnamed.WorkResult

/**
 * The plugins & accounts page of the Sources screen: one form per account kind, each driven by
 * its setup object (fields, test connection, save).
 */
@Composable
fun AccountsPage() {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        NextcloudAccountForm()
        // --- Miniflux account form (issue 11): its setup object's form goes here. ---
        // --- Mastodon account form (issue 12): its setup object's form goes here. ---
    }
}

/** A form text of ActionButtonContent (a Java composable body) drawn in place. */
@Composable
private fun FormText(kind: Int) {
    @Suppress("UNCHECKED_CAST")
    (ActionButtonContent(kind.toByte()) as (Composer, Int) -> Any?).invoke(currentComposer, 0)
}

/**
 * The Nextcloud News account: server URL, user name, password or token, excluded folders; the
 * test button (TestConnectionButton) shows its progress and then the result; save stores the
 * account, schedules its periodic sync and runs the first sync.
 */
@Composable
fun NextcloudAccountForm() {
    val prefs = koinInject<FeedPreferences>()
    val registry = koinInject<ServerRegistry>()
    val workManager = koinInject<WorkManager>()
    val setup = remember { NextcloudAccountSetup(prefs, registry, workManager) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var saved by remember { mutableStateOf<WorkResult?>(null) }
    var saving by remember { mutableStateOf(false) }
    LaunchedEffect(setup) { setup.load() }

    Text(stringResource(R.string.nextcloud_news_account), style = MaterialTheme.typography.titleMedium)
    OutlinedTextField(
        value = setup.serverUrl,
        onValueChange = { setup.serverUrl = it },
        label = { FormText(9) },
        placeholder = { FormText(24) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
        modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
        value = setup.username,
        onValueChange = { setup.username = it },
        label = { FormText(25) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
        value = setup.password,
        onValueChange = { setup.password = it },
        label = { FormText(26) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
        value = setup.excludedFolders,
        onValueChange = { setup.excludedFolders = it },
        label = { FormText(27) },
        supportingText = { FormText(28) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
    Row(Modifier.padding(top = 8.dp)) {
        OutlinedButton(
            onClick = { scope.launch { setup.testConnection() } },
            enabled = !setup.testing && setup.serverUrl.isNotBlank(),
        ) {
            @Suppress("UNCHECKED_CAST")
            (TestConnectionButton(0, setup.testing) as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
        }
        Spacer(Modifier.width(8.dp))
        Button(
            onClick = {
                saving = true
                scope.launch {
                    try {
                        saved = withContext(Dispatchers.IO) { setup.save(context) }
                    } finally {
                        saving = false
                    }
                }
            },
            enabled = !saving && setup.serverUrl.isNotBlank() && setup.username.isNotBlank(),
        ) { Text(stringResource(R.string.save)) }
    }
    setup.testResult?.let { result ->
        Text(
            result.fold(
                { stringResource(R.string.nextcloud_connection_success, it.toString()) },
                { stringResource(R.string.nextcloud_connection_failed, it.message ?: it.toString()) },
            ),
            color = if (result.isSuccess) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        )
    }
    saved?.let { result ->
        Text(
            if (result.success) stringResource(R.string.nextcloud_account_saved, result.count)
            else stringResource(R.string.nextcloud_sync_failed, result.message ?: result.status.toString()),
            color = if (result.success) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        )
    }
}
