package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The feeds as BackgroundJobContinuation kind 8 reads and writes them (the Feeds DAO). Each call
 * runs on the caller's continuation: it returns its result, or COROUTINE_SUSPENDED and then
 * resumes the caller with it.
 */
class FeedStore(private val dao: FeedSourceDao) {

    @Suppress("UNCHECKED_CAST")
    fun loadAll(continuation: Continuation<*>): Any? =
        (suspend { dao.loadAll() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<List<Feed>>)

    /** Writes the feed back; replace is not read. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun save(feed: Feed, replace: Boolean, continuation: Continuation<*>): Any? =
        (suspend { dao.update(feed) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
