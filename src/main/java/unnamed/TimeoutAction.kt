package unnamed

internal class TimeoutAction(private val kind: Byte, private val owner: Any, private var timestampMs: Long) {

    suspend fun run(argument: Any?): Any? = when (kind) {
        0.toByte() -> {
            (owner as SchedulerOwner).scheduler.schedule(timestampMs)
            Unit
        }

        1.toByte() -> z20.D((owner as ItemDao).dbHolder.db, false, true, QueryBlock(29, timestampMs))

        2.toByte() -> {
            Store.moveTo(owner as Store, g44(timestampMs), ImageTintHelper.defaultSpec, null, null, 12)
            Unit
        }

        else -> {
            // The argument must be a Number; it is read as a Long id.
            val id = (argument as Number).toLong()
            val ref = (owner as DispatcherRef).repository.value as FeedRepository2
            // A missing feed yields an empty default Feed, so callers never get null.
            ref.getFeed(id) ?: Feed(null, null, null, null, null, false, null, 32767)
        }
    }
}
