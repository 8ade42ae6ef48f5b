package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.WorkManager
import com.eltato.feeder.data.content.FeedPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.java.KoinJavaComponent
import java.net.URL
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * A Miniflux account: [name] keys its pending actions and its periodic work, [baseUrl] is the URL
 * as typed, [apiKey] its API token.
 */
data class MinifluxAccount(
    val name: String,
    val baseUrl: String,
    val apiKey: String,
    val periodicSync: Boolean = true,
    val syncInterval: Int = 60,
)

/** Held by the flush that runs (MinifluxSource.flush). */
private val flushing = Mutex()

// The account is kept in the settings store.
private val MINIFLUX_SERVER_URL = stringPreferencesKey("miniflux_server_url")
private val MINIFLUX_API_TOKEN = stringPreferencesKey("miniflux_api_token")

/** The stored account, or null when none was added. */
suspend fun FeedPreferences.minifluxAccount(): MinifluxAccount? {
    val prefs = dataStore.data.first()
    val url = prefs[MINIFLUX_SERVER_URL] ?: return null
    return MinifluxAccount(MinifluxClient.normalizeUrl(url), url, prefs[MINIFLUX_API_TOKEN] ?: "")
}

/** Removes the stored account from the settings store. */
suspend fun FeedPreferences.deleteMinifluxAccount() {
    dataStore.edit {
        it.remove(MINIFLUX_SERVER_URL)
        it.remove(MINIFLUX_API_TOKEN)
    }
}

/**
 * A Miniflux account's entry changes: each change is queued ([pendingActionDao]) and the queue is
 * then flushed, so a change made while the server cannot be reached goes out with the next flush.
 */
class MinifluxSource(
    @JvmField val account: MinifluxAccount,
    @JvmField val client: MinifluxClient,
    @JvmField val pendingActionDao: PendingActionDao,
) {
    /**
     * Sends the queued changes (flushPendingActionsBlock); true when the queue is empty after. One
     * flush runs at a time, so a row is not sent again by a flush that read it before its send ended.
     */
    suspend fun flush(): Boolean = flushing.withLock { coroutineScope { flushPendingActionsBlock(this@MinifluxSource).invoke(this) } }

    /** Marks the entries read (or unread) on the server: one batch on the next flush, tried now. */
    suspend fun markEntriesRead(entryIds: List<Long>, read: Boolean): Boolean {
        entryIds.forEach { queue(if (read) "MARK_READ" else "MARK_UNREAD", it) }
        return flush()
    }

    /** Stars or unstars the entry (a bookmark toggle on the server), tried now. */
    suspend fun setStarred(entryId: Long, starred: Boolean): Boolean {
        queue(if (starred) "STAR" else "UNSTAR", entryId)
        return flush()
    }

    /**
     * The account's sync (a refresh, its periodic work): the queue is flushed first, then the
     * entries of the app's miniflux feeds are saved as their articles, as NextcloudNewsSource saves
     * an item (the entry id as guid, read and starred as on the server).
     */
    suspend fun sync(context: Context, feeds: FeedSourceDao, articles: FeedRepository): WorkResult = try {
        flush()
        val feedUrls = client.fetchFeeds(account.baseUrl, account.apiKey).getOrThrow().associate { it.id to it.feedUrl }
        val local = feeds.loadAll().filter { it.sourceType == "miniflux" }.associateBy { it.url.toString() }
        val now = Clock.System.now()
        val parser = HtmlToText()
        val saved = client.fetchEntries(account.baseUrl, account.apiKey, 200).getOrThrow().mapNotNull { entry ->
            val feedId = local[feedUrls[entry.feedId]]?.id ?: return@mapNotNull null
            val published = runCatching { Instant.parse(entry.publishedAt).epochSeconds }.getOrDefault(0L)
            val item = NewsItem(entry.id, entry.feedId, entry.title, entry.content, null, null, entry.url, entry.author,
                published, entry.starred, entry.status == "unread")
            Pair(NextcloudNewsSync.toArticle(item, feedId, articles.findArticle(entry.id.toString(), feedId), now, parser), entry.content)
        }
        suspendCoroutineUninterceptedOrReturn {
            FeedRepository.saveArticles(articles, saved, FeedRefreshCoroutine(context, null, 0), it)
        }
        WorkResult(saved.size, 4, null, true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("MinifluxSource", "Error syncing Miniflux: ${e.message}", e)
        WorkResult(0, 2, e.message, false)
    }

    private suspend fun queue(actionType: String, entryId: Long) {
        pendingActionDao.insert(PendingSyncAction(accountName = account.name, actionType = actionType, minifluxEntryId = entryId))
    }
}

/** The stored account with the app's HTTP client and queue; null when none was added. */
suspend fun storedMinifluxSource(): MinifluxSource? =
    KoinJavaComponent.get<FeedPreferences>(FeedPreferences::class.java).minifluxAccount()?.let {
        MinifluxSource(it, KoinJavaComponent.get(MinifluxClient::class.java), KoinJavaComponent.get(PendingActionDao::class.java))
    }

/** Syncs the stored account with the app's database and HTTP client; null when none was added. */
suspend fun syncMinifluxAccount(context: Context): WorkResult? =
    storedMinifluxSource()?.sync(context, KoinJavaComponent.get(FeedSourceDao::class.java), KoinJavaComponent.get(FeedRepository::class.java))

/**
 * The Miniflux account form of Sources > plugins & accounts: server URL and API token, the test
 * connection (the user on success, the failure otherwise), feed import and saving.
 */
class MinifluxAccountSetup(
    private val prefs: FeedPreferences,
    private val client: MinifluxClient,
    private val feeds: FeedSourceDao,
    private val pendingActionDao: PendingActionDao,
    private val workManager: WorkManager,
) {
    var serverUrl by mutableStateOf("")
    var apiToken by mutableStateOf("")
    /** While true the test button shows its progress text. */
    var testing by mutableStateOf(false)
    /** The last test's outcome: the token's user, or the failure. */
    var testResult: Result<MinifluxUser>? by mutableStateOf(null)

    /** Fills the form from the stored account, if any. */
    suspend fun load() {
        prefs.minifluxAccount()?.let {
            serverUrl = it.baseUrl
            apiToken = it.apiKey
        }
    }

    /** Asks the server for the token's user (GET /me). */
    suspend fun testConnection(): Result<MinifluxUser> {
        testing = true
        try {
            return client.checkConnection(serverUrl, apiToken).also { testResult = it }
        } finally {
            testing = false
        }
    }

    /** Adds the account's feeds the app does not have yet as sources; the number added. */
    suspend fun importFeeds(): Result<Int> = client.fetchFeeds(serverUrl, apiToken).map { list ->
        val known = feeds.loadAll().map { it.url.toString() }.toMutableSet()
        var added = 0
        for (feed in list) {
            if (!known.add(feed.feedUrl)) continue
            feeds.insert(Feed(title = feed.title, url = URL(feed.feedUrl), tag = feed.category?.title ?: "", sourceType = "miniflux"))
            added++
        }
        added
    }

    /**
     * Stores the account and applies its login (its feeds enabled, its periodic sync scheduled);
     * its entry changes then go through [source].
     */
    suspend fun save(context: Context): MinifluxSource {
        prefs.dataStore.edit {
            it[MINIFLUX_SERVER_URL] = serverUrl.trim()
            it[MINIFLUX_API_TOKEN] = apiToken.trim()
        }
        val source = source()!!
        val account = source.account
        applyLogin(workManager, feeds, MinifluxLogin(account.name, account.periodicSync, true, account.syncInterval), context)
        return source
    }

    /** The stored account's entry changes, or null when none was added. */
    suspend fun source(): MinifluxSource? = prefs.minifluxAccount()?.let { MinifluxSource(it, client, pendingActionDao) }
}
