package unnamed

import android.content.Context
import android.util.Log
import android.view.textclassifier.TextClassifier
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.zip.GZIPInputStream

/**
 * Several suspend lambda bodies merged into one class; [kind] selects the body and
 * [state] is the resume point of its state machine.
 */
class BackgroundJobContinuation : SuspendLambdaBase, Invokable2 {
    /**
     * 0 runs a body from its start. Each body sets this before every suspending call and reads it
     * on resume. A value the body does not handle raises the "resume before invoke" state error.
     */
    @JvmField
    var state: Byte = 0

    /**
     * Fixed per instance and copied by create. Values 0 to 12 select their own body, and any other
     * value selects the foreground-notification body.
     */
    @JvmField
    val kind: Byte

    @JvmField
    val context: Any?

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * Arguments fill tertiary, secondary, primary and context in that order. The 2 passed up is
     * the number of invoke's arguments.
     */
    constructor(
        tertiaryValue: Any?,
        secondaryValue: Any?,
        primaryValue: Any?,
        captured: Any?,
        completion: ContinuationHandle?,
        variant: Byte
    ) : super(2, completion) {
        kind = variant
        tertiary = tertiaryValue
        secondary = secondaryValue
        primary = primaryValue
        context = captured
    }

    constructor(primaryValue: Any?, captured: Any?, completion: ContinuationHandle?, variant: Byte) : super(2, completion) {
        kind = variant
        primary = primaryValue
        context = captured
    }

    constructor(
        secondaryValue: Any?,
        primaryValue: Any?,
        captured: Any?,
        completion: ContinuationHandle?,
        variant: Byte
    ) : super(2, completion) {
        kind = variant
        secondary = secondaryValue
        primary = primaryValue
        context = captured
    }

    constructor(captured: Any?, completion: ContinuationHandle?, variant: Byte) : super(2, completion) {
        kind = variant
        context = captured
    }

    // Body 12: keeps table observers counted while collecting invalidations, and releases them on failure.
    private fun resumeWithLocks(result: Any?): Any? {
        val tableIds = primary as IntArray
        val tracker = secondary as TableObserverTracker
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        var failure: Throwable? = null
        var collector: FlowEmitter? = null
        var contextResult: Any? = null
        // 1: switch context and sync, 2: collect, 3: failed
        var step: Int
        when (state.toInt()) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                collector = tertiary as FlowEmitter?
                val states = tracker.observedTables
                val lock = states.lock
                lock.lock()
                var shouldSync = false
                try {
                    var added = false
                    for (tableId in tableIds) {
                        // Post-increment compares the old count, so only a count going from 0 to 1
                        // marks the tracker for sync. A table id listed twice is counted twice
                        // here and released twice below.
                        if (states.counts[tableId]++ == 0L) {
                            states.needsSync = true
                            added = true
                        }
                    }
                    // A sync is also requested when an earlier change is still waiting for sync or
                    // a refresh is pending, even if no table became newly observed.
                    shouldSync = added || states.needsSync || states.pendingRefresh
                } finally {
                    lock.unlock()
                }
                if (!shouldSync) {
                    step = 2
                } else {
                    tertiary = collector
                    // State is set before the suspending call because the call may resume this
                    // continuation before it returns. The same order is kept before every
                    // suspension in this class.
                    state = 1
                    contextResult = DatabaseCalls.coroutineContextOf(tracker.database, false, this)
                    if (contextResult === suspended) {
                        return suspended
                    }
                    step = 1
                }
            }
            1 -> {
                collector = tertiary as FlowEmitter?
                ResultUtils.throwOnFailure(result)
                contextResult = result
                step = 1
            }
            2 -> {
                collector = tertiary as FlowEmitter?
                ResultUtils.throwOnFailure(result)
                step = 2
            }
            3 -> {
                try {
                    ResultUtils.throwOnFailure(result)
                    // Collection is not expected to end normally. A resume at state 3 is treated
                    // as a failure even when the result is a success, so the counts taken in state
                    // 0 are always released.
                    throw NothingValueException(0)
                } catch (e: Throwable) {
                    failure = e
                }
                step = 3
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (step == 1) {
            // Runs the tracker sync lambda in the context obtained from the database, before
            // collection starts. State 2 then continues straight to collecting.
            val syncBlock = TrackerSyncLambda(tracker, null, 29.toByte())
            tertiary = collector
            state = 2
            if (ContextSwitch.withContext(contextResult as ExecutionContext?, syncBlock, this) === suspended) {
                return suspended
            }
            step = 2
        }
        if (step == 2) {
            try {
                val pending = ValueRef()
                val invalidations = tracker.invalidations
                val tableCollector = InvalidationCollector(pending, collector, context as Array<String>?, tableIds)
                // The collector has been handed to InvalidationCollector, so the field no longer
                // needs to hold it.
                tertiary = null
                state = 3
                invalidations.collect(tableCollector, this)
                // Suspended is returned whatever collect returns. After collection starts, the
                // body continues only through state 3.
                return suspended
            } catch (e: Throwable) {
                failure = e
            }
        }
        val states = tracker.observedTables
        val lock = states.lock
        lock.lock()
        try {
            for (tableId in tableIds) {
                // Post-decrement compares the old count, so a count going from 1 to 0 means the
                // last observer of that table left, which also needs a sync. This release runs on
                // every exit of the body, because every exit after the counts are taken is a
                // throw.
                if (states.counts[tableId]-- == 1L) {
                    states.needsSync = true
                }
            }
        } finally {
            lock.unlock()
        }
        // Every path that reaches here has set failure. Step 2 either suspends or records what it
        // threw, and state 3 always records a throwable.
        throw failure!!
    }

    /**
     * Builds a fresh instance per call, so each run has its own state machine. Captured values
     * move into the same fields. The receiver value goes into the field its body reads: primary
     * for kinds 1 and 2, secondary for 5 and 10, tertiary for 6 and 12.
     */
    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        val kind = this.kind
        val captured = this.context
        when (kind.toInt()) {
            0 -> return BackgroundJobContinuation(
                secondary as LinkedHashSet<*>?,
                primary as ArticleRepository?,
                captured as File?,
                completion,
                0.toByte()
            )
            1 -> {
                val lambda = BackgroundJobContinuation(captured as DraggableElementNode?, completion, 1.toByte())
                lambda.primary = value
                return lambda
            }
            2 -> {
                val lambda = BackgroundJobContinuation(captured as Map<*, *>?, completion, 2.toByte())
                lambda.primary = value
                return lambda
            }
            3 -> return BackgroundJobContinuation(
                tertiary as StartPolicy?,
                secondary as DataFlow?,
                primary as SharedDataFlow?,
                captured,
                completion,
                3.toByte()
            )
            4 -> return BackgroundJobContinuation(
                secondary as ArticleLink?,
                primary as HttpFetcher?,
                captured as File?,
                completion,
                4.toByte()
            )
            5 -> {
                val lambda = BackgroundJobContinuation(
                    primary as AnimationTarget?,
                    captured as FrameAnimationState?,
                    completion,
                    5.toByte()
                )
                lambda.secondary = value
                return lambda
            }
            6 -> {
                val lambda = BackgroundJobContinuation(
                    secondary as SeekTransition?,
                    primary as TargetKey?,
                    captured as TransitionData?,
                    completion,
                    6.toByte()
                )
                lambda.tertiary = value
                return lambda
            }
            7 -> return BackgroundJobContinuation(
                primary as TextClassifierHolder?,
                captured as Invokable2?,
                completion,
                7.toByte()
            )
            8 -> return BackgroundJobContinuation(
                secondary as SyncAccountCoordinator?,
                primary as LoginResult?,
                captured as Context?,
                completion,
                8.toByte()
            )
            9 -> return BackgroundJobContinuation(
                primary as CoroutineLock?,
                captured as GuardedJob?,
                completion,
                9.toByte()
            )
            10 -> {
                val lambda = BackgroundJobContinuation(
                    primary as URL?,
                    captured as FeedSearchModel?,
                    completion,
                    10.toByte()
                )
                lambda.secondary = value
                return lambda
            }
            11 -> return BackgroundJobContinuation(
                tertiary as SettingEntry?,
                secondary as BooleanHolder?,
                primary as LazyValue?,
                captured as UiCallback?,
                completion,
                11.toByte()
            )
            12 -> {
                val lambda = BackgroundJobContinuation(
                    secondary as TableObserverTracker?,
                    primary as IntArray?,
                    captured as Array<String>?,
                    completion,
                    12.toByte()
                )
                lambda.tertiary = value
                return lambda
            }
            else -> return BackgroundJobContinuation(
                tertiary as BackgroundWorker?,
                secondary as JobSpec?,
                primary as ForegroundNotifier?,
                captured as Context?,
                completion,
                13.toByte()
            )
        }
    }

    /**
     * In every body, live values are parked in primary, secondary and tertiary before a
     * suspension. A resume restores them from those fields according to state and rethrows a
     * failed result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED

        when (kind.toInt()) {
            // Hides articles whose stored text contains a blocked keyword.
            0 -> {
                val repository = primary as ArticleRepository
                val keywords: ArrayList<String>
                val queryResult: Any?
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val blocked = secondary as LinkedHashSet<*>
                        // Keywords are lowercased with Locale.ROOT, as the article text is below,
                        // so matching ignores case without depending on the device locale.
                        val lowered = ArrayList<String>(CollectionOps.collectionSizeOrDefault(blocked, 10))
                        for (word in blocked) {
                            lowered.add((word as String).lowercase(Locale.ROOT))
                        }
                        keywords = ArrayList()
                        for (word in lowered) {
                            // Blank keywords are dropped. If none remain, no query runs.
                            if (!StringOps.isBlank(word)) {
                                keywords.add(word)
                            }
                        }
                        if (keywords.isEmpty()) {
                            return unit
                        }
                        val dao = repository.articleDao
                        // Kept across the query's suspension. State 1 reads it back.
                        tertiary = keywords
                        state = 1
                        queryResult = DatabaseCalls.performSuspending(
                            this,
                            dao.database,
                            true,
                            false,
                            DaoQueryLambda(dao, 2.toByte())
                        )
                        if (queryResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        @Suppress("UNCHECKED_CAST")
                        keywords = tertiary as ArrayList<String>
                        ResultUtils.throwOnFailure(result)
                        queryResult = result
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val articles = queryResult as List<*>
                val dir = context as File?
                val matches = ArrayList<String>()
                for (item in articles) {
                    val article = item as ArticleRecord
                    val builder = StringBuilder()
                    val id = article.id
                    builder.append(article.title)
                    builder.append(article.summary)
                    builder.append(article.feedTitle)
                    builder.append(article.author)
                    val content = article.content
                    if (content != null) {
                        builder.append(content)
                    }
                    val tags = article.tags
                    if (tags != null) {
                        builder.append(tags)
                    }
                    // The stored text is a gzip file named by the article id under dir. Any error
                    // opening or reading it is swallowed, and only the record fields are matched.
                    try {
                        val reader = BufferedReader(
                            InputStreamReader(
                                GZIPInputStream(FileInputStream(CoreHelpers.childFile(dir, id))),
                                CharsetDefaults.DEFAULT
                            ),
                            8192
                        )
                        try {
                            builder.append(ReaderUtils.readText(reader))
                        } catch (e: Throwable) {
                            // Closes the reader while keeping the read error as the primary one,
                            // then rethrows it to the outer catch.
                            Closeables.closeFinally(reader, e)
                            throw e
                        }
                        reader.close()
                    } catch (e: Throwable) {
                        // Missing or unreadable stored text is skipped.
                    }
                    // Example: the keyword "rust" matches a title "Rust news", since both sides
                    // are lowercased.
                    val text = builder.toString().lowercase(Locale.ROOT)
                    val matchedId = if (keywords.any { StringOps.contains(text, it, false) }) id else null
                    if (matchedId != null) {
                        matches.add(matchedId)
                    }
                }
                if (matches.isEmpty()) {
                    return unit
                }
                val dao = repository.articleDao
                tertiary = null
                state = 2
                // Only ids of matching articles are passed on. An empty match list skips the call.
                if (dao.processMatches(matches, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Drag event loop: waits for a start event, runs the drag, then handles stop or cancel.
            1 -> {
                val node = context as DraggableElementNode
                val scope = primary as ScopeHandle?
                var dragRef: ValueRef? = null
                var eventRef: ValueRef? = null
                var startRef: ValueRef? = null
                var received: Any? = null
                var step: Int
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        step = 0
                    }
                    1 -> {
                        eventRef = secondary as ValueRef?
                        startRef = tertiary as ValueRef?
                        ResultUtils.throwOnFailure(result)
                        received = result
                        step = 1
                    }
                    2 -> {
                        dragRef = tertiary as ValueRef?
                        ResultUtils.throwOnFailure(result)
                        step = 2
                    }
                    3 -> {
                        dragRef = tertiary as ValueRef?
                        step = try {
                            ResultUtils.throwOnFailure(result)
                            3
                        } catch (e: CancellationException) {
                            4
                        }
                    }
                    4, 5 -> step = try {
                        ResultUtils.throwOnFailure(result)
                        0
                    } catch (e: CancellationException) {
                        4
                    }
                    6 -> {
                        ResultUtils.throwOnFailure(result)
                        step = 0
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    val event: Any?
                    when (step) {
                        0 -> {
                            // The loop ends only when the scope is no longer active.
                            if (!CoroutineOps.isActive(scope)) {
                                return unit
                            }
                            val freshRef = ValueRef()
                            eventRef = freshRef
                            val channel = node.eventChannel
                            // Without an event channel the event stays null, which is not a start
                            // event, so the loop goes round again.
                            if (channel != null) {
                                primary = scope
                                tertiary = freshRef
                                secondary = freshRef
                                state = 1
                                received = channel.receive(this)
                                if (received === suspended) {
                                    return suspended
                                }
                                // eventRef and startRef are the same fresh ref, so the event
                                // stored below is the value checked as the start event.
                                startRef = freshRef
                                step = 1
                                continue
                            }
                            startRef = freshRef
                            event = null
                        }
                        1 -> event = received as DragInputEvent?
                        2 -> {
                            step = try {
                                val dragBody = NodeStepLambda(dragRef, node, null, 4.toByte())
                                primary = scope
                                tertiary = dragRef
                                state = 3
                                if (node.runDrag(dragBody, this) === suspended) {
                                    return suspended
                                }
                                3
                            } catch (e: CancellationException) {
                                4
                            }
                            continue
                        }
                        3 -> {
                            step = try {
                                val last = dragRef!!.element
                                // An ended event calls the stop handler and an aborted event calls
                                // the cancel handler. Anything else just goes back to waiting for
                                // the next event.
                                if (last is DragEndedEvent) {
                                    primary = scope
                                    tertiary = null
                                    state = 4
                                    if (node.handleDragStop(last, this) === suspended) {
                                        return suspended
                                    }
                                    0
                                } else if (last is DragAbortedEvent) {
                                    primary = scope
                                    tertiary = null
                                    state = 5
                                    if (node.handleDragCancel(this) === suspended) {
                                        return suspended
                                    }
                                    0
                                } else {
                                    0
                                }
                            } catch (e: CancellationException) {
                                4
                            }
                            continue
                        }
                        else -> {
                            // Reached after a cancelled drag. The handler always runs, then
                            // waiting resumes.
                            primary = scope
                            tertiary = null
                            secondary = null
                            state = 6
                            if (node.handleDragCancel(this) === suspended) {
                                return suspended
                            }
                            step = 0
                            continue
                        }
                    }
                    eventRef!!.element = event
                    val started = startRef!!.element
                    if (started !is DragBeganEvent) {
                        step = 0
                        continue
                    }
                    primary = scope
                    tertiary = startRef
                    secondary = null
                    state = 2
                    if (node.handleDragStart(started, this) === suspended) {
                        return suspended
                    }
                    // The drag body receives this same ref. Its element after the drag decides
                    // which handler runs next.
                    dragRef = startRef
                    step = 2
                }
            }
            // Writes feed outlines, grouped by the map's keys; an empty key lists its feeds at top level.
            2 -> {
                val writer = primary as XmlBuilderScope?
                var groups: Iterator<*>? = null
                var feeds: Iterator<*>? = null
                var pendingGroups: Iterator<*>? = null
                var inFeeds: Boolean
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        groups = (context as Map<*, *>).entries.iterator()
                        inFeeds = false
                    }
                    1 -> {
                        feeds = secondary as Iterator<*>?
                        pendingGroups = tertiary as Iterator<*>?
                        ResultUtils.throwOnFailure(result)
                        inFeeds = true
                    }
                    2 -> {
                        groups = tertiary as Iterator<*>?
                        ResultUtils.throwOnFailure(result)
                        inFeeds = false
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    val iterator: Iterator<*>
                    if (inFeeds) {
                        if (feeds!!.hasNext()) {
                            val feed = feeds.next() as FeedEntry
                            // Title and URL are escaped before being written.
                            val title = XmlEscaping.escape(feed.title)
                            val url = XmlEscaping.escape(feed.url.toString())
                            val body = EmptyBodyLambda(2, null, 2.toByte())
                            primary = writer
                            // Both iterators are saved, so a resume at state 1 continues the same
                            // feed list and then the remaining groups.
                            tertiary = pendingGroups
                            secondary = feeds
                            state = 1
                            if (OpmlOutlines.outline(writer, title, url, body, this, 2) === suspended) {
                                return suspended
                            }
                            continue
                        }
                        // When the ungrouped feeds run out, iteration continues with the group
                        // iterator saved when they started.
                        iterator = pendingGroups!!
                    } else {
                        iterator = groups!!
                    }
                    if (!iterator.hasNext()) {
                        return unit
                    }
                    val entry = iterator.next() as Map.Entry<*, *>
                    val key = entry.key as String
                    val value = entry.value as List<*>
                    // An empty key means ungrouped feeds. They are written one by one as top-level
                    // outlines, then iteration continues with the remaining groups. Example: {""
                    // to [a, b], "News" to [c]} writes a, then b, then a "News" outline whose
                    // child block gets [c].
                    if (key.length == 0) {
                        feeds = value.iterator()
                        pendingGroups = iterator
                        inFeeds = true
                        continue
                    }
                    val groupTitle = XmlEscaping.escape(key)
                    val children = FeedOutlinesLambda(value, null, 14.toByte())
                    primary = writer
                    tertiary = iterator
                    secondary = null
                    state = 2
                    // Groups with a name become one outline, with no URL, whose children are
                    // written by the block.
                    if (OpmlOutlines.outline(writer, groupTitle, null, children, this, 14) === suspended) {
                        return suspended
                    }
                    groups = iterator
                    inFeeds = false
                }
            }
            // Starts sharing the upstream flow according to the start policy.
            3 -> {
                val upstream = secondary as DataFlow
                val shared = primary as SharedDataFlow
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val started = tertiary as StartPolicy
                        // EAGER collects upstream into the shared flow at once and never looks at
                        // subscribers.
                        if (started === StartPolicies.EAGER) {
                            state = 1
                            if (upstream.collect(shared, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        // Other policies turn the subscriber count into commands, and repeated
                        // commands are dropped. collectLatest restarts the block on each new
                        // command and cancels the previous run.
                        if (started !== StartPolicies.LAZY) {
                            val commands = FlowTransforms.distinctValues(started.command(shared.subscriberCount()))
                            val initial = this.context
                            val restart = NodeStepLambda(upstream, shared, initial, null, 9.toByte())
                            state = 4
                            if (FlowCollectOps.collectLatest(commands, restart, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        // LAZY waits for the first subscriber count that the predicate accepts. It
                        // then falls through to collect upstream at state 3.
                        val counts = shared.subscriberCount()
                        val predicate = SubscriberPresentLambda(2, null)
                        state = 2
                        if (FlowTerminal.first(counts, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    2 -> ResultUtils.throwOnFailure(result)
                    // Completion of either the lazy collection or the command collection ends the
                    // body.
                    3, 4 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                state = 3
                if (upstream.collect(shared, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Downloads the full page, extracts the article and stores it; answers (success, error).
            4 -> {
                val article = secondary as ArticleLink
                val resumedAt = state.toInt()
                var link: String? = null
                when (resumedAt) {
                    0 -> ResultUtils.throwOnFailure(result)
                    // The link is needed again for parsing, so it is restored from the field it
                    // was saved in.
                    1 -> link = tertiary as String?
                    2 -> {}
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val page: Any?
                    when (resumedAt) {
                        0 -> {
                            link = article.link
                            // A missing link yields (false, null) without throwing. A null page
                            // below does the same.
                            if (link == null) {
                                return ValuePair(false, null)
                            }
                            Log.d("FeederFullText", "Fetching full page " + link)
                            val client = primary as HttpFetcher?
                            val url = URL(link)
                            tertiary = link
                            state = 1
                            page = HttpRequests.fetchText(client, url, this)
                            if (page === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultUtils.throwOnFailure(result)
                            page = result
                        }
                        else -> {
                            // Resumed after the write finished, which counts as success.
                            ResultUtils.throwOnFailure(result)
                            return ValuePair(true, null)
                        }
                    }
                    val html = page as String?
                    if (html == null) {
                        return ValuePair(false, null)
                    }
                    Log.i("FeederFullText", "Parsing article " + article.link)
                    val parsed = ReadabilityParser(link, html).parse()
                    Log.d("FeederFullText", "Writing article " + article.link)
                    val io = IoScheduler.INSTANCE
                    val target = context as File?
                    val write = ArticleWriteLambda(article, target, parsed, null, 2.toByte())
                    tertiary = null
                    state = 2
                    if (ContextSwitch.withContext(io, write, this) === suspended) {
                        return suspended
                    }
                    return ValuePair(true, null)
                } catch (e: Throwable) {
                    Log.e("FeederFullText", "Failed to get fulltext for " + article.link + ": " + e.message, e)
                    return ValuePair(false, e)
                }
            }
            // Runs a frame step on every frame; while the holder reads 0 it waits for the scope state first.
            5 -> {
                var scope = secondary as ScopeHandle?
                var holder: FloatHolder? = null
                var activeScope: ScopeHandle? = null
                var current: FloatHolder? = null
                var step: Int
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        holder = FloatHolder()
                        // The holder starts at 1, so the first frame runs without waiting.
                        holder.element = 1.0f
                        step = 0
                    }
                    1 -> {
                        current = tertiary as FloatHolder?
                        ResultUtils.throwOnFailure(result)
                        activeScope = scope
                        step = 1
                    }
                    2 -> {
                        holder = tertiary as FloatHolder?
                        ResultUtils.throwOnFailure(result)
                        activeScope = scope
                        step = 2
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    when (step) {
                        0 -> {
                            val target = primary as AnimationTarget?
                            val animationState = context as FrameAnimationState?
                            val frameStep = FrameStepLambda(target, animationState, holder, scope, 5.toByte())
                            current = holder
                            activeScope = scope
                            secondary = activeScope
                            tertiary = current
                            state = 1
                            // Frames are awaited only when the coroutine context has no frame
                            // policy element. With one, the unsupported path is taken.
                            if (currentContext().get(ContextKeys.FRAME_POLICY) == null) {
                                if (FrameClocks.clockOf(currentContext()).awaitFrame(frameStep, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                                continue
                            }
                            ErrorHelpers.unsupported()
                            return null
                        }
                        1 -> {
                            // The frame step receives the holder. After a frame that leaves it at
                            // exactly 0, the loop waits until the predicate accepts the scope's
                            // snapshot value, then runs the next frame.
                            if (current!!.element == 0.0f) {
                                val observed = SnapshotFlows.observe(ScopeSnapshotReader(0.toByte(), activeScope))
                                val predicate = ZeroWaitPredicate(2, null)
                                secondary = activeScope
                                tertiary = current
                                state = 2
                                if (FlowTerminal.first(observed, predicate, this) === suspended) {
                                    return suspended
                                }
                                holder = current
                                step = 2
                                continue
                            }
                            scope = activeScope
                            holder = current
                            step = 0
                        }
                        else -> {
                            // After the wait the loop goes back to awaiting frames with the same
                            // holder.
                            scope = activeScope
                            step = 0
                        }
                    }
                }
            }
            // Snaps to a different target, or animates the fraction to the end matching the target.
            6 -> {
                val data = context as TransitionData
                val target = primary as TargetKey?
                val transition = secondary as SeekTransition
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val scope = tertiary as ScopeHandle?
                        val current = transition.currentStateValue
                        val fraction = transition.fraction
                        // A target different from the current state is snapped to with no
                        // animation.
                        if (current.getValue() != target) {
                            state = 1
                            if (transition.snapTo(target, this) !== suspended) {
                                return unit
                            }
                        } else {
                            // Nanoseconds to milliseconds, truncated. For example, 300_000_000 ns
                            // gives 300 ms.
                            val durationMillis = (data.totalDurationNanos.getValue() as Number).toLong() / 1000000L
                            val plan: ValuePair
                            // Heading to the target value, the fraction animates up to 1 over the
                            // share still left. Otherwise it animates down to 0 over the share
                            // already done. Example with 300 ms and fraction 0.25: toward the
                            // target it takes 225 ms to reach 1.0, and away from it 75 ms to reach
                            // 0.0.
                            if (data.targetValue.getValue() == target) {
                                val remaining = ((1.0f - fraction.floatValue()) * durationMillis).toInt()
                                plan = ValuePair(1.0f, remaining)
                            } else {
                                val remaining = (fraction.floatValue() * durationMillis).toInt()
                                plan = ValuePair(0.0f, remaining)
                            }
                            val endValue = (plan.first as Number).toFloat()
                            val duration = (plan.second as Number).toInt()
                            val start = fraction.floatValue()
                            val spec = AnimationSpecs.tween(duration, 6, null)
                            val update = FractionUpdater(scope, endValue, transition, target)
                            state = 2
                            if (Animations.animate(start, endValue, spec, update, this, 4) !== suspended) {
                                return unit
                            }
                        }
                        // Reached only when snapTo or animate suspended. Both states then return
                        // unit on resume.
                        return suspended
                    }
                    1, 2 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Under the holder's lock, reuses or creates a text classifier, then runs the callback with it.
            7 -> {
                val millisUnit = TimeUnitKind.MILLISECONDS
                var holder: TextClassifierHolder? = null
                val lock: LockHandle
                var created: Any? = null
                var resumedCreate = false
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val target = primary as TextClassifierHolder
                        val holderLock = target.lock
                        tertiary = holderLock
                        secondary = target
                        state = 1
                        // The holder's lock covers both the check and the creation, so two callers
                        // cannot both create a classifier.
                        if (holderLock.lock(this) === suspended) {
                            return suspended
                        }
                        holder = target
                        lock = holderLock
                    }
                    1 -> {
                        holder = secondary as TextClassifierHolder?
                        lock = tertiary as LockHandle
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        lock = tertiary as LockHandle
                        try {
                            ResultUtils.throwOnFailure(result)
                            created = result
                        } catch (e: Throwable) {
                            // While the lock is held, every failure releases it before rethrowing,
                            // both here and in the catch below.
                            lock.unlock(null)
                            throw e
                        }
                        resumedCreate = true
                    }
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var classifier: TextClassifier? = null
                try {
                    if (!resumedCreate) {
                        val existing = holder!!.classifier
                        // A missing or destroyed classifier is replaced. Creating it is limited to
                        // 300 ms.
                        if (existing != null && !existing.isDestroyed) {
                            classifier = existing
                        } else {
                            val timeout = CoroutineOps.toDuration(300L, millisUnit)
                            val createTask = ClassifierCreateLambda(holder, null, 7.toByte())
                            tertiary = lock
                            secondary = null
                            state = 2
                            created = Timeouts.runWithTimeout(DurationMath.toMillis(timeout), createTask, this)
                            if (created === suspended) {
                                return suspended
                            }
                            classifier = created as TextClassifier?
                        }
                    } else {
                        // Resumed after creation, so the created value is used, even if it is
                        // null.
                        classifier = created as TextClassifier?
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                // The lock is released before the callback runs, so the callback's 200 ms limit is
                // not spent holding it.
                lock.unlock(null)
                val timeout = CoroutineOps.toDuration(200L, millisUnit)
                val callback = context as Invokable2?
                val task = ClassifierTaskLambda(classifier, callback, null, 17.toByte())
                tertiary = null
                secondary = null
                state = 3
                // The timed callback's result is returned directly and may be the suspended
                // marker. State 3 returns the value on resume.
                return Timeouts.runWithTimeout(DurationMath.toMillis(timeout), task, this)
            }
            // Applies a login result: updates matching feeds and schedules or cancels sync work.
            8 -> {
                val androidContext = context as Context?
                val login = primary as LoginResult?
                val coordinator = secondary as SyncAccountCoordinator
                val workScheduler = coordinator.workScheduler
                val feedStore = coordinator.feedStore
                var mastodonFeeds: Iterator<*>? = null
                var minifluxFeeds: Iterator<*>? = null
                var loaded: Any? = null
                // 0: mastodon feeds, 1: miniflux feeds from the loaded list, 2: miniflux feeds in progress
                var mode: Int
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // The status is updated and finished for every login type, before any
                        // branch.
                        val status = coordinator.status
                        status.update(login)
                        status.finish()
                        // Mastodon logins update matching feeds only. Nextcloud logins only
                        // schedule. Miniflux logins update all their feeds, then schedule. Other
                        // logins do nothing more.
                        if (login !is MastodonLogin) {
                            if (login is NextcloudLogin) {
                                val accountId = login.accountId
                                // Periodic work is scheduled only when periodicSync and active are
                                // both set. Otherwise the named work for this account is
                                // cancelled.
                                if (login.periodicSync && login.active) {
                                    SyncScheduling.schedulePeriodic(workScheduler, accountId, login.syncInterval)
                                } else {
                                    workScheduler.cancelByName("nextcloud_sync_" + accountId)
                                }
                                // The result is reported only when an Android context was
                                // captured.
                                if (androidContext != null) {
                                    coordinator.notifyResult(login, androidContext)
                                }
                                return unit
                            }
                            if (login is MinifluxLogin) {
                                state = 3
                                loaded = feedStore.loadAll(this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                                mode = 1
                            } else {
                                return unit
                            }
                        } else {
                            state = 1
                            val feeds = feedStore.loadAll(this)
                            if (feeds === suspended) {
                                return suspended
                            }
                            mastodonFeeds = (feeds as List<*>).iterator()
                            mode = 0
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        mastodonFeeds = (result as List<*>).iterator()
                        mode = 0
                    }
                    2 -> {
                        mastodonFeeds = tertiary as Iterator<*>?
                        ResultUtils.throwOnFailure(result)
                        mode = 0
                    }
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                        mode = 1
                    }
                    4 -> {
                        minifluxFeeds = tertiary as Iterator<*>?
                        ResultUtils.throwOnFailure(result)
                        mode = 2
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (mode == 0) {
                    val iterator = mastodonFeeds!!
                    while (iterator.hasNext()) {
                        val feed = iterator.next() as FeedEntry
                        if (feed.sourceType == "mastodon") {
                            val title = feed.title
                            val mastodon = login as MastodonLogin
                            val host = mastodon.instanceUrl
                            // A mastodon feed matches if its title or its URL contains the
                            // instance URL. Either check alone is enough, and feeds matching
                            // neither are skipped.
                            if (!StringOps.contains(title, host, false)) {
                                val address = feed.url.toString()
                                if (!StringOps.contains(address, host, false)) {
                                    continue
                                }
                            }
                            val updated = FeedEntry.copy(
                                feed, 0L, null, null, null, null, false, null,
                                mastodon.active, mastodon.includeReplies, mastodon.includeReblogs, mastodon.includeMedia,
                                3071
                            )
                            // The iterator is saved so a resume at state 2 continues with the next
                            // feed.
                            tertiary = iterator
                            state = 2
                            if (feedStore.save(updated, false, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Mastodon logins end here, without scheduling or notifying.
                    return unit
                }
                val iterator = if (mode == 1) (loaded as List<*>).iterator() else minifluxFeeds!!
                while (true) {
                    // Scheduling and notification run only after every miniflux feed has been
                    // saved.
                    if (!iterator.hasNext()) {
                        val miniflux = login as MinifluxLogin
                        val accountId = miniflux.accountId
                        if (miniflux.periodicSync && miniflux.active) {
                            SyncScheduling.schedulePeriodic(workScheduler, accountId, miniflux.syncInterval)
                        } else {
                            workScheduler.cancelByName("nextcloud_sync_" + accountId)
                        }
                        if (androidContext != null) {
                            coordinator.notifyResult(login, androidContext)
                        }
                        return unit
                    }
                    val feed = iterator.next() as FeedEntry
                    if (feed.sourceType == "miniflux") {
                        // Every miniflux feed is rewritten with the login's active flag and the
                        // other three flags off.
                        val updated = FeedEntry.copy(
                            feed, 0L, null, null, null, null, false, null,
                            (login as MinifluxLogin).active, false, false, false,
                            31743
                        )
                        // Saved so a resume at state 4 continues with the next feed.
                        tertiary = iterator
                        state = 4
                        if (feedStore.save(updated, false, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            // Runs the job in its own scope while holding the lock.
            9 -> {
                val lock: LockHandle
                var job: GuardedJob? = null
                var running = true
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val guard = primary as CoroutineLock
                        job = context as GuardedJob?
                        tertiary = guard
                        secondary = job
                        state = 1
                        if (guard.lock(this) === suspended) {
                            return suspended
                        }
                        lock = guard
                    }
                    1 -> {
                        job = secondary as GuardedJob?
                        lock = tertiary as LockHandle
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        lock = tertiary as LockHandle
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                        // Resumed after the task completed, so it is not run again. The body goes
                        // straight to unlocking.
                        running = false
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (running) {
                    try {
                        val task = ScopedTaskLambda(job, null, 2.toByte())
                        tertiary = lock
                        secondary = null
                        state = 2
                        if (CoroutineOps.runScoped(task, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // The lock is released whether the task fails here or completes below.
                        lock.unlock(null)
                        throw e
                    }
                }
                lock.unlock(null)
                return unit
            }
            // Emits the page address, then every alternate feed address found on it.
            10 -> {
                val pageUrl = primary as URL?
                val emitter = secondary as FlowEmitter
                var candidates: Any? = null
                var savedIterator: Iterator<*>? = null
                var step: Int
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        secondary = emitter
                        state = 1
                        // The page URL itself is emitted first, before alternates are looked up.
                        if (emitter.emit(pageUrl, this) === suspended) {
                            return suspended
                        }
                        step = 1
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        step = 1
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        candidates = result
                        step = 2
                    }
                    3 -> {
                        savedIterator = tertiary as Iterator<*>?
                        ResultUtils.throwOnFailure(result)
                        step = 3
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step == 1) {
                    val finder = (context as FeedSearchModel).feedFinder
                    secondary = emitter
                    state = 2
                    candidates = finder.findAlternates(pageUrl, this)
                    if (candidates === suspended) {
                        return suspended
                    }
                }
                val iterator = if (step == 3) savedIterator!! else (candidates as Iterable<*>).iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        return unit
                    }
                    // Each candidate is a pair whose first part is the address string. That string
                    // is turned into a URL before being emitted.
                    val next = UrlParsing.toUrl((iterator.next() as ValuePair).first as String?)
                    secondary = emitter
                    // Saved so a resume at state 3 continues with the next candidate.
                    tertiary = iterator
                    state = 3
                    if (emitter.emit(next, this) === suspended) {
                        return suspended
                    }
                }
            }
            // Toggles a setting in the repository, then reports the new value on the main dispatcher.
            11 -> {
                val flag = secondary as BooleanHolder
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val lazyRepository = primary as LazyValue
                        val repository = lazyRepository.getValue() as ArticleRepository
                        val key = (tertiary as SettingEntry).info.key
                        // The value written is the negation of the flag's current value.
                        val enabled = !flag.element
                        state = 1
                        if (ContextSwitch.withContext(
                                repository.ioContext,
                                SettingToggleLambda(repository, key, enabled, null),
                                this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The flag is flipped only after the write returns. A failed write throws at state
                // 1 before reaching this, leaving the flag unchanged.
                flag.element = !flag.element
                val main = MainDispatcherHolder.MAIN
                val callback = context as UiCallback?
                val update = MainUpdateLambda(callback, flag, null, 15.toByte())
                state = 2
                // The callback update runs on the main dispatcher. State 2 then returns unit.
                if (ContextSwitch.withContext(main, update, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            12 -> return resumeWithLocks(result)
            // Fetches the worker's foreground info and posts it as the notification.
            else -> {
                val workerClassName = (secondary as JobSpec).workerClassName
                val worker = tertiary as BackgroundWorker
                val info: Any?
                when (state.toInt()) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val future = worker.foregroundInfoFuture()
                        state = 1
                        info = WorkerFutures.awaitFuture(future, worker, this)
                        if (info === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        info = result
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val foregroundInfo = info as ForegroundDetails?
                if (foregroundInfo == null) {
                    Failures.illegalState(
                        StringConcat.of("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo")
                    )
                    return null
                }
                val tag = ForegroundTask.TAG
                WorkLog.get().debug(tag, "Updating notification for " + workerClassName)
                val notifier = primary as ForegroundNotifier
                val appContext = context as Context?
                val workId = worker.parameters.id
                // The notification update runs on the serial executor, in order with other tasks
                // submitted there.
                val executor = notifier.taskExecutor.serialExecutor
                val update = ForegroundUpdateRunnable(notifier, workId, foregroundInfo, appContext)
                val future = FutureAdapters.getFuture(SerialFutureResolver(executor, update, 0.toByte()))
                val core = future.delegate
                // State 2 is set before checking and listening, because the listener may resume
                // this continuation at once.
                state = 2
                var outcome: Any? = null
                var done = false
                try {
                    // A future that is already done is read without suspending.
                    if (core.isDone()) {
                        outcome = FutureCore.doneValue(future)
                        done = true
                    }
                } catch (e: ExecutionException) {
                    // Execution failures are unwrapped to their cause. A missing cause becomes a
                    // MissingCauseException with a sanitized stack trace.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    val missing = MissingCauseException()
                    CoreHelpers.sanitizeStackTrace(missing, CoreHelpers::class.java.name)
                    throw missing
                }
                if (!done) {
                    // Suspend until the future completes; cancelling this coroutine cancels the future.
                    val waiter = SuspendedResume(1, ContinuationOps.intercepted(this))
                    core.addListener(ResumeWhenDoneRunnable(future, waiter, 13.toByte(), false), ImmediateExecutor.INSTANCE)
                    waiter.onCancellation(CancelFutureHandler(17.toByte(), future))
                    outcome = waiter.resultOrSuspend()
                }
                return outcome
            }
        }
    }

    /**
     * Kinds 2 and 10 and the rest return their body's own result.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            2 -> return (create(completion as ContinuationHandle?, receiver as XmlBuilderScope?) as BackgroundJobContinuation)
                .invokeSuspend(unit)
            // The first run's result is discarded, and suspended is always reported for kind 5.
            5 -> {
                (create(completion as ContinuationHandle?, receiver as ScopeHandle?) as BackgroundJobContinuation)
                    .invokeSuspend(unit)
                return suspended
            }
            10 -> return (create(completion as ContinuationHandle?, receiver as FlowEmitter?) as BackgroundJobContinuation)
                .invokeSuspend(unit)
            // The first run's result is discarded, and suspended is always reported for kind 12.
            // That body leaves only by suspending or throwing.
            12 -> {
                (create(completion as ContinuationHandle?, receiver as FlowEmitter?) as BackgroundJobContinuation)
                    .invokeSuspend(unit)
                return suspended
            }
            else -> return (create(completion as ContinuationHandle?, receiver as ScopeHandle?) as BackgroundJobContinuation)
                .invokeSuspend(unit)
        }
    }
}
