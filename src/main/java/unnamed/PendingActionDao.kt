/*
 * Reads and writes the pending_sync_actions table over Room's driver connection. Each call runs
 * through performSuspending: the two flags open reads as read-only and run writes in a
 * transaction. insert adds one row, getPendingActions lists one account's rows in id order, and
 * deleteByIds removes a set of rows by id. Every prepared statement is closed in a finally block,
 * so a step that throws still releases it.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * The pending sync actions DAO (generated implementation).
 */
class PendingActionDao(@JvmField val database: RoomDatabase) {
    private val __insertAdapterOfPendingSyncAction = object : EntityInsertAdapter<PendingSyncAction>() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id; an entity with id 5
        // keeps 5, and OR ABORT makes the insert fail if that id already exists.
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `pending_sync_actions` (`id`,`accountName`,`actionType`,`minifluxEntryId`) VALUES (nullif(?, 0),?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: PendingSyncAction) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.accountName)
            statement.bindText(3, entity.actionType)
            statement.bindLong(4, entity.minifluxEntryId)
        }
    }

    /** Queues the action and returns its row id. */
    suspend fun insert(action: PendingSyncAction): Long = performSuspending(database, false, true) { _connection ->
        __insertAdapterOfPendingSyncAction.insertAndReturnId(_connection, action)
    }

    /** The account's queued actions, oldest first. */
    suspend fun getPendingActions(accountName: String): List<PendingSyncAction> = performSuspending(database, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT `id`,`accountName`,`actionType`,`minifluxEntryId` FROM pending_sync_actions WHERE accountName = ? ORDER BY id")
        try {
            _stmt.bindText(1, accountName)
            val _result = ArrayList<PendingSyncAction>()
            while (_stmt.step()) {
                // Columns are read by position in the SELECT order: 0 id, 1 accountName, 2
                // actionType, 3 minifluxEntryId.
                _result.add(PendingSyncAction(_stmt.getLong(0), _stmt.getText(1), _stmt.getText(2), _stmt.getLong(3)))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /** Removes the queue rows with these ids. */
    suspend fun deleteByIds(ids: List<Long>): Unit = performSuspending(database, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM pending_sync_actions WHERE id IN (" + ids.joinToString(",") { "?" } + ")")
        try {
            // The query has one placeholder per id, bound from index 1. For example, ids [4, 9]
            // give "IN (?,?)" with 4 bound at 1 and 9 at 2.
            ids.forEachIndexed { index, id -> _stmt.bindLong(index + 1, id) }
            // A DELETE returns no rows, so a single step runs it.
            _stmt.step()
        } finally {
            _stmt.close()
        }
        Unit
    }
}
