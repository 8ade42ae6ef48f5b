// App body of TimeoutAction (a merged class) that nothing in the build calls: the default, a feed by
// id from FeedRepository2 (a feed's screen); nothing calls it. Kept out of the build.
package unnamed

// Skeleton only: the fields mirror those of TimeoutAction, whose kind picked this body.
internal class TimeoutActionLaterParts(private val kind: Byte, private val owner: Any, private var timestampMs: Long) {

    suspend fun run(argument: Any?): Any? = when (kind) {
        else -> {
            // The argument must be a Number; it is read as a Long id.
            val id = (argument as Number).toLong()
            val ref = (owner as DispatcherRef).repository.value as FeedRepository2
            // A missing feed yields an empty default Feed, so callers never get null.
            ref.getFeed(id) ?: Feed(null, null, null, null, null, false, null, 32767)
        }
    }
}
