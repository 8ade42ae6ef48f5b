package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import android.util.Log
import com.eltato.feeder.data.content.FeedPreferences
import kotlinx.coroutines.flow.first
import org.koin.java.KoinJavaComponent

/**
 * A Nextcloud News account: the server URL as the user typed it, the login (password or app
 * token), the folders whose feeds are left out, and the periodic sync.
 */
data class NextcloudAccount(
    val id: String,
    val serverUrl: String,
    val username: String,
    val password: String,
    val excludedFolders: Set<String> = emptySet(),
    val periodicSync: Boolean = true,
    val syncInterval: Int = 60,
) {
    /** The name shown for the account: user@host. */
    @JvmField val accountName: String = "$username@" + serverUrl.substringAfter("://").substringBefore("/")

    companion object
}

/** What a sync did: the items saved, a status code, the error message, and whether it went through. */
data class WorkResult(val count: Int, val status: Int, val message: String?, val success: Boolean)

// The account is kept in the settings store, one key per field.
private val ACCOUNT_ID = stringPreferencesKey("nextcloud_account_id")
private val SERVER_URL = stringPreferencesKey("nextcloud_server_url")
private val USERNAME = stringPreferencesKey("nextcloud_username")
private val PASSWORD = stringPreferencesKey("nextcloud_password")
private val EXCLUDED_FOLDERS = stringSetPreferencesKey("nextcloud_excluded_folders")
private val PERIODIC_SYNC = booleanPreferencesKey("nextcloud_periodic_sync")
private val SYNC_INTERVAL = intPreferencesKey("nextcloud_sync_interval")

/** Item actions made in the app and not yet sent: "read:<itemId>", "unread:..", "star:..", "unstar:..". */
private val PENDING_ACTIONS = stringSetPreferencesKey("nextcloud_pending_actions")

/** The stored account, or null when none was added. */
suspend fun FeedPreferences.nextcloudAccount(): NextcloudAccount? {
    val prefs = dataStore.data.first()
    val id = prefs[ACCOUNT_ID] ?: return null
    return NextcloudAccount(
        id,
        prefs[SERVER_URL] ?: "",
        prefs[USERNAME] ?: "",
        prefs[PASSWORD] ?: "",
        prefs[EXCLUDED_FOLDERS] ?: emptySet(),
        prefs[PERIODIC_SYNC] ?: true,
        prefs[SYNC_INTERVAL] ?: 60,
    )
}

suspend fun FeedPreferences.saveNextcloudAccount(account: NextcloudAccount) {
    dataStore.edit {
        it[ACCOUNT_ID] = account.id
        it[SERVER_URL] = account.serverUrl
        it[USERNAME] = account.username
        it[PASSWORD] = account.password
        it[EXCLUDED_FOLDERS] = account.excludedFolders
        it[PERIODIC_SYNC] = account.periodicSync
        it[SYNC_INTERVAL] = account.syncInterval
    }
}

/** Removes the account and its queued item actions from the settings store. */
suspend fun FeedPreferences.deleteNextcloudAccount() {
    dataStore.edit { prefs ->
        listOf(ACCOUNT_ID, SERVER_URL, USERNAME, PASSWORD, PERIODIC_SYNC, SYNC_INTERVAL).forEach { prefs.remove(it) }
        prefs.remove(EXCLUDED_FOLDERS)
        prefs.remove(PENDING_ACTIONS)
    }
}

/** Queues an item action ("read", "unread", "star", "unstar") on the items for the next sync. */
suspend fun FeedPreferences.addPendingNextcloudAction(action: String, itemIds: List<String>) {
    val opposite = mapOf("read" to "unread", "unread" to "read", "star" to "unstar", "unstar" to "star")
    dataStore.edit { prefs ->
        prefs[PENDING_ACTIONS] = (prefs[PENDING_ACTIONS] ?: emptySet()) - itemIds.map { "${opposite[action]}:$it" }.toSet() +
            itemIds.map { "$action:$it" }
    }
}

/**
 * Sends a change made in the app ([action]: "read", "unread", "star" or "unstar") on [changed] to
 * the accounts their feeds come from: for a Nextcloud News feed's articles it is queued for the
 * next sync, for a Miniflux feed's it goes through the account's queue at once. Articles of other
 * feeds need nothing more.
 */
suspend fun queueAccountAction(changed: List<Article>, action: String) {
    val sourceTypes = KoinJavaComponent.get<FeedSourceDao>(FeedSourceDao::class.java).getAllFeeds().associate { it.id to it.sourceType }
    val prefs = KoinJavaComponent.get<FeedPreferences>(FeedPreferences::class.java)
    val items = changed.filter { sourceTypes[it.feedId] == "nextcloud_news" }.map { it.guid }
    if (items.isNotEmpty()) prefs.addPendingNextcloudAction(action, items)
    val entries = changed.filter { sourceTypes[it.feedId] == "miniflux" }.mapNotNull { it.guid.toLongOrNull() }
    if (entries.isEmpty()) return
    val source = storedMinifluxSource() ?: return
    when (action) {
        "read", "unread" -> source.markEntriesRead(entries, action == "read")
        else -> entries.forEach { source.setStarred(it, action == "star") }
    }
}

/**
 * Sends the queued item actions of the account, one request per action kind; the actions that
 * went through leave the queue, the others stay for the next sync.
 */
suspend fun runPendingSync(parent: NextcloudNewsSync) {
    val prefs = parent.pendingStore
    val account = parent.account
    val pending = prefs.dataStore.data.first()[PENDING_ACTIONS] ?: emptySet()
    if (pending.isEmpty()) return
    val done = HashSet<String>()
    pending.groupBy { it.substringBefore(":") }.forEach { (action, entries) ->
        val ids = entries.mapNotNull { it.substringAfter(":").toLongOrNull() }
        val body = "{\"itemIds\":${ids},\"items\":${ids}}"
        val result = parent.api.itemAction(account.serverUrl, account.username, account.password, "items/$action/multiple", body)
        if (result.isSuccess) done += entries
        else Log.w("NextcloudNewsSource", "Pending $action failed: ${result.exceptionOrNull()?.message}")
    }
    prefs.dataStore.edit { it[PENDING_ACTIONS] = (it[PENDING_ACTIONS] ?: emptySet()) - done }
}
