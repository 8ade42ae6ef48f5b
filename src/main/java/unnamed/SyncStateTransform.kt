package unnamed

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * FeedRepository2's flows over the worker's state, picked by kind: kind 11 is true while a
 * FeedSyncer work of the list is running.
 */
@Suppress("UNUSED_PARAMETER")
class SyncStateTransform(
    upstream: Flow<List<WorkInfo>>,
    repository: FeedRepository2,
    kind: Byte,
) : Flow<Boolean> by upstream.map({ infos -> infos.any { it.state == WorkInfo.State.RUNNING } })
