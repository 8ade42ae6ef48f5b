/*
 * Reads and writes rows of the Feeds table through Room's suspending helpers: reads run read-only
 * outside a transaction, writes run in a write transaction. Every row query selects the same 15
 * columns in one fixed order, and readFeed turns each row into a Feed by column position. On the
 * write side, the insert adapter's bindColumns binds the 14 columns after the id, and update
 * reuses it. Each statement is prepared, bound, stepped and then closed in a finally block. The
 * flow from observeAll runs its query again whenever the Feeds table changes.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.eltato.feeder.data.db.Converters
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * The Feeds DAO (generated implementation).
 */
class FeedSourceDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val converters: Converters = Converters()

    /**
     * bind puts the id in the nullif(?, 0) slot, so a Feed with id 0 is stored with NULL and
     * SQLite gives it the next rowid, which insertAndReturnId returns. A nonzero id is stored as
     * given, and with OR ABORT the insert fails if that id already exists.
     */
    private val __insertAdapterOfFeed = object : EntityInsertAdapter<Feed>() {
        /** The 14 columns after the id, from parameter [first] on (2 for INSERT, 1 for UPDATE). */
        fun bindColumns(statement: SQLiteStatement, entity: Feed, first: Int) {
            statement.bindText(first, entity.title)
            statement.bindText(first + 1, entity.description)
            // The !! throws NullPointerException if the converter gives null, so url and feedImage
            // must both be set.
            statement.bindText(first + 2, Converters.fromUrl(entity.url)!!)
            statement.bindText(first + 3, Converters.fromUrl(entity.feedImage)!!)
            // lastSync is stored as a long; readFeed turns it back into an Instant with
            // Converters.fromLong.
            statement.bindLong(first + 4, Converters.toLong(entity.lastSync)!!)
            // Booleans are stored as 1 or 0; readFeed reads any nonzero value as true.
            statement.bindLong(first + 5, if (entity.alternateId) 1L else 0L)
            statement.bindLong(first + 6, if (entity.fullTextByDefault) 1L else 0L)
            statement.bindText(first + 7, entity.tag)
            statement.bindLong(first + 8, if (entity.currentlySyncing) 1L else 0L)
            statement.bindLong(first + 9, if (entity.isEnabled) 1L else 0L)
            statement.bindText(first + 10, entity.sourceType)
            statement.bindLong(first + 11, if (entity.requireLink) 1L else 0L)
            statement.bindLong(first + 12, if (entity.requireImage) 1L else 0L)
            statement.bindLong(first + 13, if (entity.excludeReplies) 1L else 0L)
        }

        // The column order here must match the parameter order in bind and bindColumns, and the
        // column indices in readFeed.
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `Feeds` (`id`,`title`,`description`,`url`,`feedImage`,`lastSync`,`alternateId`,`fullTextByDefault`,`tag`,`currentlySyncing`,`isEnabled`,`sourceType`,`requireLink`,`requireImage`,`excludeReplies`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: Feed) {
            statement.bindLong(1, entity.id)
            bindColumns(statement, entity, 2)
        }
    }

    /** Inserts the feed and returns its new id. */
    suspend fun insert(feed: Feed): Long = performSuspending(database, false, true) { _connection ->
        __insertAdapterOfFeed.insertAndReturnId(_connection, feed)
    }

    /**
     * The feeds whose comma-separated tag list matches the LIKE pattern, e.g. "%,news,%".
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadFeedsByTag(searchStringFromTagWOSpaces: String): List<Feed> =
        performSuspending(database, true, false, CapturingFunction(searchStringFromTagWOSpaces, this, 22.toByte()) as (SQLiteConnection) -> List<Feed>)

    /**
     * The enabled feeds that the app fetches itself (sourceType "rss", or "mastodon": a home
     * timeline) and that are due: all of
     * them with [fullSync], else those last synced before [staleTime] (epoch ms). An [id] above 0
     * keeps that feed only, a non-blank [tag] the feeds tagged with it.
     */
    suspend fun feedsToSync(id: Long, tag: String, staleTime: Long, fullSync: Boolean): List<Feed> =
        performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare(
                "SELECT `id`,`title`,`description`,`url`,`feedImage`,`lastSync`,`alternateId`,`fullTextByDefault`,`tag`,`currentlySyncing`,`isEnabled`,`sourceType`,`requireLink`,`requireImage`,`excludeReplies` FROM Feeds" +
                    " WHERE isEnabled = 1 AND sourceType IN ('rss', 'mastodon') AND (? OR lastSync < ?) AND (? <= 0 OR id = ?)" +
                    " AND (trim(?) = '' OR ',' || tag || ',' LIKE '%,' || ? || ',%')"
            )
            try {
                // Parameters 1 and 2 fill (? OR lastSync < ?): with fullSync bound as 1, every row
                // passes whatever its lastSync.
                _stmt.bindLong(1, if (fullSync) 1L else 0L)
                _stmt.bindLong(2, staleTime)
                // The id is bound twice because the SQL uses it twice. An id of 0 or below makes
                // "? <= 0" true, which lets every feed through; id 7 keeps only feed 7.
                _stmt.bindLong(3, id)
                _stmt.bindLong(4, id)
                // The tag is also bound twice. A blank tag passes the trim test and skips the
                // filter. Otherwise both sides are wrapped in commas: a stored tag "news,tech"
                // becomes ",news,tech," and matches '%,tech,%', but not '%,te,%'.
                _stmt.bindText(5, tag)
                _stmt.bindText(6, tag)
                val _result = ArrayList<Feed>()
                while (_stmt.step()) {
                    _result.add(readFeed(_stmt))
                }
                _result
            } finally {
                // Closing in finally frees the statement even when step or readFeed throws.
                _stmt.close()
            }
        }

    /** Records when the feed was last synced. */
    suspend fun updateLastSync(id: Long, lastSync: Instant): Unit = performSuspending(database, false, true) { _connection ->
        val _stmt = _connection.prepare("UPDATE Feeds SET lastSync = ? WHERE id = ?")
        try {
            // toLong's result goes through !!, so a null conversion throws before any row is
            // touched.
            _stmt.bindLong(1, Converters.toLong(lastSync)!!)
            _stmt.bindLong(2, id)
            // One step runs the UPDATE; an id with no matching row changes nothing and raises no
            // error.
            _stmt.step()
        } finally {
            _stmt.close()
        }
        Unit
    }

    /** Every feed, by title; the flow emits again when the Feeds table changes. */
    fun observeAll(): Flow<List<Feed>> = createFlow(database, false, arrayOf("Feeds")) { _connection ->
        queryFeeds(_connection, "$SELECT_FEEDS ORDER BY title COLLATE NOCASE, id") {}
    }

    /** Every feed, by title. */
    suspend fun loadAll(): List<Feed> = performSuspending(database, true, false) { _connection ->
        queryFeeds(_connection, "$SELECT_FEEDS ORDER BY title COLLATE NOCASE, id") {}
    }

    /** The feed with this id, or null. */
    suspend fun getById(id: Long): Feed? = performSuspending(database, true, false) { _connection ->
        queryFeeds(_connection, "$SELECT_FEEDS WHERE id = ?") { it.bindLong(1, id) }.firstOrNull()
    }

    /** The feed with this address, or null. */
    suspend fun getByUrl(url: String): Feed? = performSuspending(database, true, false) { _connection ->
        queryFeeds(_connection, "$SELECT_FEEDS WHERE url = ?") { it.bindText(1, url) }.firstOrNull()
    }

    /** Writes every column of the feed with the same id. */
    suspend fun update(feed: Feed): Unit = performSuspending(database, false, true) { _connection ->
        val _stmt = _connection.prepare(
            "UPDATE Feeds SET title = ?, description = ?, url = ?, feedImage = ?, lastSync = ?, alternateId = ?, fullTextByDefault = ?, tag = ?, currentlySyncing = ?, isEnabled = ?, sourceType = ?, requireLink = ?, requireImage = ?, excludeReplies = ? WHERE id = ?"
        )
        try {
            // The insert adapter's bindColumns starts at parameter 1, so title to excludeReplies
            // land in parameters 1 to 14, matching the SET list, and the id takes parameter 15 for
            // WHERE. Reordering either list without the other writes values into the wrong
            // columns.
            __insertAdapterOfFeed.bindColumns(_stmt, feed, 1)
            _stmt.bindLong(15, feed.id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        Unit
    }

    /** Switches a feed on or off. */
    suspend fun updateEnabled(id: Long, enabled: Boolean): Unit = performSuspending(database, false, true) { _connection ->
        val _stmt = _connection.prepare("UPDATE Feeds SET isEnabled = ? WHERE id = ?")
        try {
            // Stored as 1 or 0, the same values the insert adapter writes for isEnabled.
            _stmt.bindLong(1, if (enabled) 1L else 0L)
            _stmt.bindLong(2, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        Unit
    }

    /** Deletes one feed (its articles go with it: the Article table's foreign key cascades). */
    suspend fun delete(id: Long): Unit = performSuspending(database, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM Feeds WHERE id = ?")
        try {
            _stmt.bindLong(1, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        Unit
    }

    /** Deletes every feed. */
    suspend fun deleteAll(): Unit = performSuspending(database, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM Feeds")
        try {
            // With no WHERE clause, one step removes every row.
            _stmt.step()
        } finally {
            _stmt.close()
        }
        Unit
    }

    /**
     * Shared by observeAll, loadAll, getById and getByUrl. The bind callback fills the parameters
     * before the first step, and rows come back in result order. getById and getByUrl take
     * firstOrNull, so no match gives null.
     */
    private fun queryFeeds(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): List<Feed> {
        val _stmt = connection.prepare(sql)
        try {
            bind(_stmt)
            val _result = ArrayList<Feed>()
            while (_stmt.step()) {
                _result.add(readFeed(_stmt))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Columns are read by position, so every SELECT that feeds this method must list them in
     * SELECT_FEEDS order. A NULL url, feedImage or lastSync makes error() throw
     * IllegalStateException instead of building a Feed.
     */
    private fun readFeed(_stmt: SQLiteStatement): Feed = Feed(
        _stmt.getLong(0),
        _stmt.getText(1),
        _stmt.getText(2),
        Converters.toUrl(if (_stmt.isNull(3)) null else _stmt.getText(3)) ?: error("Expected NON-NULL 'java.net.URL', but it was NULL."),
        Converters.toUrl(if (_stmt.isNull(4)) null else _stmt.getText(4)) ?: error("Expected NON-NULL 'java.net.URL', but it was NULL."),
        Converters.fromLong(if (_stmt.isNull(5)) null else _stmt.getLong(5)) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
        _stmt.getLong(6).toInt() != 0,
        _stmt.getLong(7).toInt() != 0,
        _stmt.getText(8),
        _stmt.getLong(9).toInt() != 0,
        _stmt.getLong(10).toInt() != 0,
        _stmt.getText(11),
        _stmt.getLong(12).toInt() != 0,
        _stmt.getLong(13).toInt() != 0,
        _stmt.getLong(14).toInt() != 0,
    )

    private companion object {
        // feedsToSync writes out the same column list itself; both lists must stay in the order
        // readFeed expects.
        const val SELECT_FEEDS = "SELECT `id`,`title`,`description`,`url`,`feedImage`,`lastSync`,`alternateId`,`fullTextByDefault`,`tag`,`currentlySyncing`,`isEnabled`,`sourceType`,`requireLink`,`requireImage`,`excludeReplies` FROM Feeds"
    }
}
