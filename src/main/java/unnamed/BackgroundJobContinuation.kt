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
import kotlinx.coroutines.flow.FlowCollector

/**
 * Several suspend lambda bodies merged into one class; [kind] selects the body and
 * [state] is the resume point of its state machine.
 */
class BackgroundJobContinuation : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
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
    val capturedValue: Any?

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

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

    constructor(primaryValue: Any?, captured: Any?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        kind = variant
        primary = primaryValue
        capturedValue = captured
    }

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

    constructor(captured: Any?, completion: Continuation<Any?>?, variant: Byte) : super(2, completion) {
        kind = variant
        capturedValue = captured
    }
    /**
     * Builds a fresh instance per call, so each run has its own state machine. Captured values
     * move into the same fields. The receiver value goes into the field its body reads: primary
     * for kinds 1 and 2, secondary for 5 and 10, tertiary for 6 and 12.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val captured = this.capturedValue
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        when (kind.toInt()) {
            2 -> {
                val lambda = BackgroundJobContinuation(captured as Map<*, *>?, completion, 2.toByte())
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
                lambda.secondary = value
                return lambda as Continuation<Unit>
            }
            else -> throw IllegalStateException("BackgroundJobContinuation kind " + kind)
        }
    }

    /**
     * In every body, live values are parked in primary, secondary and tertiary before a
     * suspension. A resume restores them from those fields according to state and rethrows a
     * failed result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED

        when (kind.toInt()) {
            // Writes feed outlines, grouped by the map's keys; an empty key lists its feeds at top level.
            2 -> {
                val writer = primary as XmlBuilderScope?
                var groups: Iterator<*>? = null
                var feeds: Iterator<*>? = null
                var pendingGroups: Iterator<*>? = null
                var inFeeds: Boolean
                when (state.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        groups = (capturedValue as Map<*, *>).entries.iterator()
                        inFeeds = false
                    }
                    1 -> {
                        feeds = secondary as Iterator<*>?
                        pendingGroups = tertiary as Iterator<*>?
                        result.getOrThrow()
                        inFeeds = true
                    }
                    2 -> {
                        groups = tertiary as Iterator<*>?
                        result.getOrThrow()
                        inFeeds = false
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                while (true) {
                    val iterator: Iterator<*>
                    if (inFeeds) {
                        if (feeds!!.hasNext()) {
                            val feed = feeds.next() as Feed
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
            // Emits the page address, then every alternate feed address found on it.
            10 -> {
                val pageUrl = primary as URL?
                val emitter = secondary as FlowCollector<Any?>
                var candidates: Any? = null
                var savedIterator: Iterator<*>? = null
                var step: Int
                when (state.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        secondary = emitter
                        state = 1
                        // The page URL itself is emitted first, before alternates are looked up.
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
                    val next = URL((iterator.next() as Pair<*, *>).first as String?)
                    secondary = emitter
                    // Saved so a resume at state 3 continues with the next candidate.
                    tertiary = iterator
                    state = 3
                    if (FlowEmits.emit(emitter, next, this) === suspended) {
                        return suspended
                    }
                }
            }
            else -> throw IllegalStateException("BackgroundJobContinuation kind " + kind)
        }
    }

    /**
     * Kinds 2 and 10 and the rest return their body's own result.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = Result.success<Any?>(Unit)
        when (kind.toInt()) {
            2 -> return (create(receiver as XmlBuilderScope?, completion as Continuation<*>) as BackgroundJobContinuation)
                .invokeSuspend(unit)
            10 -> return (create(receiver as FlowCollector<*>?, completion as Continuation<*>) as BackgroundJobContinuation)
                .invokeSuspend(unit)
            else -> throw IllegalStateException("BackgroundJobContinuation kind " + kind)
        }
    }
}
