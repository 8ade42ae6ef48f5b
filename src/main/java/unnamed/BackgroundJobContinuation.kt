/*
 * Runs one of five coroutine bodies, chosen by kind: hiding articles that match blocked keywords,
 * writing grouped feed outlines, emitting a page address and then its alternate feed addresses,
 * fetching and storing an article's full text, and applying a login result to feeds and sync work.
 * invoke calls create to build a fresh instance that carries this instance's inputs for the same
 * kind, then starts it with invokeSuspend. Before each suspending call, a body stores the locals
 * it still needs in primary, secondary or tertiary and sets state. On resumption it enters the
 * matching branch and rebuilds those locals from the fields.
 */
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient

/**
 * Several suspend lambda bodies merged into one class; [kind] selects the body and
 * [state] is the resume point of its state machine.
 */
class BackgroundJobContinuation : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Zero means not started. Each body sets it to the label of its next resume branch just before
     * a suspending call, and a value the body's when does not handle throws IllegalStateException.
     */
    @JvmField
    var state: Byte = 0

    /**
     * Fixed at construction; it picks both the body in invokeSuspend and the constructor shape in
     * create. Only 0, 2, 4, 8 and 10 are handled; any other value throws in create, invokeSuspend
     * and invoke.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds the stored-text directory for kinds 0 and 4, the group-to-feeds map for kind 2, the
     * search model for kind 10 and the Android context for kind 8.
     */
    @JvmField
    val capturedValue: Any?

    @JvmField
    var primary: Any? = null

    /**
     * Holds the blocked keyword set (kind 0), the article (kind 4), the coordinator (kind 8) or
     * the flow collector (kind 10); kind 2 reuses it for its feed iterator across a suspension.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Spill slot for whatever a body must keep across a suspension, such as the keyword list, an
     * iterator or the article link; bodies clear it when the value is no longer needed.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Arguments fill tertiary, secondary, primary and capturedValue in that order. The 2 passed up is
     * the number of invoke's arguments.
     */
    constructor(
        tertiaryValue: Any?,
        secondaryValue: Any?,
        primaryValue: Any?,
        captured: Any?,
        completion: Continuation<Any?>?,
        variant: Byte
    ) : super(2, completion) {
        kind = variant
        tertiary = tertiaryValue
        secondary = secondaryValue
        primary = primaryValue
        capturedValue = captured
    }

    /**
     * create uses this shape for kind 10, with the page URL as primary and the search model as
     * captured; the flow collector is placed in secondary after construction.
     */
    constructor(primaryValue: Any?, captured: Any?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        kind = variant
        primary = primaryValue
        capturedValue = captured
    }

    /**
     * create uses this shape for kinds 0, 4 and 8, so secondary and primary carry each body's two
     * inputs into the new instance.
     */
    constructor(
        secondaryValue: Any?,
        primaryValue: Any?,
        captured: Any?,
        completion: Continuation<Any?>?,
        variant: Byte
    ) : super(2, completion) {
        kind = variant
        secondary = secondaryValue
        primary = primaryValue
        capturedValue = captured
    }

    /**
     * create uses this shape for kind 2; the writer scope is placed in primary after construction.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        kind = variant
        capturedValue = captured
    }
    /**
     * Copies this instance's inputs into a new instance of the same kind, tied to the given
     * completion, so each run starts at state 0 with its own spill fields. The value argument is
     * used only by kinds 2 and 10, where it becomes the writer scope or the flow collector; kinds
     * 0, 4 and 8 ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val captured = this.capturedValue
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        when (kind.toInt()) {
            0 -> return BackgroundJobContinuation(
                secondary as LinkedHashSet<*>?,
                primary as ArticleRepository?,
                captured as File?,
                completion,
                0.toByte()
            )
            4 -> return BackgroundJobContinuation(
                secondary as Article?,
                primary as OkHttpClient?,
                captured as File?,
                completion,
                4.toByte()
            )
            2 -> {
                val lambda = BackgroundJobContinuation(captured as Map<*, *>?, completion, 2.toByte())
                // The receiver passed to invoke is the XML writer scope that the kind 2 body reads
                // back from primary.
                lambda.primary = value
                return lambda as Continuation<Unit>
            }
            10 -> {
                val lambda = BackgroundJobContinuation(
                    primary as URL?,
                    captured as FeedSearchModel?,
                    completion,
                    10.toByte()
                )
                // The receiver is the flow collector that kind 10 emits into and reads back from
                // secondary.
                lambda.secondary = value
                return lambda as Continuation<Unit>
            }
            8 -> return BackgroundJobContinuation(
                secondary as SyncAccountCoordinator?,
                primary as LoginResult?,
                captured as Context?,
                completion,
                8.toByte()
            )
            else -> throw IllegalStateException("BackgroundJobContinuation kind " + kind)
        }
    }

    /**
     * Every kind follows one pattern. State 0 checks result and runs until the first suspending
     * call. Higher states read result, rebuild locals from the spill fields and fall into the
     * shared code after the when. The method returns Unit, a Pair for kind 4, or
     * COROUTINE_SUSPENDED when a callee suspends.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED

        when (kind.toInt()) {
            // Hides articles whose stored text contains a blocked keyword.
            0 -> {
                val repository = primary as ArticleRepository
                val keywords: ArrayList<String>
                val queryResult: Any?
                when (state.toInt()) {
                    0 -> {
                        // Rethrows a failure passed into the first resumption before any work
                        // starts.
                        result.getOrThrow()
                        val blocked = secondary as LinkedHashSet<*>
                        // Keywords are lowercased with Locale.ROOT so that matching does not
                        // depend on the device's default locale.
                        val lowered = ArrayList<String>(blocked.size)
                        for (word in blocked) {
                            lowered.add((word as String).lowercase(Locale.ROOT))
                        }
                        keywords = ArrayList()
                        for (word in lowered) {
                            // Blank entries are dropped. For example, {"Ads", " ", "Promo"}
                            // becomes ["ads", "promo"].
                            if (!word.isBlank()) {
                                keywords.add(word)
                            }
                        }
                        // With no usable keywords, neither the article query nor the delete runs.
                        if (keywords.isEmpty()) {
                            return unit
                        }
                        val dao = repository.articleDao
                        // The keyword list must survive the query's suspension, so it is stored
                        // here and read back in state 1.
                        tertiary = keywords
                        state = 1
                        // Loads the article list on the DAO's database through ArticleListLoader;
                        // the result, either returned directly or delivered on resume, is a List
                        // of Article.
                        queryResult = DbUtil.performSuspending(
                            this,
                            dao.database,
                            true,
                            false,
                            ArticleListLoader(dao, 2.toByte())
                        )
                        if (queryResult === suspended) {
                            return suspended
                        }
                    }
                    // Resumed with the loaded article list as the result value.
                    1 -> {
                        @Suppress("UNCHECKED_CAST")
                        keywords = tertiary as ArrayList<String>
                        result.getOrThrow()
                        queryResult = result.getOrThrow()
                    }
                    // Resumed after deleteArticles finished, so nothing is left to do.
                    2 -> {
                        result.getOrThrow()
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val articles = queryResult as List<*>
                val dir = capturedValue as File?
                val matches = ArrayList<String>()
                for (item in articles) {
                    val article = item as Article
                    // Builds one searchable text from title, description, plainTitle, author,
                    // plainSnippet and categories, skipping the last two when they are null, and
                    // then appends the stored body text.
                    val builder = StringBuilder()
                    val id = article.uuid
                    builder.append(article.title)
                    builder.append(article.description)
                    builder.append(article.plainTitle)
                    builder.append(article.author)
                    val content = article.plainSnippet
                    if (content != null) {
                        builder.append(content)
                    }
                    val tags = article.categories
                    if (tags != null) {
                        builder.append(tags)
                    }
                    try {
                        // The stored body is a file named by the article's uuid in the captured
                        // directory. It is read as gzip-compressed UTF-8 text.
                        val fileStream = FileInputStream(File(dir, id))
                        val reader = BufferedReader(
                            InputStreamReader(
                                try { GZIPInputStream(fileStream) } catch (e: Throwable) { fileStream.close(); throw e },
                                Charsets.UTF_8
                            ),
                            8192
                        )
                        try {
                            builder.append(reader.readText())
                        } catch (e: Throwable) {
                            // A failure while closing is attached to the read error as suppressed
                            // rather than replacing it.
                            runCatching { reader.close() }.exceptionOrNull()?.let(e::addSuppressed)
                            throw e
                        }
                        reader.close()
                    } catch (e: Throwable) {
                        // Missing or unreadable stored text is skipped.
                    }
                    val text = builder.toString().lowercase(Locale.ROOT)
                    // This is a plain substring test on the already lowercased text. For example,
                    // keyword "ads" matches "Great Roads", because "great roads" contains "ads".
                    val matchedId = if (keywords.any { text.contains(it, false) }) id else null
                    if (matchedId != null) {
                        matches.add(matchedId)
                    }
                }
                // When no article matches, no delete is issued.
                if (matches.isEmpty()) {
                    return unit
                }
                val dao = repository.articleDao
                // The keywords are no longer needed after this point, so the spill slot is cleared
                // before the delete suspends.
                tertiary = null
                state = 2
                // Deletes all matched ids in one call. The body returns Unit whether the delete
                // finished at once or later through state 2.
                if (dao.deleteArticles(matches, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Writes feed outlines, grouped by the map's keys; an empty key lists its feeds at top level.
            2 -> {
                // The writer scope comes from primary, which create set from invoke's receiver; it
                // is stored back into primary before each suspension.
                val writer = primary as XmlBuilderScope?
                var groups: Iterator<*>? = null
                var feeds: Iterator<*>? = null
                var pendingGroups: Iterator<*>? = null
                // True while walking the feed list of an empty-key entry. In that mode,
                // pendingGroups holds the map iterator to return to.
                var inFeeds: Boolean
                when (state.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        groups = (capturedValue as Map<*, *>).entries.iterator()
                        inFeeds = false
                    }
                    1 -> {
                        // Resumed after one top-level feed outline; both the feed iterator and the
                        // map iterator are restored.
                        feeds = secondary as Iterator<*>?
                        pendingGroups = tertiary as Iterator<*>?
                        result.getOrThrow()
                        inFeeds = true
                    }
                    2 -> {
                        // Resumed after a group outline; the walk continues with the next map
                        // entry.
                        groups = tertiary as Iterator<*>?
                        result.getOrThrow()
                        inFeeds = false
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This is a two-level walk: map entries on the outer level and, for the empty key
                // only, that entry's feeds inline.
                while (true) {
                    val iterator: Iterator<*>
                    if (inFeeds) {
                        // Each feed becomes one outline with its escaped title and URL and an
                        // empty body.
                        if (feeds!!.hasNext()) {
                            val feed = feeds.next() as Feed
                            val title = XmlEscaping.escape(feed.title)
                            val url = XmlEscaping.escape(feed.url.toString())
                            val body = EmptyBodyLambda(2, null, 2.toByte())
                            primary = writer
                            tertiary = pendingGroups
                            secondary = feeds
                            state = 1
                            if (OpmlOutlines.outline(writer, title, url, body, this, 2) === suspended) {
                                return suspended
                            }
                            continue
                        }
                        // Once the inline feeds are exhausted, the walk returns to the saved map
                        // iterator.
                        iterator = pendingGroups!!
                    } else {
                        iterator = groups!!
                    }
                    if (!iterator.hasNext()) {
                        // The body ends when the map iterator has no entries left.
                        return unit
                    }
                    val entry = iterator.next() as Map.Entry<*, *>
                    val key = entry.key as String
                    val value = entry.value as List<*>
                    // An empty key writes its feeds as top-level outlines. For example, {"": [A],
                    // "News": [B, C]} writes A and then a "News" outline containing B and C, in
                    // the map's iteration order.
                    if (key.length == 0) {
                        feeds = value.iterator()
                        pendingGroups = iterator
                        inFeeds = true
                        continue
                    }
                    val groupTitle = XmlEscaping.escape(key)
                    // A non-empty key becomes one titled outline without a URL, and
                    // FeedOutlinesLambda writes that entry's feeds inside it.
                    val children = FeedOutlinesLambda(value, null, 14.toByte())
                    primary = writer
                    tertiary = iterator
                    secondary = null
                    state = 2
                    if (OpmlOutlines.outline(writer, groupTitle, null, children, this, 14) === suspended) {
                        return suspended
                    }
                    // The group outline completed without suspending, so the walk continues with
                    // the same map iterator.
                    groups = iterator
                    inFeeds = false
                }
            }
            // Emits the page address, then every alternate feed address found on it.
            10 -> {
                val pageUrl = primary as URL?
                val emitter = secondary as FlowCollector<Any?>
                var candidates: Any? = null
                var savedIterator: Iterator<*>? = null
                // Records where to continue after the when: 1 means the alternates must still be
                // looked up, 2 means the candidates are in hand, and 3 means iteration is
                // resuming.
                var step: Int
                when (state.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        secondary = emitter
                        state = 1
                        // The page address itself is always emitted before any lookup of
                        // alternates.
                        if (FlowEmits.emit(emitter, pageUrl, this) === suspended) {
                            return suspended
                        }
                        step = 1
                    }
                    1 -> {
                        result.getOrThrow()
                        step = 1
                    }
                    2 -> {
                        result.getOrThrow()
                        // Resumed with the finder's result, an Iterable of Pairs.
                        candidates = result.getOrThrow()
                        step = 2
                    }
                    3 -> {
                        savedIterator = tertiary as Iterator<*>?
                        result.getOrThrow()
                        step = 3
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step == 1) {
                    val finder = (capturedValue as FeedSearchModel).feedFinder
                    secondary = emitter
                    state = 2
                    // The finder returns pairs whose first element is an address string; the
                    // second element is not used here.
                    candidates = finder.findAlternates(pageUrl, this)
                    if (candidates === suspended) {
                        return suspended
                    }
                }
                // State 3 continues from the saved iterator, so addresses that were already
                // emitted are not emitted again.
                val iterator = if (step == 3) savedIterator!! else (candidates as Iterable<*>).iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        return unit
                    }
                    // A string that the URL constructor rejects throws here and ends the flow with
                    // that exception.
                    val next = URL((iterator.next() as Pair<*, *>).first as String?)
                    secondary = emitter
                    // The iterator is stored so that the next resumption picks up at the following
                    // candidate.
                    tertiary = iterator
                    state = 3
                    if (FlowEmits.emit(emitter, next, this) === suspended) {
                        return suspended
                    }
                }
            }
            // Downloads the full page, extracts the article and stores it; answers (success, error).
            4 -> {
                val article = secondary as Article
                // The resume point is copied because state is overwritten before each suspension,
                // while the second when still needs it.
                val resumedAt = state.toInt()
                var link: String? = null
                when (resumedAt) {
                    0 -> result.getOrThrow()
                    // The link saved before the fetch is needed again to parse the page after
                    // resuming.
                    1 -> link = tertiary as String?
                    2 -> {}
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Every failure from here on, including one delivered on resume, is logged and
                // returned as (false, error) rather than thrown. A failure passed in at state 0 is
                // rethrown before this block.
                try {
                    val page: Any?
                    when (resumedAt) {
                        0 -> {
                            link = article.link
                            // An article without a link yields (false, null) and no request is
                            // made.
                            if (link == null) {
                                return Pair(false, null)
                            }
                            Log.d("FeederFullText", "Fetching full page " + link)
                            val client = primary as OkHttpClient?
                            val url = URL(link)
                            // Stored because the parser needs the link after the fetch resumes.
                            tertiary = link
                            state = 1
                            // Fetches the page as text with the given client; the result is either
                            // returned directly or delivered on resume in state 1.
                            page = HttpRequests.fetchText(client, url, this)
                            if (page === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            result.getOrThrow()
                            page = result.getOrThrow()
                        }
                        else -> {
                            result.getOrThrow()
                            return Pair(true, null)
                        }
                    }
                    val html = page as String?
                    if (html == null) {
                        return Pair(false, null)
                    }
                    Log.i("FeederFullText", "Parsing article " + article.link)
                    // The page is parsed with its own link passed alongside the HTML.
                    val parsed = ReadabilityParser(link!!, html).parse()
                    Log.d("FeederFullText", "Writing article " + article.link)
                    val io = Dispatchers.IO
                    val target = capturedValue as File?
                    val write = ArticleWriteLambda(article, target, parsed, null, 2.toByte())
                    // The link is no longer needed, so the spill slot is cleared before the write
                    // suspends.
                    tertiary = null
                    state = 2
                    if (ContextSwitch.withContext(io, write, this) === suspended) {
                        return suspended
                    }
                    return Pair(true, null)
                } catch (e: Throwable) {
                    Log.e("FeederFullText", "Failed to get fulltext for " + article.link + ": " + e.message, e)
                    return Pair(false, e)
                }
            }
            // Applies a login result: updates matching feeds and schedules or cancels sync work.
            8 -> {
                val androidContext = capturedValue as Context?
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
                        result.getOrThrow()
                        // The status is updated and finished before any type check, so this
                        // happens for every login type.
                        val status = coordinator.status
                        status.update(login)
                        status.finish()
                        if (login !is MastodonLogin) {
                            if (login is NextcloudLogin) {
                                val accountId = login.accountId
                                // Periodic work is enqueued with the login's interval only when
                                // periodic sync is on and the login is active; otherwise the
                                // unique work named with this account id is cancelled.
                                if (login.periodicSync && login.active) {
                                    AppHelpers.enqueueSyncWork(workScheduler, accountId, login.syncInterval)
                                } else {
                                    workScheduler.cancelUniqueWork("nextcloud_sync_" + accountId)
                                }
                                // The result notification is sent only when a context was
                                // captured.
                                if (androidContext != null) {
                                    coordinator.notifyResult(login, androidContext)
                                }
                                // For NextcloudLogin the body ends here without touching any
                                // stored feeds.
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
                                // Any login type other than the three handled ones stops after the
                                // status update.
                                return unit
                            }
                        } else {
                            // For MastodonLogin all feeds are loaded; state 1 receives the list if
                            // the load suspends.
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
                        result.getOrThrow()
                        mastodonFeeds = (result.getOrThrow() as List<*>).iterator()
                        mode = 0
                    }
                    2 -> {
                        // Resumed after saving one mastodon feed; the loop continues with the
                        // saved iterator.
                        mastodonFeeds = tertiary as Iterator<*>?
                        result.getOrThrow()
                        mode = 0
                    }
                    3 -> {
                        result.getOrThrow()
                        // Resumed with the loaded feed list for the MinifluxLogin path.
                        loaded = result.getOrThrow()
                        mode = 1
                    }
                    4 -> {
                        minifluxFeeds = tertiary as Iterator<*>?
                        result.getOrThrow()
                        mode = 2
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                if (mode == 0) {
                    val iterator = mastodonFeeds!!
                    while (iterator.hasNext()) {
                        val feed = iterator.next() as Feed
                        if (feed.sourceType == "mastodon") {
                            val title = feed.title
                            val mastodon = login as MastodonLogin
                            val host = mastodon.instanceUrl
                            if (!title.contains(host, false)) {
                                val address = feed.url.toString()
                                if (!address.contains(host, false)) {
                                    continue
                                }
                            }
                            // The copy takes four flags from the login: enabled from active, plus
                            // requireLink, requireImage and excludeReplies.
                            val updated = feed.copy(
                                isEnabled = mastodon.active, requireLink = mastodon.requireLink,
                                requireImage = mastodon.requireImage, excludeReplies = mastodon.excludeReplies
                            )
                            // The iterator is stored so that the resume at state 2 continues with
                            // the next feed.
                            tertiary = iterator
                            state = 2
                            if (feedStore.save(updated, false, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // The MastodonLogin path schedules no work and sends no notification.
                    return unit
                }
                // Mode 1 starts a fresh iterator over the loaded list; mode 2 resumes the iterator
                // saved before the last save.
                val iterator = if (mode == 1) (loaded as List<*>).iterator() else minifluxFeeds!!
                while (true) {
                    // Scheduling and notification happen only after every miniflux feed has been
                    // saved, using the same active and periodicSync test as the NextcloudLogin
                    // branch.
                    if (!iterator.hasNext()) {
                        val miniflux = login as MinifluxLogin
                        val accountId = miniflux.accountId
                        if (miniflux.periodicSync && miniflux.active) {
                            AppHelpers.enqueueSyncWork(workScheduler, accountId, miniflux.syncInterval)
                        } else {
                            workScheduler.cancelUniqueWork("nextcloud_sync_" + accountId)
                        }
                        if (androidContext != null) {
                            coordinator.notifyResult(login, androidContext)
                        }
                        return unit
                    }
                    val feed = iterator.next() as Feed
                    if (feed.sourceType == "miniflux") {
                        // Every miniflux feed is rewritten with the login's active flag; its other
                        // flags are kept.
                        val updated = feed.copy(isEnabled = (login as MinifluxLogin).active)
                        // The iterator is stored so that the resume at state 4 continues with the
                        // next feed.
                        tertiary = iterator
                        state = 4
                        if (feedStore.save(updated, false, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            else -> throw IllegalStateException("BackgroundJobContinuation kind " + kind)
        }
    }

    /**
     * Kinds 0, 2, 4 and 10 and the rest return their body's own result.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        // A new instance is created and started rather than this one, so this instance can be
        // invoked again. Success with Unit is the first resume value, which state 0 checks with
        // getOrThrow.
        val unit = Result.success<Any?>(Unit)
        when (kind.toInt()) {
            // Kinds 0 and 4 pass the receiver through, but create ignores it for these kinds.
            0, 4 -> return (create(receiver, completion as Continuation<*>) as BackgroundJobContinuation)
                .invokeSuspend(unit)
            // For kind 2 the receiver is the XML writer scope, which create stores in primary.
            2 -> return (create(receiver as XmlBuilderScope?, completion as Continuation<*>) as BackgroundJobContinuation)
                .invokeSuspend(unit)
            // For kind 10 the receiver is the flow collector, which create stores in secondary.
            10 -> return (create(receiver as FlowCollector<*>?, completion as Continuation<*>) as BackgroundJobContinuation)
                .invokeSuspend(unit)
            // Kind 8 also ignores the receiver; its inputs all come from this instance's fields.
            8 -> return (create(receiver, completion as Continuation<*>) as BackgroundJobContinuation)
                .invokeSuspend(unit)
            else -> throw IllegalStateException("BackgroundJobContinuation kind " + kind)
        }
    }
}
