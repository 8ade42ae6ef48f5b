package unnamed

import kotlin.coroutines.Continuation

/** The child block of a tag's outline: one outline per feed of the tag, title and URL escaped. */
@Suppress("UNUSED_PARAMETER")
class FeedOutlinesLambda(val feeds: List<*>, completion: Continuation<*>?, val kind: Byte) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        for (item in feeds) {
            val feed = item as Feed
            OpmlOutlines.outline(
                p1 as XmlBuilderScope, XmlEscaping.escape(feed.title), XmlEscaping.escape(feed.url.toString()),
                EmptyBodyLambda(2, null, 2.toByte()), p2 as Continuation<*>, 2
            )
        }
        return Unit
    }
}
