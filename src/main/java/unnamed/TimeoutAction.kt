package unnamed

import androidx.room.util.performSuspending

// Kinds 0 and 2 (library bodies) moved, unchanged, to TimeoutActionLibraryParts.kt and the default
// (a feed by id) to TimeoutActionLaterParts.kt, both kept out of the build.
internal class TimeoutAction(private val kind: Byte, private val owner: Any, private var timestampMs: Long) {

    suspend fun run(argument: Any?): Any? = when (kind) {
        1.toByte() -> performSuspending((owner as FeedRepository).database, false, true, QueryBlock(29, timestampMs))

        else -> throw IllegalStateException("TimeoutAction kind $kind")
    }
}
