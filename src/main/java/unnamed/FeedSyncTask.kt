package unnamed

import android.content.Context
import android.util.Log

/**
 * Loads the feeds to sync, saves each one concurrently, then records whether any feeds were found.
 */
class FeedSyncTask(
    val fullSync: Boolean,
    val lookback: Int,
    val id: Long,
    val key: String,
    val hasFeeds: BooleanHolder,
    val flagged: BooleanHolder,
    val appContext: Context,
    val flags: Int,
    val startedAt: Timestamp,
    val firstService: LazyValue,
    val secondService: LazyValue,
    completion: ContinuationRef?,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    var syncContext: ContextSet? = null
    var feeds: List<*>? = null
    var since = 0L
    var label: Byte = 0
    var receiver: Any? = null

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        val first = firstService
        val second = secondService
        val task = FeedSyncTask(
            fullSync, lookback, id, key, hasFeeds, flagged, appContext, flags, startedAt, first, second, completion
        )
        task.receiver = value
        return task
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = receiver as TaskScope?
        val state = label
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val context: ContextSet?
        val start: Long
        val loaded: Any?
        if (state != 0.toByte()) {
            if (state != 1.toByte()) {
                if (state == 2.toByte()) {
                    val pending = feeds
                    ResultUtils.throwOnFailure(result)
                    // On resume at label 2 the loaded list comes from feeds, since the locals are
                    // gone.
                    hasFeeds.value = !pending!!.isEmpty()
                    return UnitValue.INSTANCE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            start = since
            context = syncContext
            ResultUtils.throwOnFailure(result)
            loaded = result
        } else {
            ResultUtils.throwOnFailure(result)
            val repository = Injector.lazyGet(FeedStore::class.java)
            // A full sync starts at now; otherwise start is now moved back by lookback units, e.g.
            // lookback 3 gives now minus 3 UNIT.
            if (fullSync) {
                start = Clocks.SYSTEM.now().toEpochMillis()
            } else {
                val now = Clocks.SYSTEM.now()
                val amount = lookback.toLong()
                val unit = TimeUnits.UNIT
                // Subtracting Long.MIN_VALUE is split in two steps to avoid overflow.
                val shifted = if (amount != Long.MIN_VALUE) {
                    TimeMath.plus(now, -amount, unit)
                } else {
                    val partial = TimeMath.plus(now, -(amount + 1L), unit)
                    TimeMath.plus(partial, 1L, unit)
                }
                start = shifted.toEpochMillis()
            }
            val dispatcher = BackgroundDispatchers.DEFAULT
            val handler = HandlerLambdaGroup(Handlers.DEFAULT, 2)
            context = ContextUtils.combine(dispatcher, handler)
            val store = repository.value as FeedStore
            // Scope, context and start are saved before suspending, so the label 1 resume can
            // restore them.
            receiver = scope
            syncContext = context
            since = start
            label = 1
            loaded = FeedQueries.feedsToSync(store, id, key, start, fullSync, this)
            if (loaded == suspended) return suspended
        }
        val synced = loaded as List<*>
        Log.d("RssLocalSync", "Feeds to sync: " + synced.size)
        val jobs = ArrayList<Any?>(CollectionUtils.sizeOrDefault(synced, 10))
        for (item in synced) {
            val feed = item as Feed
            val flag = flagged
            // flagged only ever turns true here: any changed feed sets it, and none clears it.
            flag.value = flag.value || feed.changed
            // Each feed gets its own async save on the combined context; all are awaited before
            // finishing.
            jobs.add(
                Builders.async(
                    scope,
                    context,
                    null,
                    SaveFeed(feed, appContext, flags, fullSync, startedAt, firstService, secondService, null),
                    2,
                )
            )
        }
        // Only feeds is needed after the await, so the other saved state is cleared.
        receiver = null
        syncContext = null
        feeds = synced
        since = start
        label = 2
        if (AwaitUtils.awaitAll(jobs, this) == suspended) return suspended
        // An empty list leaves hasFeeds false; any loaded feed makes it true.
        hasFeeds.value = !synced.isEmpty()
        return UnitValue.INSTANCE
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        return (create(p2 as ContinuationRef?, scope) as FeedSyncTask).invokeSuspend(UnitValue.INSTANCE)
    }
}
