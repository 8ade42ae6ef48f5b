package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An article change made in the app for an account's server entry and not yet sent (table
 * pending_sync_actions): [actionType] is MARK_READ, MARK_UNREAD, STAR or UNSTAR.
 */
@Entity(tableName = "pending_sync_actions")
data class PendingSyncAction(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val accountName: String,
    val actionType: String,
    val minifluxEntryId: Long,
)
