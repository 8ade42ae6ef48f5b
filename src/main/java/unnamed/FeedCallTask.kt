package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * FeedRepository2's tasks about one feed, picked by kind: 28 (submitFeed) writes the feed's
 * settings back, any other kind (saveFeed) adds a feed whose id is 0 and then refreshes it, or
 * writes a known one back; it returns the feed's id.
 */
@Suppress("UNUSED_PARAMETER")
class FeedCallTask(
    val repository: FeedRepository2,
    val feed: Feed,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val dao = repository.feedDao
        if (kind.toInt() == 28 || feed.id != 0L) {
            dao.update(feed)
            return feed.id
        }
        val id = dao.insert(feed)
        repository.syncFeed(id)
        return id
    }
}
