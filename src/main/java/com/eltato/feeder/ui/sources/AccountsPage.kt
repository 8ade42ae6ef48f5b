/*
 * The Accounts page: forms for a Nextcloud News, a Miniflux and a Mastodon account, plus the list
 * of accounts already added. Each form keeps its field values in a setup object that is loaded
 * once by an effect and edited in place, and its buttons launch work in the composition's
 * coroutine scope. AddedAccounts rebuilds its rows whenever the settings store changes or a
 * Mastodon delete finishes. The rows come from addedAccounts, which makes one holder for each
 * stored account with a delete action that removes the account and applies its login as inactive.
 * Form labels and placeholders are drawn by FormText from a kind number.
 */
package com.eltato.feeder.ui.sources

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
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
import org.koin.java.KoinJavaComponent
import unnamed.AccountEntry
import unnamed.AccountItem
import unnamed.AccountsHolder
import unnamed.ActionButtonContent
import unnamed.ComposeLambda
import unnamed.ConnectionSettingsModel
import unnamed.ConnectionTestBlock
import unnamed.FeedSourceDao
import unnamed.LambdaDispatcher
import unnamed.MastodonAccountSetup
import unnamed.MastodonLogin
import unnamed.MinifluxAccountSetup
import unnamed.MinifluxClient
import unnamed.MinifluxLogin
import unnamed.NextcloudAccountSetup
import unnamed.NextcloudLogin
import unnamed.PendingActionDao
import unnamed.PrefStore
import unnamed.ServerRegistry
import unnamed.TestConnectionButton
import unnamed.WorkResult
import unnamed.applyLogin
import unnamed.deleteMinifluxAccount
import unnamed.deleteNextcloudAccount
import unnamed.minifluxAccount
import unnamed.nextcloudAccount

/** A form text of ActionButtonContent (a Java composable body) drawn in place. */
@Composable
private fun FormText(kind: Int) {
    // The kind is narrowed to a Byte, so only values from -128 to 127 keep their meaning. The body
    // is invoked by hand with the current composer and 0.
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
    // Remembered with no keys, so the setup is built once for each time the form enters
    // composition and keeps the first injected store and WorkManager.
    val setup = remember { NextcloudAccountSetup(prefs, workManager) }
    val context = LocalContext.current
    // The model holds the context of the first composition.
    val model = remember { ConnectionSettingsModel(context, registry) }
    // The test button's progress and the result text both follow this state.
    val test by model.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    var saved by remember { mutableStateOf<WorkResult?>(null) }
    var saving by remember { mutableStateOf(false) }
    // The stored account fills the fields once for each setup instance.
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
        // The URL and user name are trimmed before the test, but the password is sent as typed.
        OutlinedButton(
            onClick = { scope.launch(block = ConnectionTestBlock(model, setup.serverUrl.trim(), setup.username.trim(), setup.password)) },
            enabled = !test.testing && setup.serverUrl.isNotBlank(),
        ) {
            @Suppress("UNCHECKED_CAST")
            (TestConnectionButton(0, test.testing) as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
        }
        Spacer(Modifier.width(8.dp))
        Button(
            onClick = {
                saving = true
                scope.launch {
                    try {
                        // Saving runs on the IO dispatcher, and the result is assigned back in the
                        // screen's scope.
                        saved = withContext(Dispatchers.IO) { setup.save(context) }
                    } finally {
                        saving = false
                    }
                }
            },
            enabled = !saving && setup.serverUrl.isNotBlank() && setup.username.isNotBlank(),
        ) { Text(stringResource(R.string.save)) }
    }
    test.message?.let {
        // success is compared with true, so a result with no success value shows in the error
        // colour.
        Text(it, color = if (test.success == true) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error)
    }
    // A successful result shows its count; a failed one shows its message, or its status when
    // there is no message.
    saved?.let { result ->
        Text(
            if (result.success) stringResource(R.string.nextcloud_account_saved, result.count)
            else stringResource(R.string.nextcloud_sync_failed, result.message ?: result.status.toString()),
            color = if (result.success) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        )
    }
}

/**
 * The Miniflux account: server URL and API token (the placeholders of ActionButtonContent 10 and
 * 11); test shows the token's user or the failure; import adds the server's feeds; save stores the
 * account.
 */
@Composable
fun MinifluxAccountForm() {
    // The dependencies are looked up through KoinJavaComponent once, when the setup is first
    // remembered.
    val setup = remember {
        MinifluxAccountSetup(
            KoinJavaComponent.get(FeedPreferences::class.java), KoinJavaComponent.get(MinifluxClient::class.java),
            KoinJavaComponent.get(FeedSourceDao::class.java), KoinJavaComponent.get(PendingActionDao::class.java),
            KoinJavaComponent.get(WorkManager::class.java),
        )
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This stays null until a save and import finish, and then holds the import's count or
    // failure.
    var imported by remember { mutableStateOf<Result<Int>?>(null) }
    LaunchedEffect(setup) { setup.load() }

    Text(stringResource(R.string.miniflux_account), style = MaterialTheme.typography.titleMedium)
    OutlinedTextField(
        value = setup.serverUrl, onValueChange = { setup.serverUrl = it }, placeholder = { FormText(10) },
        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
        value = setup.apiToken, onValueChange = { setup.apiToken = it }, placeholder = { FormText(11) },
        singleLine = true, visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth(),
    )
    Row(Modifier.padding(top = 8.dp)) {
        // Disabled while the setup reports a test in progress or the URL is blank.
        OutlinedButton(onClick = { scope.launch { setup.testConnection() } }, enabled = !setup.testing && setup.serverUrl.isNotBlank()) {
            @Suppress("UNCHECKED_CAST")
            (TestConnectionButton(0, setup.testing) as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
        }
        Spacer(Modifier.width(8.dp))
        Button(
            onClick = { scope.launch { setup.save(context); imported = setup.importFeeds() } },
            enabled = setup.serverUrl.isNotBlank() && setup.apiToken.isNotBlank(),
        ) { Text(stringResource(R.string.save)) }
    }
    // A successful test shows the user name, or an empty name when the result has none.
    setup.testResult?.let { result ->
        ResultText(result) { stringResource(R.string.nextcloud_connection_success, it.username ?: "") }
    }
    imported?.let { result ->
        ResultText(result) { stringResource(R.string.miniflux_feeds_imported, it) }
    }
}

/**
 * The Mastodon account: the instance; connect checks it, registers the app and opens the sign-in
 * page; the callback route completes the sign-in.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun MastodonAccountForm() {
    val setup = koinInject<MastodonAccountSetup>()
    // The State object itself is kept because the field's change handler below is given it.
    val stateHolder = setup.uiState.collectAsState()
    val state by stateHolder
    val context = LocalContext.current
    // Keyed on the URL, so the sign-in page opens each time the URL changes to a value other than
    // null, and a null URL does nothing.
    LaunchedEffect(state.url) { if (state.url != null) setup.openLogin(context) }

    Text(stringResource(R.string.mastodon_account), style = MaterialTheme.typography.titleMedium)
    OutlinedTextField(
        value = setup.instance.value, onValueChange = remember(setup) { LambdaDispatcher(setup, setup.instance, stateHolder, 23) as (String) -> Unit },
        placeholder = { FormText(5) },
        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri), modifier = Modifier.fillMaxWidth(),
    )
    // Disabled while the state reports loading.
    Button(onClick = { setup.connect() }, enabled = !state.loading, modifier = Modifier.padding(top = 8.dp)) {
        Text(stringResource(R.string.mastodon_connect))
    }
    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/**
 * The added accounts under the forms: ComposeLambda kind 5 draws a row by the account's name, its
 * default body one by the id of the account's feed; each row's delete asks first (its dialog's
 * title and text are ActionButtonContent kinds), then the account leaves its store and its login is
 * applied as inactive (BackgroundJobContinuation kind 8): for Nextcloud that only cancels the
 * periodic work (its feeds stay as they are); for Miniflux it disables the Miniflux feeds and
 * cancels the periodic work; for Mastodon it disables the Mastodon feeds whose title or address
 * contains the instance.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun AddedAccounts() {
    val prefs = koinInject<FeedPreferences>()
    val workManager = koinInject<WorkManager>()
    val feeds = koinInject<FeedSourceDao>()
    val mastodon = koinInject<MastodonAccountSetup>()
    // Starts as null, and every change of the store data runs the reload below again.
    val stored by prefs.dataStore.data.collectAsState(null)
    // Bumped by the Mastodon delete callback, so the list also reloads after a delete that need
    // not touch the settings store.
    var deleted by remember { mutableIntStateOf(0) }
    var holders by remember { mutableStateOf(emptyList<AccountsHolder>()) }
    // The holders for the current store contents and delete count are loaded each time either key
    // changes.
    LaunchedEffect(stored, deleted) {
        val loaded = addedAccounts(prefs, workManager, feeds, mastodon) { deleted++ }
        // a reload (any change of the settings store) keeps a row's open delete dialog
        holders = loaded.onEach { new -> new.deleteIn = holders.firstOrNull { it.name == new.name }?.deleteIn }
    }
    val scope = rememberCoroutineScope()
    // The key ties each row's remembered state to the account name, not to its position in the
    // list.
    for (holder in holders) key(holder.name) {
        // Every holder is built with a single entry, so first() always finds one.
        val entry = holder.accounts.first()
        // Only an entry whose value is a Long takes the first branch. The name entries, and a
        // Mastodon entry with no matching feed (null), take the second.
        if (entry.value is Long) {
            // The selection starts at -1.
            val selected = remember { mutableLongStateOf(-1L) }
            (ComposeLambda(selected, holder, scope, 12) as (AccountItem, Composer, Int) -> Any?).invoke(AccountItem(entry.key), currentComposer, 0)
        } else {
            val title = remember { mutableStateOf("") }
            (ComposeLambda(title, holder, scope, 5) as (AccountItem, Composer, Int) -> Any?).invoke(AccountItem(entry.key), currentComposer, 0)
        }
        // A holder with a stored scope shows its dialog, and Confirm runs the delete in that scope
        // without clearing it. After a delete, the next reload no longer has that name, so the row
        // and its dialog both go.
        holder.deleteIn?.let { deleteScope ->
            AlertDialog(
                onDismissRequest = { holder.deleteIn = null },
                confirmButton = { TextButton({ deleteScope.launch { holder.delete() } }) { Text(stringResource(R.string.delete_account)) } },
                dismissButton = { TextButton({ holder.deleteIn = null }) { Text(stringResource(R.string.cancel)) } },
                title = { FormText(holder.dialogTitle) },
                text = { FormText(holder.dialogText) },
            )
        }
    }
}

/** The stored Nextcloud News and Miniflux accounts and the signed-in Mastodon accounts, with their deletes. */
private suspend fun addedAccounts(
    prefs: FeedPreferences, workManager: WorkManager, feeds: FeedSourceDao, mastodon: MastodonAccountSetup, onDeleted: () -> Unit,
): List<AccountsHolder> {
    // Rows are added in this order: Nextcloud, then Miniflux, then each Mastodon account in store
    // order.
    val holders = ArrayList<AccountsHolder>()
    prefs.nextcloudAccount()?.let { account ->
        holders += AccountsHolder(listOf(AccountEntry(0, account.accountName)), account.accountName, 7, 8) {
            // The account leaves the store first; then its login is applied with the enabled flag
            // false.
            prefs.deleteNextcloudAccount()
            applyLogin(workManager, feeds, NextcloudLogin(account.id, account.periodicSync, false, account.syncInterval), null)
        }
    }
    // Built the same way as the Nextcloud holder, but with entry id 1 and the Miniflux login.
    prefs.minifluxAccount()?.let { account ->
        holders += AccountsHolder(listOf(AccountEntry(1, account.name)), account.name, 12, 13) {
            prefs.deleteMinifluxAccount()
            applyLogin(workManager, feeds, MinifluxLogin(account.name, account.periodicSync, false, account.syncInterval), null)
        }
    }
    // The Mastodon timelines are read once for each build. Each account is matched to the first
    // timeline whose title equals the account's name.
    val timelines = feeds.loadAll().filter { it.sourceType == "mastodon" }
    mastodon.accountStore.accounts.forEachIndexed { index, account ->
        val feedId = timelines.firstOrNull { it.title == account.name }?.id
        // Entry ids go up from 2, so the second Mastodon account gets 3. The delete receives the
        // matched feed id.
        holders += AccountsHolder(listOf(AccountEntry(2 + index, feedId)), account.name, 22, 23) { id ->
            mastodon.accountStore.accounts.removeAll { it.id == account.id }
            mastodon.accountStore.save()
            mastodon.prefs.prefs().edit().remove(PrefStore.tokenKey(account.instance, account.username)).apply()
            // The feed list is read again, and when the id is null or matches no feed, no login is
            // applied.
            feeds.loadAll().firstOrNull { it.id == id }?.let {
                applyLogin(workManager, feeds, MastodonLogin(account.instance, false, it.requireLink, it.requireImage, it.excludeReplies), null)
            }
            // Runs whether or not a feed matched, so the list always reloads.
            onDeleted()
        }
    }
    return holders
}

/** A test's or an import's result: the success text in the primary colour, else the failure. */
@Composable
private fun <T> ResultText(result: Result<T>, success: @Composable (T) -> String) {
    // A success is passed to the caller's text; a failure shows its message, or its toString when
    // there is no message.
    Text(
        result.fold({ success(it) }, { stringResource(R.string.nextcloud_connection_failed, it.message ?: it.toString()) }),
        color = if (result.isSuccess) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
    )
}
