/*
 * Synchronises feeds as a coroutine with three states kept in label. State 0 computes a start time
 * and asks FeedQueries.feedsToSync for the feeds. State 1 resumes with that list, starts one async
 * job per feed and awaits them all. State 2 resumes after awaitAll and sets hasFeeds. The fields
 * syncContext, feeds, since and receiver carry values across suspensions. Feeds whose sourceType
 * is "mastodon" get MastodonTimelineSync; all others get SaveFeed.
 */
@file:Suppress("UNCHECKED_CAST")
package unnamed

import android.content.Context
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.koin.java.KoinJavaComponent

class FeedSyncTask(
    val fullSync: Boolean,
    val lookback: Int,
    val id: Long,
    val key: String,
    val hasFeeds: BooleanHolder,
    val flagged: BooleanHolder,
    val appContext: Context,
    val flags: Int,
    val startedAt: Instant,
    val firstService: Lazy<*>,
    val secondService: Lazy<*>,
    completion: Continuation<*>?,
) : SuspendLambdaBase(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var syncContext: CoroutineContext? = null
    var feeds: List<*>? = null
    var since = 0L
    var label: Byte = 0
    var receiver: Any? = null

    /**
     * Copies every constructor value into a new task and stores the CoroutineScope receiver, which
     * invokeSuspend later needs for async.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val first = firstService
        val second = secondService
        val task = FeedSyncTask(
            fullSync, lookback, id, key, hasFeeds, flagged, appContext, flags, startedAt, first, second, completion
        )
        task.receiver = value
        return task
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = receiver as CoroutineScope?
        val state = label
        val suspended = COROUTINE_SUSPENDED
        val context: CoroutineContext?
        val start: Long
        val loaded: Any?
        if (state != 0.toByte()) {
            if (state != 1.toByte()) {
                if (state == 2.toByte()) {
                    // State 2: all jobs were awaited; feeds was saved so the emptiness check
                    // survives the suspension.
                    val pending = feeds
                    result.getOrThrow()
                    hasFeeds.value = !pending!!.isEmpty()
                    return Unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // State 1: restore the start and context saved before feedsToSync suspended; the feed
            // list arrives as the resume result.
            start = since
            context = syncContext
            loaded = result.getOrThrow()
        } else {
            result.getOrThrow()
            // inject returns a Lazy, so the DAO is resolved only when value is read further down.
            val repository = KoinJavaComponent.inject<FeedSourceDao>(FeedSourceDao::class.java)
            // A full sync starts at now; otherwise start is now moved back by lookback minutes,
            // e.g. lookback 3 gives now minus 3 minutes.
            if (fullSync) {
                start = Clock.System.now().toEpochMilliseconds()
            } else {
                val now = Clock.System.now()
                val amount = lookback.toLong()
                val unit = DurationUnit.MINUTES
                // Subtracting Long.MIN_VALUE is split in two steps to avoid overflow.
                val shifted = if (amount != Long.MIN_VALUE) {
                    now.plus((-amount).toDuration(unit))
                } else {
                    val partial = now.plus((-(amount + 1L)).toDuration(unit))
                    partial.plus(1L.toDuration(unit))
                }
                start = shifted.toEpochMilliseconds()
            }
            val dispatcher = Dispatchers.Default
            val handler = HandlerLambdaGroup(CoroutineExceptionHandler, 2)
            // Jobs run on Dispatchers.Default with the handler element added to the same context.
            context = dispatcher + handler
            val store = repository.value as FeedSourceDao
            // Everything used after the query is saved in fields before label becomes 1, because a
            // suspension leaves this method.
            receiver = scope
            syncContext = context
            since = start
            label = 1
            loaded = FeedQueries.feedsToSync(store, id, key, start, fullSync, this)
            if (loaded == suspended) return suspended
        }
        val synced = loaded as List<*>
        Log.d("RssLocalSync", "Feeds to sync: " + synced.size)
        // One job slot per feed, e.g. 5 feeds gives 5 async jobs awaited together.
        val jobs = ArrayList<Any?>(synced.size)
        for (item in synced) {
            val feed = item as Feed
            val flag = flagged
            // flagged only ever turns true here: any feed with full text by default sets it, and
            // none clears it.
            flag.value = flag.value || feed.fullTextByDefault
            // Each job starts immediately in the receiver scope under the combined context, so the
            // feeds sync concurrently.
            jobs.add(
                scope!!.async(
                    context!!,
                    CoroutineStart.DEFAULT,
                    if (feed.sourceType == "mastodon") MastodonTimelineSync(feed, appContext, startedAt, firstService)
                    else SaveFeed(feed, appContext, flags, fullSync, startedAt, firstService, secondService, null),
                )
            )
        }
        // receiver and syncContext are not needed after the jobs start, so only the list and start
        // are kept for state 2.
        receiver = null
        syncContext = null
        feeds = synced
        since = start
        label = 2
        if (AwaitUtils.awaitAll(jobs, this) == suspended) return suspended
        // Reached when awaitAll did not suspend: hasFeeds is true when at least one feed was
        // returned, and an empty list gives false.
        hasFeeds.value = !synced.isEmpty()
        return Unit
    }

    /**
     * Each invoke builds a fresh task through create and starts it in state 0 with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(scope, p2 as Continuation<*>) as FeedSyncTask).invokeSuspend(Result.success(Unit))
    }
}
