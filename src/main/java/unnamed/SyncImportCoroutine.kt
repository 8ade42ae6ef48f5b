package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.eltato.neofeed.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent.inject

private const val TAG = "MinifluxSource"

/**
 * Drains the pending sync actions of the source's account and replays them against the Miniflux server.
 *
 * Star flips are sent one by one; read and unread changes are sent as one batch each.
 * Actions that went through are removed from the queue. Returns true when every pending action went through.
 */
internal fun flushPendingActionsBlock(source: MinifluxSource): suspend CoroutineScope.() -> Boolean = block@{
    val account = source.account
    val client = source.client
    val dao = source.pendingActionDao

    // An empty queue counts as fully flushed, so no request is made.
    val pending = dao.getPendingActions(account.name)
    if (pending.isEmpty()) return@block true

    Log.d(TAG, "Flushing ${pending.size} pending sync actions for account ${account.name}")

    // Holds queue row ids, not entry ids; only these rows are deleted, and their count decides the
    // result.
    val processed = ArrayList<Long>()
    val markRead = ArrayList<Long>()
    val markReadIds = ArrayList<Long>()
    val markUnread = ArrayList<Long>()
    val markUnreadIds = ArrayList<Long>()

    for (action in pending) {
        // Any other action type is neither sent nor deleted, so it stays queued and the flush
        // returns false.
        when (action.actionType) {
            "MARK_READ" -> {
                markRead += action.minifluxEntryId
                markReadIds += action.id
            }
            "MARK_UNREAD" -> {
                markUnread += action.minifluxEntryId
                markUnreadIds += action.id
            }
            "STAR", "UNSTAR" -> {
                // STAR and UNSTAR both send the same toggle, one request per action, so two queued
                // actions on one entry flip it twice.
                val result = client.toggleBookmark(account.baseUrl, account.apiKey, action.minifluxEntryId)
                if (result.isSuccess) processed += action.id
                else Log.w(TAG, "Failed to toggle bookmark for entry ${action.minifluxEntryId}: ${result.exceptionOrNull()?.message}")
            }
        }
    }

    // Batch-flush read/unread actions via a single updateEntries call each.
    if (markRead.isNotEmpty()) {
        val r = client.updateEntries(account.baseUrl, account.apiKey, markRead, "read")
        // A batch counts as a whole: on failure every row in it stays queued for the next flush.
        if (r.isSuccess) processed.addAll(markReadIds)
        else Log.w(TAG, "Failed batch mark read: ${r.exceptionOrNull()?.message}")
    }
    if (markUnread.isNotEmpty()) {
        val r = client.updateEntries(account.baseUrl, account.apiKey, markUnread, "unread")
        if (r.isSuccess) processed.addAll(markUnreadIds)
        else Log.w(TAG, "Failed batch mark unread: ${r.exceptionOrNull()?.message}")
    }

    // Drop processed rows from the queue.
    if (processed.isNotEmpty()) {
        dao.deleteByIds(processed)
    }

    // True only when every fetched row was deleted.
    processed.size == pending.size
}

/**
 * Imports the bookmarks stored in the document at [importUri] and returns how many
 * were imported and how many failed.
 */
internal fun importBookmarksBlock(
    contentResolver: ContentResolver,
    importUri: Uri,
    importContext: Context,
): suspend CoroutineScope.() -> Pair<Int, Int> = block@{
    try {
        // Taken before reading; if this throws, the outer catch shows the error and returns 0 to
        // 0.
        contentResolver.takePersistableUriPermission(
            importUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        var succeeded = 0
        var failed = 0

        // An unreadable document returns 0 to 0 with no message.
        val input = FeedFetcher(importContext, importUri).readUriAsString()
            ?: return@block succeeded to failed

        val articleRepository = ArticleRepository()
        val feedRepository = FeedRepository()

        val bookmarks = Json { ignoreUnknownKeys = true }
            .decodeFromString(RssRoot.serializer(), input)
            .bookmarks

        // One bad bookmark does not stop the loop: a missing feed for its xmlUrl or a throwing
        // insert only counts it as failed.
        for (bookmark in bookmarks) {
            try {
                val feed = feedRepository.feedDao.findByUrl(bookmark.xmlUrl.toUrl())
                if (feed != null) {
                    articleRepository.insert(bookmark.toArticle(feed.id))
                    succeeded += 1
                } else {
                    failed += 1
                }
            } catch (e: Exception) {
                failed += 1
            }
        }

        Log.d("BOOKMARKS", "Imported $succeeded Bookmarks successfully; failed on $failed")

        succeeded to failed
    } catch (e: Throwable) {
        Log.e("BOOKMARKS", "Failed to export Bookmarks", e)
        val messageHandler = inject<MessageHandler>(MessageHandler::class.java)
        messageHandler.value.showMessage(R.string.failed_to_import_OPML)
        val message = e.localizedMessage ?: e.message
        if (message != null) {
            messageHandler.value.showMessage(message)
        }
        0 to 0
    }
}
