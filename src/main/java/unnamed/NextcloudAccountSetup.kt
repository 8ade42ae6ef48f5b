package unnamed

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.work.WorkManager
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.manager.nextcloud.NextcloudSyncWorker
import org.koin.java.KoinJavaComponent
import java.util.UUID

/**
 * The account form of Sources > plugins & accounts: its fields, and saving the account (stored in
 * the settings store, periodic sync scheduled, first sync run).
 */
class NextcloudAccountSetup(
    private val prefs: FeedPreferences,
    private val workManager: WorkManager,
) {
    var serverUrl by mutableStateOf("")
    var username by mutableStateOf("")
    var password by mutableStateOf("")
    /** Folder names, comma-separated, whose feeds are left out. */
    var excludedFolders by mutableStateOf("")

    /** Fills the form from the stored account, if any. */
    suspend fun load() {
        prefs.nextcloudAccount()?.let {
            serverUrl = it.serverUrl
            username = it.username
            password = it.password
            excludedFolders = it.excludedFolders.joinToString(", ")
        }
    }

    /** Stores the account (keeping its id), schedules its periodic sync and runs the first sync. */
    suspend fun save(context: Context): WorkResult {
        val account = NextcloudAccount(
            prefs.nextcloudAccount()?.id ?: UUID.randomUUID().toString(),
            serverUrl.trim(),
            username.trim(),
            password,
            excludedFolders.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet(),
        )
        prefs.saveNextcloudAccount(account)
        // Applying the login (BackgroundJobContinuation kind 8) schedules or cancels the periodic sync.
        val login = NextcloudLogin(account.id, account.periodicSync, true, account.syncInterval)
        applyLogin(workManager, KoinJavaComponent.get(FeedSourceDao::class.java), login, context)
        return NextcloudSyncWorker.sync(account, context)
    }
}
