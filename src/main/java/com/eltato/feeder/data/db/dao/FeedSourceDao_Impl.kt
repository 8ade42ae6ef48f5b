/*
 * Stores and reads Feed rows in the Feeds table of a RoomDatabase, implementing FeedSourceDao.
 * Whole-entity writes go through three statement adapters built once in init: insert-or-replace,
 * delete by id and update by id. Single-column writes bind their own UPDATE statements, and every
 * write runs in a writable transaction through performSuspending. Reads prepare a SELECT, bind
 * arguments, map each row column by column into a Feed through the shared Converters instance, and
 * close the statement in a finally block. One-shot reads are suspending or blocking, while
 * getFeedById, getEnabledFeeds and getAllFeeds return Flows that re-run their query after changes
 * to Feeds.
 */
package com.eltato.feeder.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.eltato.feeder.data.db.Converters
import com.eltato.feeder.data.db.models.Feed
import java.net.URL
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

/**
 * Implements FeedSourceDao on top of one RoomDatabase. After init the class holds only fixed
 * state: the database, one Converters instance and three entity adapters, none of them reassigned.
 * No state is kept between calls, so the methods need no particular calling order.
 */
@Suppress("UNCHECKED_CAST")
class FeedSourceDao_Impl(
    __db: RoomDatabase
) : FeedSourceDao {
    /**
     * Database that every method runs its statements against. It is set from the constructor
     * argument in init, before the adapters are built.
     */
    private val db: RoomDatabase

    /**
     * Single Converters instance shared by the three adapters and every Feed-mapping read below.
     * URL and Instant values are therefore written and read back through matching conversions:
     * stringFromURL and urlFromString for URL, longFromInstant and instantFromLong for Instant.
     */
    private val converters: Converters =  Converters()

    /**
     * Insert-or-replace adapter, used only by insert. Its bind must follow the column order in its
     * own SQL.
     */
    private val insertAdapter: EntityInsertAdapter<Feed>

    /**
     * Delete adapter keyed by id alone, used only by delete.
     */
    private val deleteAdapter: EntityDeleteOrUpdateAdapter<Feed>

    /**
     * Update adapter keyed by id, used only by update. It binds the same eleven values as the
     * insert adapter, then binds the id again for the WHERE clause.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<Feed>

    /**
     * The assignments run in order: db first, then the adapters. The adapters' bind bodies read
     * the converters field, which is already set because Kotlin runs property initialisers and
     * init blocks in source order, and converters is declared above this block.
     */
    init {
        this.db = __db
        this.insertAdapter =
            object : EntityInsertAdapter<Feed>() {
                // With OR REPLACE, a clash on a unique key overwrites the existing row instead of
                // failing. nullif(?, 0) turns a bound id of 0 into NULL, so id 0 is written as
                // NULL while id 7 is written as 7. If id carries a unique or primary key, the row
                // with id 7 replaces the row already holding 7.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `Feeds` (`id`,`title`,`description`,`url`,`feedImage`,`lastSync`,`alternateId`,`fullTextByDefault`,`tag`,`currentlySyncing`,`isEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

                // Positions 1 to 11 must follow the column list in createQuery exactly. Adding or
                // reordering a column means renumbering every bind below, and the matching binds
                // in the update adapter as well.
                protected override fun bind(statement: SQLiteStatement, entity: Feed) {
                    // The id is bound unchanged. The nullif in the SQL, not this code, decides
                    // whether 0 becomes NULL.
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.title)
                    statement.bindText(3, entity.description)
                    // When the converter returns null, the url is stored as SQL NULL. The readers
                    // below reject a NULL url with error(), so any later read of such a row
                    // throws.
                    val _tmpUrl: String? = converters.stringFromURL(entity.url)
                    if (_tmpUrl == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpUrl)
                    }
                    // feedImage takes the same URL-to-text path as url, at position 5, and has the
                    // same NULL consequence on read.
                    val _tmpFeedImage: String? = converters.stringFromURL(entity.feedImage)
                    if (_tmpFeedImage == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpFeedImage)
                    }
                    // lastSync is stored as the Long from longFromInstant. loadFeedIfStale
                    // compares this stored number directly with its staleTime argument, so both
                    // must use the same unit.
                    val _tmp: Long? = converters.longFromInstant(entity.lastSync)
                    if (_tmp == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindLong(6, _tmp)
                    }
                    // Booleans are stored as integers: true becomes 1 and false becomes 0. The
                    // readers map any nonzero value back to true. The isEnabled IS 1 filters
                    // depend on true being stored as exactly 1.
                    val _tmp_1: Int = if (entity.alternateId) 1 else 0
                    statement.bindLong(7, _tmp_1.toLong())
                    val _tmp_2: Int = if (entity.fullTextByDefault) 1 else 0
                    statement.bindLong(8, _tmp_2.toLong())
                    // tag is bound as plain text with no conversion. loadTags and loadFeedsByTag
                    // work with this stored text.
                    statement.bindText(9, entity.tag)
                    val _tmp_3: Int = if (entity.currentlySyncing) 1 else 0
                    statement.bindLong(10, _tmp_3.toLong())
                    val _tmp_4: Int = if (entity.isEnabled) 1 else 0
                    statement.bindLong(11, _tmp_4.toLong())
                }
            }
        // Deletes match on id alone. The other fields of the passed Feed play no part, so a stale
        // copy with the right id still removes the row.
        this.deleteAdapter =
            object : EntityDeleteOrUpdateAdapter<Feed>() {
                protected override fun createQuery(): String =
                    "DELETE FROM `Feeds` WHERE `id` = ?"

                // Only the WHERE placeholder needs a value.
                protected override fun bind(statement: SQLiteStatement, entity: Feed) {
                    statement.bindLong(1, entity.id)
                }
            }
        this.updateAdapter =
            object : EntityDeleteOrUpdateAdapter<Feed>() {
                // OR ABORT makes a constraint failure cancel this one statement with an error,
                // rather than replace or ignore the row. The id is both set and matched; both
                // placeholders receive entity.id, so the SET leaves the key unchanged.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `Feeds` SET `id` = ?,`title` = ?,`description` = ?,`url` = ?,`feedImage` = ?,`lastSync` = ?,`alternateId` = ?,`fullTextByDefault` = ?,`tag` = ?,`currentlySyncing` = ?,`isEnabled` = ? WHERE `id` = ?"

                // Positions 1 to 11 repeat the insert adapter's bindings and must stay in step
                // with the SET list in this SQL.
                protected override fun bind(statement: SQLiteStatement, entity: Feed) {
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.title)
                    statement.bindText(3, entity.description)
                    val _tmpUrl: String? = converters.stringFromURL(entity.url)
                    if (_tmpUrl == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpUrl)
                    }
                    val _tmpFeedImage: String? = converters.stringFromURL(entity.feedImage)
                    if (_tmpFeedImage == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpFeedImage)
                    }
                    val _tmp: Long? = converters.longFromInstant(entity.lastSync)
                    if (_tmp == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindLong(6, _tmp)
                    }
                    val _tmp_1: Int = if (entity.alternateId) 1 else 0
                    statement.bindLong(7, _tmp_1.toLong())
                    val _tmp_2: Int = if (entity.fullTextByDefault) 1 else 0
                    statement.bindLong(8, _tmp_2.toLong())
                    statement.bindText(9, entity.tag)
                    val _tmp_3: Int = if (entity.currentlySyncing) 1 else 0
                    statement.bindLong(10, _tmp_3.toLong())
                    val _tmp_4: Int = if (entity.isEnabled) 1 else 0
                    statement.bindLong(11, _tmp_4.toLong())
                    // Position 12 is the WHERE id placeholder. A Feed whose id matches no row
                    // changes nothing, and handle then reports 0.
                    statement.bindLong(12, entity.id)
                }
            }
    }

    /**
     * Runs the insert in a writable transaction, passing read-only false and transaction true to
     * performSuspending. It returns the rowid SQLite reports for the written row. For an input id
     * of 0, that is a rowid chosen by SQLite after nullif turned the id into NULL.
     */
    override suspend fun insert(feed: Feed): Long {
        return performSuspending(db, false, true) { _connection ->
            insertAdapter.insertAndReturnId(_connection, feed)
        }
    }

    /**
     * Deletes the row whose id equals feed.id inside a writable transaction. It returns the number
     * of rows removed, which is 0 when no row has that id.
     */
    override suspend fun delete(feed: Feed): Int {
        return performSuspending(db, false, true)  {
            _connection ->
            deleteAdapter.handle(_connection, feed)
        }
    }

    /**
     * Rewrites every column of the row matching feed.id inside a writable transaction. It returns
     * the changed-row count, which is 0 when no row had that id.
     */
    override suspend fun update(feed: Feed): Int {
        return performSuspending(db, false, true)  {
            _connection ->
            updateAdapter.handle(_connection, feed)
        }
    }

    /**
     * Looks up a feed by URL on a read-only connection without a transaction. Returns the first
     * matching row, or null when none matches.
     */
    override suspend fun getFeedByURL(url: URL): Feed? {
        val _sql: String = "SELECT * FROM Feeds WHERE url = ?"
        // Passing read-only true and transaction false lets the read run without taking the write
        // transaction the mutators use.
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argIndex: Int = 1
                // The URL goes through the same stringFromURL the adapters use, so the lookup is a
                // text match between two converted strings. URLs whose converted text differs do
                // not match. A null conversion binds NULL, and url = NULL never matches in SQL, so
                // the result is null.
                val _tmp: String? = converters.stringFromURL(url)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                // Column positions in the SELECT * result are looked up by name once, before
                // stepping, so the mapping keeps working if the table's column order changes. A
                // missing column throws here, before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFeedImage: Int = getColumnIndexOrThrow(_stmt, "feedImage")
                val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "lastSync")
                val _columnIndexOfAlternateId: Int = getColumnIndexOrThrow(_stmt, "alternateId")
                val _columnIndexOfFullTextByDefault: Int =
                    getColumnIndexOrThrow(_stmt, "fullTextByDefault")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCurrentlySyncing: Int =
                    getColumnIndexOrThrow(_stmt, "currentlySyncing")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                // When step() reaches a row, only that first row is mapped; any further matching
                // rows are left unread.
                val _result: Feed?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUrl: URL
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUrl)
                    }
                    // If urlFromString returns null, whether or not the column was NULL, error()
                    // throws IllegalStateException. The lookup then fails rather than returning a
                    // Feed without a URL.
                    val _tmp_2: URL? = converters.urlFromString(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpUrl = _tmp_2
                    }
                    val _tmpFeedImage: URL
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfFeedImage)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfFeedImage)
                    }
                    val _tmp_4: URL? = converters.urlFromString(_tmp_3)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpFeedImage = _tmp_4
                    }
                    // lastSync is read as a nullable Long, so a NULL column is passed on as null
                    // rather than read as 0. A null Instant from the converter then fails the
                    // read, just as a null URL does.
                    val _tmpLastSync: Instant
                    val _tmpLastSyncValue: Long?
                    if (_stmt.isNull(_columnIndexOfLastSync)) {
                        _tmpLastSyncValue = null
                    } else {
                        _tmpLastSyncValue = _stmt.getLong(_columnIndexOfLastSync)
                    }
                    val _tmp_5: Instant? = converters.instantFromLong(_tmpLastSyncValue)
                    if (_tmp_5 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    } else {
                        _tmpLastSync = _tmp_5
                    }
                    // Integer columns become Booleans by testing for nonzero: 1 gives true, 0
                    // gives false, and any other nonzero value also gives true.
                    val _tmpAlternateId: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfAlternateId).toInt()
                    _tmpAlternateId = _tmp_6 != 0
                    val _tmpFullTextByDefault: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfFullTextByDefault).toInt()
                    _tmpFullTextByDefault = _tmp_7 != 0
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_columnIndexOfTag)
                    val _tmpCurrentlySyncing: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfCurrentlySyncing).toInt()
                    _tmpCurrentlySyncing = _tmp_8 != 0
                    val _tmpIsEnabled: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                    _tmpIsEnabled = _tmp_9 != 0
                    // Arguments are passed by position, so their order must match the parameter
                    // order of the Feed constructor. Swapping two values of the same type, such as
                    // two of the Boolean flags, would still compile and silently mix them up.
                    _result =
                        Feed(
                            _tmpId,
                            _tmpTitle,
                            _tmpDescription,
                            _tmpUrl,
                            _tmpFeedImage,
                            _tmpLastSync,
                            _tmpAlternateId,
                            _tmpFullTextByDefault,
                            _tmpTag,
                            _tmpCurrentlySyncing,
                            _tmpIsEnabled,
                        )
                } else {
                    // A missing row yields null, not an exception.
                    _result = null
                }
                return@performSuspending _result
            } finally {
                // Closing in finally releases the statement on every exit, including the error()
                // throws in the mapping above.
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow that runs the id lookup when collected and again after changes to the Feeds
     * table. Each run emits the current Feed, or null.
     */
    override fun getFeedById(id: Long): Flow<Feed?> {
        val _sql: String = "SELECT * FROM Feeds WHERE id = ?"
        // createFlow is given transaction false and the table list Feeds. A write to Feeds, such
        // as setIsEnabled or update, makes the block below run again on a freshly prepared
        // statement.
        return createFlow(db, false, arrayOf("Feeds")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The lambda captures id and binds it on every run, so every emission of this flow
                // is for the same feed.
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFeedImage: Int = getColumnIndexOrThrow(_stmt, "feedImage")
                val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "lastSync")
                val _columnIndexOfAlternateId: Int = getColumnIndexOrThrow(_stmt, "alternateId")
                val _columnIndexOfFullTextByDefault: Int = getColumnIndexOrThrow(_stmt, "fullTextByDefault")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCurrentlySyncing: Int = getColumnIndexOrThrow(_stmt, "currentlySyncing")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                // Each run emits at most one Feed. If the row is deleted, the next run finds no
                // row and emits null.
                val _result: Feed?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUrl: URL
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmp_1: URL? = converters.urlFromString(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpUrl = _tmp_1
                    }
                    val _tmpFeedImage: URL
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfFeedImage)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfFeedImage)
                    }
                    val _tmp_3: URL? = converters.urlFromString(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpFeedImage = _tmp_3
                    }
                    val _tmpLastSync: Instant
                    val _tmpLastSyncValue: Long?
                    if (_stmt.isNull(_columnIndexOfLastSync)) {
                        _tmpLastSyncValue = null
                    } else {
                        _tmpLastSyncValue = _stmt.getLong(_columnIndexOfLastSync)
                    }
                    val _tmp_4: Instant? = converters.instantFromLong(_tmpLastSyncValue)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    } else {
                        _tmpLastSync = _tmp_4
                    }
                    val _tmpAlternateId: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfAlternateId).toInt()
                    _tmpAlternateId = _tmp_5 != 0
                    val _tmpFullTextByDefault: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfFullTextByDefault).toInt()
                    _tmpFullTextByDefault = _tmp_6 != 0
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_columnIndexOfTag)
                    val _tmpCurrentlySyncing: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCurrentlySyncing).toInt()
                    _tmpCurrentlySyncing = _tmp_7 != 0
                    val _tmpIsEnabled: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                    _tmpIsEnabled = _tmp_8 != 0
                    _result =
                        Feed(
                            _tmpId,
                            _tmpTitle,
                            _tmpDescription,
                            _tmpUrl,
                            _tmpFeedImage,
                            _tmpLastSync,
                            _tmpAlternateId,
                            _tmpFullTextByDefault,
                            _tmpTag,
                            _tmpCurrentlySyncing,
                            _tmpIsEnabled,
                        )
                } else {
                    _result = null
                }
                // The value returned here becomes the flow's next emission.
                return@createFlow _result
            } finally {
                // Each re-run prepares and closes its own statement; none survives between
                // emissions.
                _stmt.close()
            }
        }
    }

    /**
     * Suspending one-shot form of getFeedById. It runs the same SELECT once and returns the Feed
     * or null, without watching for later changes.
     */
    override suspend fun loadFeedById(id: Long): Feed? {
        val _sql: String = "SELECT * FROM Feeds WHERE id = ?"
        // Read-only and without a transaction, like the other single lookups.
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int =
                    getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFeedImage: Int = getColumnIndexOrThrow(_stmt, "feedImage")
                val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "lastSync")
                val _columnIndexOfAlternateId: Int =
                    getColumnIndexOrThrow(_stmt, "alternateId")
                val _columnIndexOfFullTextByDefault: Int =
                    getColumnIndexOrThrow(_stmt, "fullTextByDefault")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCurrentlySyncing: Int =
                    getColumnIndexOrThrow(_stmt, "currentlySyncing")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                // Follows the same first-row-only rule as getFeedByURL.
                val _result: Feed?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUrl: URL
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmp_1: URL? = converters.urlFromString(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpUrl = _tmp_1
                    }
                    val _tmpFeedImage: URL
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfFeedImage)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfFeedImage)
                    }
                    val _tmp_3: URL? = converters.urlFromString(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpFeedImage = _tmp_3
                    }
                    val _tmpLastSync: Instant
                    val _tmpLastSyncValue: Long?
                    if (_stmt.isNull(_columnIndexOfLastSync)) {
                        _tmpLastSyncValue = null
                    } else {
                        _tmpLastSyncValue = _stmt.getLong(_columnIndexOfLastSync)
                    }
                    val _tmp_4: Instant? = converters.instantFromLong(_tmpLastSyncValue)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    } else {
                        _tmpLastSync = _tmp_4
                    }
                    val _tmpAlternateId: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfAlternateId).toInt()
                    _tmpAlternateId = _tmp_5 != 0
                    val _tmpFullTextByDefault: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfFullTextByDefault).toInt()
                    _tmpFullTextByDefault = _tmp_6 != 0
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_columnIndexOfTag)
                    val _tmpCurrentlySyncing: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCurrentlySyncing).toInt()
                    _tmpCurrentlySyncing = _tmp_7 != 0
                    val _tmpIsEnabled: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                    _tmpIsEnabled = _tmp_8 != 0
                    _result =
                        Feed(
                            _tmpId,
                            _tmpTitle,
                            _tmpDescription,
                            _tmpUrl,
                            _tmpFeedImage,
                            _tmpLastSync,
                            _tmpAlternateId,
                            _tmpFullTextByDefault,
                            _tmpTag,
                            _tmpCurrentlySyncing,
                            _tmpIsEnabled,
                        )
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the id lookup but collects every matching row into a list, so no match gives an empty
     * list rather than null.
     */
    override suspend fun findFeedById(id: Long): List<Feed> {
        val _sql: String = "SELECT * FROM Feeds WHERE id = ?"
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int =
                    getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFeedImage: Int = getColumnIndexOrThrow(_stmt, "feedImage")
                val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "lastSync")
                val _columnIndexOfAlternateId: Int =
                    getColumnIndexOrThrow(_stmt, "alternateId")
                val _columnIndexOfFullTextByDefault: Int =
                    getColumnIndexOrThrow(_stmt, "fullTextByDefault")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCurrentlySyncing: Int =
                    getColumnIndexOrThrow(_stmt, "currentlySyncing")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                // The list starts empty and stays empty when step() finds no rows.
                val _result: MutableList<Feed> = mutableListOf()
                // step() returns false once no rows remain, which ends the loop. Each true result
                // moves to the next row, mapped with the indices resolved above.
                while (_stmt.step()) {
                    val _item: Feed
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUrl: URL
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmp_1: URL? = converters.urlFromString(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpUrl = _tmp_1
                    }
                    val _tmpFeedImage: URL
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfFeedImage)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfFeedImage)
                    }
                    val _tmp_3: URL? = converters.urlFromString(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpFeedImage = _tmp_3
                    }
                    val _tmpLastSync: Instant
                    val _tmpLastSyncValue: Long?
                    if (_stmt.isNull(_columnIndexOfLastSync)) {
                        _tmpLastSyncValue = null
                    } else {
                        _tmpLastSyncValue = _stmt.getLong(_columnIndexOfLastSync)
                    }
                    val _tmp_4: Instant? = converters.instantFromLong(_tmpLastSyncValue)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    } else {
                        _tmpLastSync = _tmp_4
                    }
                    val _tmpAlternateId: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfAlternateId).toInt()
                    _tmpAlternateId = _tmp_5 != 0
                    val _tmpFullTextByDefault: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfFullTextByDefault).toInt()
                    _tmpFullTextByDefault = _tmp_6 != 0
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_columnIndexOfTag)
                    val _tmpCurrentlySyncing: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCurrentlySyncing).toInt()
                    _tmpCurrentlySyncing = _tmp_7 != 0
                    val _tmpIsEnabled: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                    _tmpIsEnabled = _tmp_8 != 0
                    _item = Feed(_tmpId, _tmpTitle, _tmpDescription, _tmpUrl, _tmpFeedImage, _tmpLastSync,
                    _tmpAlternateId, _tmpFullTextByDefault, _tmpTag, _tmpCurrentlySyncing, _tmpIsEnabled)
                    // Rows are appended in the order SQLite returns them, since the query has no
                    // ORDER BY.
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocking read of the enabled feeds. It runs through performBlocking on the calling thread
     * and returns only once the whole list is built.
     */
    override fun loadFeeds(): List<Feed> {
        // IS 1 keeps only rows whose isEnabled is exactly 1, which is what the adapters and
        // setIsEnabled store for true. A NULL isEnabled is excluded as well, because NULL IS 1 is
        // false.
        val _sql: String = "SELECT * FROM Feeds WHERE isEnabled IS 1"
        // Read-only, with no transaction. Unlike the suspending reads, this call holds up its
        // thread while the query runs.
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFeedImage: Int = getColumnIndexOrThrow(_stmt, "feedImage")
                val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "lastSync")
                val _columnIndexOfAlternateId: Int = getColumnIndexOrThrow(_stmt, "alternateId")
                val _columnIndexOfFullTextByDefault: Int =
                    getColumnIndexOrThrow(_stmt, "fullTextByDefault")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCurrentlySyncing: Int =
                    getColumnIndexOrThrow(_stmt, "currentlySyncing")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                val _result: MutableList<Feed> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Feed
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUrl: URL
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmp_1: URL? = converters.urlFromString(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpUrl = _tmp_1
                    }
                    val _tmpFeedImage: URL
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfFeedImage)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfFeedImage)
                    }
                    val _tmp_3: URL? = converters.urlFromString(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpFeedImage = _tmp_3
                    }
                    val _tmpLastSync: Instant
                    val _tmpLastSyncValue: Long?
                    if (_stmt.isNull(_columnIndexOfLastSync)) {
                        _tmpLastSyncValue = null
                    } else {
                        _tmpLastSyncValue = _stmt.getLong(_columnIndexOfLastSync)
                    }
                    val _tmp_4: Instant? = converters.instantFromLong(_tmpLastSyncValue)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    } else {
                        _tmpLastSync = _tmp_4
                    }
                    val _tmpAlternateId: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfAlternateId).toInt()
                    _tmpAlternateId = _tmp_5 != 0
                    val _tmpFullTextByDefault: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfFullTextByDefault).toInt()
                    _tmpFullTextByDefault = _tmp_6 != 0
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_columnIndexOfTag)
                    val _tmpCurrentlySyncing: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCurrentlySyncing).toInt()
                    _tmpCurrentlySyncing = _tmp_7 != 0
                    val _tmpIsEnabled: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                    _tmpIsEnabled = _tmp_8 != 0
                    _item =
                        Feed(
                            _tmpId,
                            _tmpTitle,
                            _tmpDescription,
                            _tmpUrl,
                            _tmpFeedImage,
                            _tmpLastSync,
                            _tmpAlternateId,
                            _tmpFullTextByDefault,
                            _tmpTag,
                            _tmpCurrentlySyncing,
                            _tmpIsEnabled,
                        )
                    // Each mapped Feed is added in result order. A mapping error on any row aborts
                    // the whole call, and no partial list is returned.
                    _result.add(_item)
                }
                return@performBlocking _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Flow counterpart of loadFeeds: it emits the enabled feeds when collected and again after
     * changes to Feeds. For example, after setIsEnabled turns a feed off, the next emission leaves
     * that feed out.
     */
    override fun getEnabledFeeds(): Flow<List<Feed>> {
        val _sql: String = "SELECT * FROM Feeds WHERE isEnabled IS 1"
        // Watches only the Feeds table, and that table alone decides which feeds count as enabled.
        return createFlow(db, false, arrayOf("Feeds")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFeedImage: Int = getColumnIndexOrThrow(_stmt, "feedImage")
                val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "lastSync")
                val _columnIndexOfAlternateId: Int = getColumnIndexOrThrow(_stmt, "alternateId")
                val _columnIndexOfFullTextByDefault: Int =
                    getColumnIndexOrThrow(_stmt, "fullTextByDefault")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCurrentlySyncing: Int =
                    getColumnIndexOrThrow(_stmt, "currentlySyncing")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                val _result: MutableList<Feed> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Feed
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUrl: URL
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmp_1: URL? = converters.urlFromString(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpUrl = _tmp_1
                    }
                    val _tmpFeedImage: URL
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfFeedImage)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfFeedImage)
                    }
                    val _tmp_3: URL? = converters.urlFromString(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpFeedImage = _tmp_3
                    }
                    val _tmpLastSync: Instant
                    val _tmpLastSyncValue: Long?
                    if (_stmt.isNull(_columnIndexOfLastSync)) {
                        _tmpLastSyncValue = null
                    } else {
                        _tmpLastSyncValue = _stmt.getLong(_columnIndexOfLastSync)
                    }
                    val _tmp_4: Instant? = converters.instantFromLong(_tmpLastSyncValue)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    } else {
                        _tmpLastSync = _tmp_4
                    }
                    val _tmpAlternateId: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfAlternateId).toInt()
                    _tmpAlternateId = _tmp_5 != 0
                    val _tmpFullTextByDefault: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfFullTextByDefault).toInt()
                    _tmpFullTextByDefault = _tmp_6 != 0
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_columnIndexOfTag)
                    val _tmpCurrentlySyncing: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCurrentlySyncing).toInt()
                    _tmpCurrentlySyncing = _tmp_7 != 0
                    val _tmpIsEnabled: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                    _tmpIsEnabled = _tmp_8 != 0
                    _item =
                        Feed(
                            _tmpId,
                            _tmpTitle,
                            _tmpDescription,
                            _tmpUrl,
                            _tmpFeedImage,
                            _tmpLastSync,
                            _tmpAlternateId,
                            _tmpFullTextByDefault,
                            _tmpTag,
                            _tmpCurrentlySyncing,
                            _tmpIsEnabled,
                        )
                    _result.add(_item)
                }
                // Each run builds and emits a new list.
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocking read of the ids of enabled feeds, in the order SQLite returns them. The list is
     * empty when no feed is enabled.
     */
    override fun loadFeedIds(): List<Long> {
        val _sql: String = "SELECT id FROM Feeds WHERE isEnabled IS 1"
        return performBlocking(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<Long> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Long
                    // The SELECT lists only id, so it sits at column index 0 and needs no lookup
                    // by name.
                    _item = _stmt.getLong(0)
                    _result.add(_item)
                }
                return@performBlocking _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Flow of every feed, enabled or not, refreshed after changes to Feeds.
     */
    override fun getAllFeeds(): Flow<List<Feed>> {
        // There is no WHERE clause, so disabled feeds are included, and there is no ORDER BY.
        val _sql: String = "SELECT * FROM Feeds"
        return createFlow(db, false, arrayOf("Feeds")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFeedImage: Int = getColumnIndexOrThrow(_stmt, "feedImage")
                val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "lastSync")
                val _columnIndexOfAlternateId: Int = getColumnIndexOrThrow(_stmt, "alternateId")
                val _columnIndexOfFullTextByDefault: Int =
                    getColumnIndexOrThrow(_stmt, "fullTextByDefault")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCurrentlySyncing: Int =
                    getColumnIndexOrThrow(_stmt, "currentlySyncing")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                val _result: MutableList<Feed> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Feed
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUrl: URL
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmp_1: URL? = converters.urlFromString(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpUrl = _tmp_1
                    }
                    val _tmpFeedImage: URL
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfFeedImage)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfFeedImage)
                    }
                    val _tmp_3: URL? = converters.urlFromString(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpFeedImage = _tmp_3
                    }
                    val _tmpLastSync: Instant
                    val _tmpLastSyncValue: Long?
                    if (_stmt.isNull(_columnIndexOfLastSync)) {
                        _tmpLastSyncValue = null
                    } else {
                        _tmpLastSyncValue = _stmt.getLong(_columnIndexOfLastSync)
                    }
                    val _tmp_4: Instant? = converters.instantFromLong(_tmpLastSyncValue)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    } else {
                        _tmpLastSync = _tmp_4
                    }
                    val _tmpAlternateId: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfAlternateId).toInt()
                    _tmpAlternateId = _tmp_5 != 0
                    val _tmpFullTextByDefault: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfFullTextByDefault).toInt()
                    _tmpFullTextByDefault = _tmp_6 != 0
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_columnIndexOfTag)
                    val _tmpCurrentlySyncing: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCurrentlySyncing).toInt()
                    _tmpCurrentlySyncing = _tmp_7 != 0
                    val _tmpIsEnabled: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                    _tmpIsEnabled = _tmp_8 != 0
                    _item =
                        Feed(
                            _tmpId,
                            _tmpTitle,
                            _tmpDescription,
                            _tmpUrl,
                            _tmpFeedImage,
                            _tmpLastSync,
                            _tmpAlternateId,
                            _tmpFullTextByDefault,
                            _tmpTag,
                            _tmpCurrentlySyncing,
                            _tmpIsEnabled,
                        )
                    _result.add(_item)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns each distinct tag once, sorted without regard to ASCII letter case.
     */
    override suspend fun loadTags(): List<String> {
        // COLLATE NOCASE affects the ordering. Tags news, Blog and apps come back as apps, Blog,
        // news, whereas binary order would give Blog, apps, news because uppercase letters sort
        // first.
        val _sql: String = "SELECT DISTINCT tag FROM Feeds ORDER BY tag COLLATE NOCASE"
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<String> = mutableListOf()
                while (_stmt.step()) {
                    val _item: String
                    // Only tag is selected, so it is read from column 0.
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Loads every feed, enabled or disabled, whose stored tag equals the given text.
     */
    override suspend fun loadFeedsByTag(tag: String): List<Feed> {
        // The table is written feeds here and Feeds elsewhere; SQLite table names are
        // case-insensitive, so both refer to the same table. IS compares like = for the non-null
        // String bound below.
        val _sql: String = "SELECT * FROM feeds WHERE tag IS ?"
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // tag is a non-null String, so the bind always receives text and needs no NULL
                // branch.
                _stmt.bindText(_argIndex, tag)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFeedImage: Int = getColumnIndexOrThrow(_stmt, "feedImage")
                val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "lastSync")
                val _columnIndexOfAlternateId: Int = getColumnIndexOrThrow(_stmt, "alternateId")
                val _columnIndexOfFullTextByDefault: Int =
                    getColumnIndexOrThrow(_stmt,"fullTextByDefault")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCurrentlySyncing: Int =
                    getColumnIndexOrThrow(_stmt, "currentlySyncing")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                val _result: MutableList<Feed> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Feed
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUrl: URL
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmp_1: URL? = converters.urlFromString(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpUrl = _tmp_1
                    }
                    val _tmpFeedImage: URL
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfFeedImage)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfFeedImage)
                    }
                    val _tmp_3: URL? = converters.urlFromString(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpFeedImage = _tmp_3
                    }
                    val _tmpLastSync: Instant
                    val _tmpLastSyncValue: Long?
                    if (_stmt.isNull(_columnIndexOfLastSync)) {
                        _tmpLastSyncValue = null
                    } else {
                        _tmpLastSyncValue = _stmt.getLong(_columnIndexOfLastSync)
                    }
                    val _tmp_4: Instant? = converters.instantFromLong(_tmpLastSyncValue)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    } else {
                        _tmpLastSync = _tmp_4
                    }
                    val _tmpAlternateId: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfAlternateId).toInt()
                    _tmpAlternateId = _tmp_5 != 0
                    val _tmpFullTextByDefault: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfFullTextByDefault).toInt()
                    _tmpFullTextByDefault = _tmp_6 != 0
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_columnIndexOfTag)
                    val _tmpCurrentlySyncing: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCurrentlySyncing).toInt()
                    _tmpCurrentlySyncing = _tmp_7 != 0
                    val _tmpIsEnabled: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                    _tmpIsEnabled = _tmp_8 != 0
                    _item =
                        Feed(
                            _tmpId,
                            _tmpTitle,
                            _tmpDescription,
                            _tmpUrl,
                            _tmpFeedImage,
                            _tmpLastSync,
                            _tmpAlternateId,
                            _tmpFullTextByDefault,
                            _tmpTag,
                            _tmpCurrentlySyncing,
                            _tmpIsEnabled,
                        )
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the feed with this id only when its stored lastSync is below staleTime; otherwise it
     * returns null. An unknown id also gives null.
     */
    override suspend fun loadFeedIfStale(feedId: Long, staleTime: Long): Feed? {
        // The comparison uses the raw stored Long. With staleTime 2000, a lastSync stored as 1000
        // is returned and one stored as 3000 is not. A NULL lastSync fails the < test, so that row
        // is left out.
        val _sql: String = "\n" +
                "       SELECT * FROM Feeds\n" +
                "       WHERE id is ?\n" +
                "       AND lastSync < ?\n" +
                "    "
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, feedId)
                // Binding positions follow the placeholders in the SQL: 1 for the id, 2 for the
                // threshold.
                _argIndex = 2
                // staleTime must use the same unit that longFromInstant writes for lastSync,
                // because the SQL compares the two numbers directly.
                _stmt.bindLong(_argIndex, staleTime)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfFeedImage: Int = getColumnIndexOrThrow(_stmt, "feedImage")
                val _columnIndexOfLastSync: Int = getColumnIndexOrThrow(_stmt, "lastSync")
                val _columnIndexOfAlternateId: Int = getColumnIndexOrThrow(_stmt, "alternateId")
                val _columnIndexOfFullTextByDefault: Int =
                    getColumnIndexOrThrow(_stmt, "fullTextByDefault")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfCurrentlySyncing: Int =
                    getColumnIndexOrThrow(_stmt, "currentlySyncing")
                val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
                // A row is found here only if it passed both the id match and the staleness test.
                val _result: Feed?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUrl: URL
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmp_1: URL? = converters.urlFromString(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpUrl = _tmp_1
                    }
                    val _tmpFeedImage: URL
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfFeedImage)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfFeedImage)
                    }
                    val _tmp_3: URL? = converters.urlFromString(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.net.URL', but it was NULL.")
                    } else {
                        _tmpFeedImage = _tmp_3
                    }
                    val _tmpLastSync: Instant
                    val _tmpLastSyncValue: Long?
                    if (_stmt.isNull(_columnIndexOfLastSync)) {
                        _tmpLastSyncValue = null
                    } else {
                        _tmpLastSyncValue = _stmt.getLong(_columnIndexOfLastSync)
                    }
                    val _tmp_4: Instant? = converters.instantFromLong(_tmpLastSyncValue)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    } else {
                        _tmpLastSync = _tmp_4
                    }
                    val _tmpAlternateId: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfAlternateId).toInt()
                    _tmpAlternateId = _tmp_5 != 0
                    val _tmpFullTextByDefault: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfFullTextByDefault).toInt()
                    _tmpFullTextByDefault = _tmp_6 != 0
                    val _tmpTag: String
                    _tmpTag = _stmt.getText(_columnIndexOfTag)
                    val _tmpCurrentlySyncing: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfCurrentlySyncing).toInt()
                    _tmpCurrentlySyncing = _tmp_7 != 0
                    val _tmpIsEnabled: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                    _tmpIsEnabled = _tmp_8 != 0
                    _result =
                        Feed(
                            _tmpId,
                            _tmpTitle,
                            _tmpDescription,
                            _tmpUrl,
                            _tmpFeedImage,
                            _tmpLastSync,
                            _tmpAlternateId,
                            _tmpFullTextByDefault,
                            _tmpTag,
                            _tmpCurrentlySyncing,
                            _tmpIsEnabled,
                        )
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                // The statement is closed on every exit, whether the call returned a Feed or null,
                // or threw while mapping.
                _stmt.close()
            }
        }
    }

    /**
     * Sets only the currentlySyncing flag of one feed and returns how many rows changed. The
     * result is 0 when no row has this id.
     */
    override suspend fun setCurrentlySyncingOn(feedId: Long, syncing: Boolean): Int {
        // Leaves lastSync and every other column as they are.
        val _sql: String = "\n" +
                "            UPDATE feeds\n" +
                "            SET currentlySyncing = ?\n" +
                "            WHERE id IS ?\n" +
                "        "
        // Runs in a writable transaction, like the adapter-based writes.
        return performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // true is stored as 1 and false as 0, matching the adapters' encoding.
                val _tmp: Int = if (syncing) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, feedId)
                // A single step() executes the UPDATE. An UPDATE yields no rows, so no loop is
                // needed.
                _stmt.step()
                // The count is read right after step() on the same connection, so it reflects this
                // UPDATE. For example, it is 1 when the row with id 5 exists and 0 when it does
                // not.
                val _result: Int = getTotalChangedRows(_connection)
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Overload that sets currentlySyncing and lastSync together in one statement. It returns
     * nothing, so the caller cannot tell whether the id existed.
     */
    override suspend fun setCurrentlySyncingOn(
        feedId: Long,
        syncing: Boolean,
        lastSync: Instant
    ) {
        val _sql: String = "\n" +
                "            UPDATE feeds\n" +
                "            SET currentlySyncing = ?, lastSync = ?\n" +
                "            WHERE id IS ?\n" +
                "        "
        // Both columns change in a single writable transaction, so a reader never sees one updated
        // without the other.
        return performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (syncing) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                // lastSync is converted the same way the adapters convert it. A null result binds
                // NULL, and later reads of this row then fail in the lastSync mapping.
                val _tmp_1: Long? = converters.longFromInstant(lastSync)
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, _tmp_1)
                }
                // Position 3 is the WHERE id placeholder, after the two SET values.
                _argIndex = 3
                _stmt.bindLong(_argIndex, feedId)
                // The UPDATE runs here; its changed-row count is not read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Turns a feed on or off by id. This decides whether the feed appears in loadFeeds,
     * loadFeedIds and getEnabledFeeds.
     */
    override suspend fun setIsEnabled(feedId: Long, isEnabled: Boolean) {
        // When no row has this id the statement changes nothing, and the caller is given no sign
        // of it.
        val _sql: String = "\n            UPDATE feeds\n            SET isEnabled = ?\n            WHERE id IS ?\n        "
        return performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Stored as 1 or 0, so a feed enabled here matches the isEnabled IS 1 filters.
                val _tmp: Int = if (isEnabled) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, feedId)
                // One step() applies the change; the row count is not checked.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * Returns an empty list, so no converter classes are named here; the converters field is
         * built directly in this class instead.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
