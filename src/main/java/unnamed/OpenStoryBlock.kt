// SuspendBlock.kt's kind 15 (the overlay's card tap), moved here so it builds while the merged
// class's other kinds stay out of the build.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A story card's tap: opens the card's article in the app (the article_page deep link, which
 * MainActivity turns into the reader) or its link outside the app.
 */
class OpenStoryBlock : SuspendLambdaBase, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var captured3: Any? = null
    val captured4: Any?
    var captured2: Any? = null
    var captured1: Any? = null
    var label: Boolean = false

    constructor(
        flag: Boolean,
        view: View,
        item: StoryItem,
        context: Context,
        article: RssEntry,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // For this kind, label is the choice of opening the article inside the app, not a
        // suspension flag.
        label = flag
        captured1 = view
        captured2 = item
        captured3 = context
        captured4 = article
    }

    // Label is copied because for kind 15 it is configuration rather than progress.
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        OpenStoryBlock(label, captured1 as View, captured2 as StoryItem, captured3 as Context, captured4 as RssEntry, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val view = captured1 as View
        ResultChecks.throwOnFailure(result)
        // Here label picks the target. True starts the in-app article page through a deep
        // link; false opens the feed article's link.
        if (label) {
            val context = view.context
            UiHelpers.startActivitySafely(context, deepLinkIntent(context, "article_page/" + (captured2 as StoryItem).article.uuid))
        } else {
            val context = captured3 as Context
            UiHelpers.openUrl(context, (captured4 as RssEntry).link)
        }
        return unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as OpenStoryBlock).invokeSuspend(Result.success(Unit))
        // Kind 15 returns Unit whatever the block returned; its body has no suspending
        // call.
        return Unit
    }

    companion object {
        /** The app's deep link to one of its pages (the manifest gives MainActivity the neofeed scheme). */
        fun deepLinkIntent(context: Context, page: String): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("neofeed://$page")).setPackage(context.packageName)
    }
}
