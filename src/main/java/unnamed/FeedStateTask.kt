package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * FeedRepository2's writes on feed ids, picked by kind: 0 (updateFeedState) switches the feed
 * on or off, 1 (deleteFeed) deletes it, 2 (deleteAll) deletes every feed.
 */
@Suppress("UNUSED_PARAMETER")
class FeedStateTask(
    val repository: FeedRepository2,
    val id: Long,
    val enabled: Boolean,
    completion: Continuation<*>?,
    val kind: Byte = 0,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val dao = repository.feedDao
        when (kind.toInt()) {
            0 -> dao.updateEnabled(id, enabled)
            1 -> dao.delete(id)
            else -> dao.deleteAll()
        }
        return Unit
    }
}
