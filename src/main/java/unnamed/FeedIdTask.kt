package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.eltato.feeder.manager.localrss.FeedSyncer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * FeedRepository2's tasks about one feed id, picked by kind: kind 0 (syncFeed) enqueues a
 * refresh of the feed (id 0: all feeds) by the FeedSyncer worker, unless one is waiting or
 * running; kind 1 (getFeedById) reads the feed with that id (null when there is none).
 */
@Suppress("UNUSED_PARAMETER")
class FeedIdTask(
    val repository: FeedRepository2,
    val id: Long,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        return when (kind.toInt()) {
            0 -> {
                val request = OneTimeWorkRequest.Builder(FeedSyncer::class.java)
                    .setInputData(FeedSyncer.inputOf(id, "", true))
                    .build()
                (repository.workerLazy.value as WorkManager)
                    .enqueueUniqueWork(SYNC_WORK_NAME, ExistingWorkPolicy.KEEP, request)
                Unit
            }
            1 -> repository.feedDao.getById(id)
            else -> throw IllegalStateException("Unexpected kind: " + kind)
        }
    }

    companion object {
        const val SYNC_WORK_NAME = "feeder_sync_onetime"
    }
}
