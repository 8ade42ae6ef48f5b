// SyncImportCoroutine.kt's Miniflux part, moved here unchanged; that file keeps
// the bookmark import, and both build.
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope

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
