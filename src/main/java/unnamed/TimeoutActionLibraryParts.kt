// Library bodies moved out of TimeoutAction (a merged class): kind 0, a scheduler's schedule at a
// time, and kind 2, an animation moved to an offset; no app code reaches them; kept out of the build.
package unnamed

// Skeleton only: the fields mirror those of TimeoutAction, whose kind picked these bodies.
internal class TimeoutActionLibraryParts(private val kind: Byte, private val owner: Any, private var timestampMs: Long) {

    suspend fun run(argument: Any?): Any? = when (kind) {
        0.toByte() -> {
            (owner as SchedulerOwner).scheduler.schedule(timestampMs)
            Unit
        }

        2.toByte() -> {
            Store.moveTo(owner as Store, g44(timestampMs), ImageTintHelper.defaultSpec, null, null, 12)
            Unit
        }

        else -> null
    }
}
