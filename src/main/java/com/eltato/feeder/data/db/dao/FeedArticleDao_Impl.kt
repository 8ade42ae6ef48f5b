/*
 * Maps FeedArticle objects to and from rows of the SQLite FeedArticle table through Room. It
 * offers suspend calls for one-time reads and writes, and Flows that run their query again
 * whenever a table they read is written. Writes go through three statement adapters that are built
 * once during construction, or through DELETE statements prepared per call. Reads prepare a
 * statement, bind its arguments, look up column positions by name and turn each row into a
 * FeedArticle. Every call borrows a connection from the RoomDatabase given to the constructor, and
 * one shared Converters instance handles every conversion of dates, instants and the category
 * list.
 */
package com.eltato.feeder.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.eltato.feeder.data.db.Converters
import com.eltato.feeder.data.db.models.FeedArticle
import com.eltato.feeder.data.db.models.FeedItemIdWithLink

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

/**
 * Implements FeedArticleDao on top of a RoomDatabase. Its fields are set only during construction
 * and only read afterwards, so no method changes the object's state; each call prepares, uses and
 * closes its own statement.
 */
class FeedArticleDao_Impl(
    __db: RoomDatabase
) : FeedArticleDao {
    /**
     * Source of connections for every method: each call passes it to performSuspending or
     * createFlow, and those choose the connection, the transaction and when the block runs.
     */
    private val __db: RoomDatabase

    /**
     * Adapter behind both insertFeedArticle overloads; it owns the INSERT OR IGNORE text and the
     * binding of all eighteen columns in that statement's order.
     */
    private val __insertAdapterOfFeedArticle: EntityInsertAdapter<FeedArticle>

    /**
     * Adapter for deleting one entity; it matches on the entity's id alone, so the entity's other
     * fields may differ from the stored row and the delete still happens.
     */
    private val __deleteAdapterOfFeedArticle: EntityDeleteOrUpdateAdapter<FeedArticle>

    /**
     * Adapter that rewrites every column of the row whose id equals the entity's id; it serves
     * both updateFeedArticle overloads.
     */
    private val __updateAdapterOfFeedArticle: EntityDeleteOrUpdateAdapter<FeedArticle>

    /**
     * One converter instance serves both write adapters and every read path: pubDate is stored as
     * text, firstSyncedTime and primarySortTime as numbers, and categories as text. Changing a
     * converter's format changes how rows that already exist are read back, because nothing here
     * records which format a row used.
     */
    private val __converters: Converters = Converters()
    /**
     * Runs once at construction: it stores the database and builds the three adapters. The
     * adapters read __converters only inside bind, which runs on later calls, by which time every
     * field already holds its value.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfFeedArticle = object : EntityInsertAdapter<FeedArticle>() {
            protected override fun createQuery(): String {
                // The column list fixes the bind positions used below: position 1 is id and
                // position 18 is bookmarked. nullif(?, 0) turns an id of 0 into NULL; if id is an
                // INTEGER PRIMARY KEY, SQLite then assigns a fresh key, while any other id is
                // stored as given. OR IGNORE skips a row that would break a primary-key or unique
                // constraint instead of raising an error, so inserting an article that already
                // exists leaves the stored one unchanged.
                return "INSERT OR IGNORE INTO `FeedArticle` (`id`,`guid`,`title`,`plainTitle`,`imageUrl`,`enclosureLink`,`plainSnippet`,`description`,`content_html`,`author`,`pubDate`,`link`,`feedId`,`firstSyncedTime`,`primarySortTime`,`categories`,`pinned`,`bookmarked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Binds the entity in exactly the order of the column list above. Nullable properties
            // bind NULL when absent, while guid, title, plainTitle, plainSnippet, description,
            // content_html, feedId, categories, pinned and bookmarked are always bound with a
            // value.
            protected override fun bind(statement: SQLiteStatement, entity: FeedArticle) {
                // The raw id is bound even when it is 0; the nullif in the SQL, not this code,
                // decides whether the stored value becomes NULL.
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.guid)
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.plainTitle)
                // Copying the property into a local lets Kotlin smart-cast it to String after the
                // null check, so bindText accepts it; the same pattern repeats for every nullable
                // column.
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpImageUrl)
                }
                val _tmpEnclosureLink: String? = entity.enclosureLink
                if (_tmpEnclosureLink == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpEnclosureLink)
                }
                statement.bindText(7, entity.plainSnippet)
                statement.bindText(8, entity.description)
                statement.bindText(9, entity.content_html)
                val _tmpAuthor: String? = entity.author
                if (_tmpAuthor == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpAuthor)
                }
                // The converter's result, not the ZonedDateTime itself, decides whether column 11
                // receives text or NULL.
                val _tmp: String? = __converters.stringFromDateTime(entity.pubDate)
                if (_tmp == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp)
                }
                val _tmpLink: String? = entity.link
                if (_tmpLink == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpLink)
                }
                // feedId is bound as a plain Long with no null branch, so every row this adapter
                // writes names a feed.
                statement.bindLong(13, entity.feedId)
                // Both Instant columns are stored as numbers from longFromInstant. Every read path
                // in this class stops with an error when either column is NULL, so each row
                // written here needs a non-null result from the converter for both values if it is
                // to be loaded again.
                val _tmp_1: Long? = __converters.longFromInstant(entity.firstSyncedTime)
                if (_tmp_1 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmp_1)
                }
                val _tmp_2: Long? = __converters.longFromInstant(entity.primarySortTime)
                if (_tmp_2 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmp_2)
                }
                // The category list is always written as one text value produced by fromArrayList;
                // the read paths turn it back into a list with fromString, so the two conversions
                // must stay inverse to each other.
                statement.bindText(16, __converters.fromArrayList(entity.categories))
                // Booleans are stored as 1 or 0. Readers treat any non-zero value as true, and the
                // cleanup and bookmark queries below filter with = 0 and = 1 on these columns, so
                // writing only 0 or 1 keeps those filters exact.
                val _tmp_3: Int = if (entity.pinned) 1 else 0
                statement.bindLong(17, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.bookmarked) 1 else 0
                statement.bindLong(18, _tmp_4.toLong())
            }
        }
        // Delete adapter. Through handle it returns the number of rows removed, which is 0 when no
        // row has the entity's id.
        this.__deleteAdapterOfFeedArticle = object : EntityDeleteOrUpdateAdapter<FeedArticle>() {
            protected override fun createQuery(): String {
                // Only the id is matched, so position 1 is the single parameter that bind must
                // fill.
                return "DELETE FROM `FeedArticle` WHERE `id` = ?"
            }

            protected override fun bind(statement: SQLiteStatement, entity: FeedArticle) {
                statement.bindLong(1, entity.id)
            }
        }
        // Update adapter. With UPDATE OR ABORT, a constraint violation stops the statement and
        // undoes its changes, and the resulting exception reaches the caller through
        // performSuspending.
        this.__updateAdapterOfFeedArticle = object : EntityDeleteOrUpdateAdapter<FeedArticle>() {
            protected override fun createQuery(): String {
                // Positions 1 to 18 set the columns in the same order as the insert, and position
                // 19 is the WHERE id. The row is therefore found by its current id, and its id
                // column is written back with the same value.
                return "UPDATE OR ABORT `FeedArticle` SET `id` = ?,`guid` = ?,`title` = ?,`plainTitle` = ?,`imageUrl` = ?,`enclosureLink` = ?,`plainSnippet` = ?,`description` = ?,`content_html` = ?,`author` = ?,`pubDate` = ?,`link` = ?,`feedId` = ?,`firstSyncedTime` = ?,`primarySortTime` = ?,`categories` = ?,`pinned` = ?,`bookmarked` = ? WHERE `id` = ?"
            }

            // Uses the same positions and conversions as the insert's bind for the first eighteen
            // parameters, so a change to a column's conversion must be made in both bind methods.
            protected override fun bind(statement: SQLiteStatement, entity: FeedArticle) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.guid)
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.plainTitle)
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpImageUrl)
                }
                val _tmpEnclosureLink: String? = entity.enclosureLink
                if (_tmpEnclosureLink == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpEnclosureLink)
                }
                statement.bindText(7, entity.plainSnippet)
                statement.bindText(8, entity.description)
                statement.bindText(9, entity.content_html)
                val _tmpAuthor: String? = entity.author
                if (_tmpAuthor == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpAuthor)
                }
                val _tmp: String? = __converters.stringFromDateTime(entity.pubDate)
                if (_tmp == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp)
                }
                val _tmpLink: String? = entity.link
                if (_tmpLink == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpLink)
                }
                statement.bindLong(13, entity.feedId)
                val _tmp_1: Long? = __converters.longFromInstant(entity.firstSyncedTime)
                if (_tmp_1 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmp_1)
                }
                val _tmp_2: Long? = __converters.longFromInstant(entity.primarySortTime)
                if (_tmp_2 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmp_2)
                }
                statement.bindText(16, __converters.fromArrayList(entity.categories))
                val _tmp_3: Int = if (entity.pinned) 1 else 0
                statement.bindLong(17, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.bookmarked) 1 else 0
                statement.bindLong(18, _tmp_4.toLong())
                // The nineteenth parameter repeats entity.id for the WHERE clause. An unbound
                // parameter is NULL in SQLite, and id = NULL matches no row, so leaving this out
                // would make every update change nothing.
                statement.bindLong(19, entity.id)
            }
        }
    }

    /**
     * Inserts one article. performSuspending with (false, true) runs the block on a writable
     * connection inside a transaction, and the result is the row id reported by insertAndReturnId.
     */
    public override suspend fun insertFeedArticle(item: FeedArticle): Long {
        return performSuspending(__db, false, true) { tmp ->
            __insertAdapterOfFeedArticle.insertAndReturnId(tmp, item)
        }
    }

    /**
     * Inserts all items in one transaction, so an exception on any item rolls back the rows
     * already written in this call. insertAndReturnIdsList collects one id per item, in input
     * order.
     */
    public override suspend fun insertFeedArticle(items: List<FeedArticle>): List<Long> {
        return performSuspending(__db, false, true) { tmp ->
            __insertAdapterOfFeedArticle.insertAndReturnIdsList(tmp, items)
        }
    }

    /**
     * Removes the row with the entity's id in a write transaction and returns the count of rows
     * removed.
     */
    public override suspend fun deleteFeedArticle(item: FeedArticle): Int {
        return performSuspending(__db, false, true) { tmp ->
            __deleteAdapterOfFeedArticle.handle(tmp, item)
        }
    }

    /**
     * Returns the number of rows changed. When no row has the entity's id the result is 0, and no
     * row is created.
     */
    public override suspend fun updateFeedArticle(item: FeedArticle): Int {
        return performSuspending(__db, false, true) { tmp ->
            __updateAdapterOfFeedArticle.handle(tmp, item)
        }
    }

    /**
     * All updates run in one transaction, and the result is the total count of changed rows; for
     * example, three items of which one has no stored id return 2.
     */
    public override suspend fun updateFeedArticle(items: List<FeedArticle>): Int {
        return performSuspending(__db, false, true) { tmp ->
            __updateAdapterOfFeedArticle.handleMultiple(tmp, items)
        }
    }

    /**
     * The IN list is built per call because the number of placeholders depends on ids.size. For
     * ids [4, 9, 12], appendPlaceholders writes ?,?,? and the loop binds 4, 9 and 12 to positions
     * 1, 2 and 3. An empty list yields IN (), which SQLite accepts and which matches nothing, so
     * the call returns 0.
     */
    public override suspend fun deleteFeedArticle(ids: List<Long>): Int {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        DELETE FROM FeedArticle WHERE id IN (")
        val _inputSize: Int = ids.size
        // The number of ? marks written here must equal the number of values bound in the loop
        // below. A list longer than SQLite's limit on bound parameters makes prepare fail.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        // The SQL text is finished before a connection is requested, so building it takes place
        // outside the transaction.
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite numbers parameters from 1, so the counter starts at 1 and advances once
                // per id.
                var _argIndex: Int = 1
                for (_item: Long in ids) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // A DELETE returns no rows, so one step runs it to completion. getTotalChangedRows
                // then asks the same connection how many rows that statement removed, and the
                // block returns that count.
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                // The statement is closed in finally, so it is released even when binding or
                // stepping throws.
                _stmt.close()
            }
        }
    }

    /**
     * Removes every article of one feed. The SQL compares feedId with =, so a null argument binds
     * NULL, feedId = NULL is never true, and the call returns 0. The read queries below use IS
     * instead.
     */
    public override suspend fun deleteFeedArticle(feedId: Long?): Int {
        // The SQL has a fixed shape with one parameter, so a constant string is used instead of a
        // builder.
        val _sql: String = "\n        DELETE FROM FeedArticle WHERE feedId = ?\n        "
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A separate null branch is needed because bindLong takes a non-null Long.
                if (feedId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindLong(1, feedId)
                }
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Prepares the same statement with the same binding as the list overload of deleteFeedArticle,
     * so for equal ids both return the same count of removed rows, including 0 for an empty list.
     */
    public override suspend fun deleteArticles(ids: List<Long>): Int {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        DELETE FROM FeedArticle WHERE id IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: Long in ids) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Finds an article by guid within one feed. IS is used instead of =, so a null feedId matches
     * rows whose feedId is NULL rather than matching nothing. Only the first row is mapped; if
     * several rows match, which one comes first depends on SQLite's scan order.
     */
    public override suspend fun loadArticle(guid: String, feedId: Long?): FeedArticle? {
        val _sql: String = "SELECT * FROM feedArticle WHERE guid IS ? AND feedId IS ?"
        // performSuspending with (true, false) requests read-only access with no transaction,
        // which is the pattern for every suspend read in this class.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // guid is a non-null String, so it needs no null branch.
                _stmt.bindText(1, guid)
                if (feedId == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindLong(2, feedId)
                }
                // Column positions are looked up by name once, before any row is read, and reused
                // for that row. getColumnIndexOrThrow fails if the result has no such column, so a
                // table whose columns no longer match these names makes the call throw instead of
                // reading the wrong values.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPlainTitle: Int = getColumnIndexOrThrow(_stmt, "plainTitle")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfEnclosureLink: Int = getColumnIndexOrThrow(_stmt, "enclosureLink")
                val _columnIndexOfPlainSnippet: Int = getColumnIndexOrThrow(_stmt, "plainSnippet")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfContentHtml: Int = getColumnIndexOrThrow(_stmt, "content_html")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfPubDate: Int = getColumnIndexOrThrow(_stmt, "pubDate")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt, "feedId")
                val _columnIndexOfFirstSyncedTime: Int = getColumnIndexOrThrow(_stmt,
                        "firstSyncedTime")
                val _columnIndexOfPrimarySortTime: Int = getColumnIndexOrThrow(_stmt,
                        "primarySortTime")
                val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
                val _columnIndexOfBookmarked: Int = getColumnIndexOrThrow(_stmt, "bookmarked")
                // Only one step is taken: if it finds a row, that row becomes the result, and
                // otherwise the result is null.
                val _result: FeedArticle?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpGuid: String
                    // guid, title, plainTitle, plainSnippet, description, content_html and
                    // categories are read with getText and no isNull check, so the mapping relies
                    // on these columns holding a value in every row.
                    _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPlainTitle: String
                    _tmpPlainTitle = _stmt.getText(_columnIndexOfPlainTitle)
                    // Each nullable column is checked with isNull first, so a NULL becomes a
                    // Kotlin null instead of whatever getText would produce for it.
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpEnclosureLink: String?
                    if (_stmt.isNull(_columnIndexOfEnclosureLink)) {
                        _tmpEnclosureLink = null
                    } else {
                        _tmpEnclosureLink = _stmt.getText(_columnIndexOfEnclosureLink)
                    }
                    val _tmpPlainSnippet: String
                    _tmpPlainSnippet = _stmt.getText(_columnIndexOfPlainSnippet)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpContent_html: String
                    _tmpContent_html = _stmt.getText(_columnIndexOfContentHtml)
                    val _tmpAuthor: String?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    }
                    val _tmpPubDate: String?
                    if (_stmt.isNull(_columnIndexOfPubDate)) {
                        _tmpPubDate = null
                    } else {
                        _tmpPubDate = _stmt.getText(_columnIndexOfPubDate)
                    }
                    // pubDate stays nullable: dateTimeFromString receives null for a NULL column,
                    // and its result goes into the article without any check.
                    val _tmp: ZonedDateTime?
                    _tmp = __converters.dateTimeFromString(_tmpPubDate)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpFeedId: Long
                    // feedId is read with getLong and no isNull check, although the method's own
                    // feedId argument may be null.
                    _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId)
                    val _tmpFirstSyncedTime: Long?
                    if (_stmt.isNull(_columnIndexOfFirstSyncedTime)) {
                        _tmpFirstSyncedTime = null
                    } else {
                        _tmpFirstSyncedTime = _stmt.getLong(_columnIndexOfFirstSyncedTime)
                    }
                    // Both Instant columns are read as nullable numbers, converted, and then
                    // required. A null from instantFromLong makes error() throw
                    // IllegalStateException, which ends the whole call; the finally block still
                    // closes the statement.
                    val _tmp_1: Instant?
                    _tmp_1 = __converters.instantFromLong(_tmpFirstSyncedTime)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpPrimarySortTime: Long?
                    if (_stmt.isNull(_columnIndexOfPrimarySortTime)) {
                        _tmpPrimarySortTime = null
                    } else {
                        _tmpPrimarySortTime = _stmt.getLong(_columnIndexOfPrimarySortTime)
                    }
                    val _tmp_2: Instant?
                    _tmp_2 = __converters.instantFromLong(_tmpPrimarySortTime)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpCategories: String
                    _tmpCategories = _stmt.getText(_columnIndexOfCategories)
                    val _tmp_3: ArrayList<String>
                    // The category text is parsed back into an ArrayList by the converter that is
                    // the counterpart of fromArrayList in the write adapters.
                    _tmp_3 = __converters.fromString(_tmpCategories)
                    val _tmpPinned: Boolean
                    val _tmp_4: Int
                    // The flag is read as a Long, narrowed to Int and compared with 0, so 1 means
                    // true and 0 means false.
                    _tmp_4 = _stmt.getLong(_columnIndexOfPinned).toInt()
                    _tmpPinned = _tmp_4 != 0
                    val _tmpBookmarked: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfBookmarked).toInt()
                    _tmpBookmarked = _tmp_5 != 0
                    // Named arguments assemble the article from the locals above. A new
                    // FeedArticle property needs a column lookup here, in every other read path of
                    // this class, and in both adapters' SQL and bind methods.
                    _result =
                            FeedArticle(
                                    id = _tmpId,
                                    guid = _tmpGuid,
                                    title = _tmpTitle,
                                    plainTitle = _tmpPlainTitle,
                                    imageUrl = _tmpImageUrl,
                                    enclosureLink = _tmpEnclosureLink,
                                    plainSnippet = _tmpPlainSnippet,
                                    description = _tmpDescription,
                                    content_html = _tmpContent_html,
                                    author = _tmpAuthor,
                                    pubDate = _tmp,
                                    link = _tmpLink,
                                    feedId = _tmpFeedId,
                                    firstSyncedTime = _tmp_1,
                                    primarySortTime = _tmp_2,
                                    categories = _tmp_3,
                                    pinned = _tmpPinned,
                                    bookmarked = _tmpBookmarked
                            )
                } else {
                    // No matching row: the method returns null rather than throwing.
                    _result = null
                }
                _result
            } finally {
                // Closing in finally frees the statement whether the mapping finished, found
                // nothing, or threw from error().
                _stmt.close()
            }
        }
    }

    /**
     * Looks up an article by guid alone, across all feeds. If more than one row has the guid, only
     * the first one SQLite returns is mapped. IS acts like = here because guid is always bound as
     * non-null text.
     */
    public override suspend fun loadArticleByGuid(guid: String): FeedArticle? {
        val _sql: String = "SELECT * FROM feedArticle WHERE guid IS ?"
        // Read-only and outside a transaction, like loadArticle.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, guid)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPlainTitle: Int = getColumnIndexOrThrow(_stmt, "plainTitle")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfEnclosureLink: Int = getColumnIndexOrThrow(_stmt, "enclosureLink")
                val _columnIndexOfPlainSnippet: Int = getColumnIndexOrThrow(_stmt, "plainSnippet")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfContentHtml: Int = getColumnIndexOrThrow(_stmt, "content_html")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfPubDate: Int = getColumnIndexOrThrow(_stmt, "pubDate")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt, "feedId")
                val _columnIndexOfFirstSyncedTime: Int = getColumnIndexOrThrow(_stmt,
                        "firstSyncedTime")
                val _columnIndexOfPrimarySortTime: Int = getColumnIndexOrThrow(_stmt,
                        "primarySortTime")
                val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
                val _columnIndexOfBookmarked: Int = getColumnIndexOrThrow(_stmt, "bookmarked")
                // Single-step mapping as in loadArticle: a row gives a FeedArticle and no row
                // gives null.
                val _result: FeedArticle?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpGuid: String
                    _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPlainTitle: String
                    _tmpPlainTitle = _stmt.getText(_columnIndexOfPlainTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpEnclosureLink: String?
                    if (_stmt.isNull(_columnIndexOfEnclosureLink)) {
                        _tmpEnclosureLink = null
                    } else {
                        _tmpEnclosureLink = _stmt.getText(_columnIndexOfEnclosureLink)
                    }
                    val _tmpPlainSnippet: String
                    _tmpPlainSnippet = _stmt.getText(_columnIndexOfPlainSnippet)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpContent_html: String
                    _tmpContent_html = _stmt.getText(_columnIndexOfContentHtml)
                    val _tmpAuthor: String?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    }
                    val _tmpPubDate: String?
                    if (_stmt.isNull(_columnIndexOfPubDate)) {
                        _tmpPubDate = null
                    } else {
                        _tmpPubDate = _stmt.getText(_columnIndexOfPubDate)
                    }
                    val _tmp: ZonedDateTime?
                    _tmp = __converters.dateTimeFromString(_tmpPubDate)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpFeedId: Long
                    _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId)
                    val _tmpFirstSyncedTime: Long?
                    if (_stmt.isNull(_columnIndexOfFirstSyncedTime)) {
                        _tmpFirstSyncedTime = null
                    } else {
                        _tmpFirstSyncedTime = _stmt.getLong(_columnIndexOfFirstSyncedTime)
                    }
                    // firstSyncedTime must convert to a non-null Instant, or the lookup fails for
                    // the whole call.
                    val _tmp_1: Instant?
                    _tmp_1 = __converters.instantFromLong(_tmpFirstSyncedTime)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpPrimarySortTime: Long?
                    if (_stmt.isNull(_columnIndexOfPrimarySortTime)) {
                        _tmpPrimarySortTime = null
                    } else {
                        _tmpPrimarySortTime = _stmt.getLong(_columnIndexOfPrimarySortTime)
                    }
                    val _tmp_2: Instant?
                    _tmp_2 = __converters.instantFromLong(_tmpPrimarySortTime)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpCategories: String
                    _tmpCategories = _stmt.getText(_columnIndexOfCategories)
                    val _tmp_3: ArrayList<String>
                    _tmp_3 = __converters.fromString(_tmpCategories)
                    val _tmpPinned: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfPinned).toInt()
                    _tmpPinned = _tmp_4 != 0
                    val _tmpBookmarked: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfBookmarked).toInt()
                    _tmpBookmarked = _tmp_5 != 0
                    _result =
                            FeedArticle(
                                    id = _tmpId,
                                    guid = _tmpGuid,
                                    title = _tmpTitle,
                                    plainTitle = _tmpPlainTitle,
                                    imageUrl = _tmpImageUrl,
                                    enclosureLink = _tmpEnclosureLink,
                                    plainSnippet = _tmpPlainSnippet,
                                    description = _tmpDescription,
                                    content_html = _tmpContent_html,
                                    author = _tmpAuthor,
                                    pubDate = _tmp,
                                    link = _tmpLink,
                                    feedId = _tmpFeedId,
                                    firstSyncedTime = _tmp_1,
                                    primarySortTime = _tmp_2,
                                    categories = _tmp_3,
                                    pinned = _tmpPinned,
                                    bookmarked = _tmpBookmarked
                            )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A one-time read by id that returns the current row or null. loadArticleById runs the same
     * query but keeps emitting results after later writes.
     */
    public override suspend fun getArticleById(id: Long): FeedArticle? {
        val _sql: String = "SELECT * FROM feedArticle WHERE id IS ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // id is a non-null Long, so IS matches exactly as = would.
                _stmt.bindLong(1, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPlainTitle: Int = getColumnIndexOrThrow(_stmt, "plainTitle")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfEnclosureLink: Int = getColumnIndexOrThrow(_stmt, "enclosureLink")
                val _columnIndexOfPlainSnippet: Int = getColumnIndexOrThrow(_stmt, "plainSnippet")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfContentHtml: Int = getColumnIndexOrThrow(_stmt, "content_html")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfPubDate: Int = getColumnIndexOrThrow(_stmt, "pubDate")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt, "feedId")
                val _columnIndexOfFirstSyncedTime: Int = getColumnIndexOrThrow(_stmt,
                        "firstSyncedTime")
                val _columnIndexOfPrimarySortTime: Int = getColumnIndexOrThrow(_stmt,
                        "primarySortTime")
                val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
                val _columnIndexOfBookmarked: Int = getColumnIndexOrThrow(_stmt, "bookmarked")
                val _result: FeedArticle?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpGuid: String
                    _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPlainTitle: String
                    _tmpPlainTitle = _stmt.getText(_columnIndexOfPlainTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpEnclosureLink: String?
                    if (_stmt.isNull(_columnIndexOfEnclosureLink)) {
                        _tmpEnclosureLink = null
                    } else {
                        _tmpEnclosureLink = _stmt.getText(_columnIndexOfEnclosureLink)
                    }
                    val _tmpPlainSnippet: String
                    _tmpPlainSnippet = _stmt.getText(_columnIndexOfPlainSnippet)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpContent_html: String
                    _tmpContent_html = _stmt.getText(_columnIndexOfContentHtml)
                    val _tmpAuthor: String?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    }
                    val _tmpPubDate: String?
                    if (_stmt.isNull(_columnIndexOfPubDate)) {
                        _tmpPubDate = null
                    } else {
                        _tmpPubDate = _stmt.getText(_columnIndexOfPubDate)
                    }
                    val _tmp: ZonedDateTime?
                    _tmp = __converters.dateTimeFromString(_tmpPubDate)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpFeedId: Long
                    _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId)
                    val _tmpFirstSyncedTime: Long?
                    if (_stmt.isNull(_columnIndexOfFirstSyncedTime)) {
                        _tmpFirstSyncedTime = null
                    } else {
                        _tmpFirstSyncedTime = _stmt.getLong(_columnIndexOfFirstSyncedTime)
                    }
                    val _tmp_1: Instant?
                    _tmp_1 = __converters.instantFromLong(_tmpFirstSyncedTime)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpPrimarySortTime: Long?
                    if (_stmt.isNull(_columnIndexOfPrimarySortTime)) {
                        _tmpPrimarySortTime = null
                    } else {
                        _tmpPrimarySortTime = _stmt.getLong(_columnIndexOfPrimarySortTime)
                    }
                    val _tmp_2: Instant?
                    _tmp_2 = __converters.instantFromLong(_tmpPrimarySortTime)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpCategories: String
                    _tmpCategories = _stmt.getText(_columnIndexOfCategories)
                    val _tmp_3: ArrayList<String>
                    _tmp_3 = __converters.fromString(_tmpCategories)
                    val _tmpPinned: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfPinned).toInt()
                    _tmpPinned = _tmp_4 != 0
                    val _tmpBookmarked: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfBookmarked).toInt()
                    _tmpBookmarked = _tmp_5 != 0
                    _result =
                            FeedArticle(
                                    id = _tmpId,
                                    guid = _tmpGuid,
                                    title = _tmpTitle,
                                    plainTitle = _tmpPlainTitle,
                                    imageUrl = _tmpImageUrl,
                                    enclosureLink = _tmpEnclosureLink,
                                    plainSnippet = _tmpPlainSnippet,
                                    description = _tmpDescription,
                                    content_html = _tmpContent_html,
                                    author = _tmpAuthor,
                                    pubDate = _tmp,
                                    link = _tmpLink,
                                    feedId = _tmpFeedId,
                                    firstSyncedTime = _tmp_1,
                                    primarySortTime = _tmp_2,
                                    categories = _tmp_3,
                                    pinned = _tmpPinned,
                                    bookmarked = _tmpBookmarked
                            )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow instead of suspending. createFlow runs the query when the Flow is collected,
     * and again each time the feedArticle table is written through this database. It emits null
     * when no row has the id, so deleting the article shows up as a null emission.
     */
    public override fun loadArticleById(id: Long): Flow<FeedArticle?> {
        val _sql: String = "SELECT * FROM feedArticle WHERE id IS ?"
        // The first argument false means each query runs outside a transaction. The table list
        // decides which writes cause a new run, so writes to tables not named here do not cause an
        // emission.
        return createFlow(__db, false, arrayOf<String>("feedArticle")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPlainTitle: Int = getColumnIndexOrThrow(_stmt, "plainTitle")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfEnclosureLink: Int = getColumnIndexOrThrow(_stmt, "enclosureLink")
                val _columnIndexOfPlainSnippet: Int = getColumnIndexOrThrow(_stmt, "plainSnippet")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfContentHtml: Int = getColumnIndexOrThrow(_stmt, "content_html")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfPubDate: Int = getColumnIndexOrThrow(_stmt, "pubDate")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt, "feedId")
                val _columnIndexOfFirstSyncedTime: Int = getColumnIndexOrThrow(_stmt,
                        "firstSyncedTime")
                val _columnIndexOfPrimarySortTime: Int = getColumnIndexOrThrow(_stmt,
                        "primarySortTime")
                val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
                val _columnIndexOfBookmarked: Int = getColumnIndexOrThrow(_stmt, "bookmarked")
                // Each emission maps at most one row, as getArticleById does.
                val _result: FeedArticle?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpGuid: String
                    _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPlainTitle: String
                    _tmpPlainTitle = _stmt.getText(_columnIndexOfPlainTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpEnclosureLink: String?
                    if (_stmt.isNull(_columnIndexOfEnclosureLink)) {
                        _tmpEnclosureLink = null
                    } else {
                        _tmpEnclosureLink = _stmt.getText(_columnIndexOfEnclosureLink)
                    }
                    val _tmpPlainSnippet: String
                    _tmpPlainSnippet = _stmt.getText(_columnIndexOfPlainSnippet)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpContent_html: String
                    _tmpContent_html = _stmt.getText(_columnIndexOfContentHtml)
                    val _tmpAuthor: String?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    }
                    val _tmpPubDate: String?
                    if (_stmt.isNull(_columnIndexOfPubDate)) {
                        _tmpPubDate = null
                    } else {
                        _tmpPubDate = _stmt.getText(_columnIndexOfPubDate)
                    }
                    val _tmp: ZonedDateTime?
                    _tmp = __converters.dateTimeFromString(_tmpPubDate)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpFeedId: Long
                    _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId)
                    val _tmpFirstSyncedTime: Long?
                    if (_stmt.isNull(_columnIndexOfFirstSyncedTime)) {
                        _tmpFirstSyncedTime = null
                    } else {
                        _tmpFirstSyncedTime = _stmt.getLong(_columnIndexOfFirstSyncedTime)
                    }
                    val _tmp_1: Instant?
                    _tmp_1 = __converters.instantFromLong(_tmpFirstSyncedTime)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpPrimarySortTime: Long?
                    if (_stmt.isNull(_columnIndexOfPrimarySortTime)) {
                        _tmpPrimarySortTime = null
                    } else {
                        _tmpPrimarySortTime = _stmt.getLong(_columnIndexOfPrimarySortTime)
                    }
                    val _tmp_2: Instant?
                    _tmp_2 = __converters.instantFromLong(_tmpPrimarySortTime)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpCategories: String
                    _tmpCategories = _stmt.getText(_columnIndexOfCategories)
                    val _tmp_3: ArrayList<String>
                    _tmp_3 = __converters.fromString(_tmpCategories)
                    val _tmpPinned: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfPinned).toInt()
                    _tmpPinned = _tmp_4 != 0
                    val _tmpBookmarked: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfBookmarked).toInt()
                    _tmpBookmarked = _tmp_5 != 0
                    _result =
                            FeedArticle(
                                    id = _tmpId,
                                    guid = _tmpGuid,
                                    title = _tmpTitle,
                                    plainTitle = _tmpPlainTitle,
                                    imageUrl = _tmpImageUrl,
                                    enclosureLink = _tmpEnclosureLink,
                                    plainSnippet = _tmpPlainSnippet,
                                    description = _tmpDescription,
                                    content_html = _tmpContent_html,
                                    author = _tmpAuthor,
                                    pubDate = _tmp,
                                    link = _tmpLink,
                                    feedId = _tmpFeedId,
                                    firstSyncedTime = _tmp_1,
                                    primarySortTime = _tmp_2,
                                    categories = _tmp_3,
                                    pinned = _tmpPinned,
                                    bookmarked = _tmpBookmarked
                            )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every article of the feed as a list, or an empty list when none match. The SQL has
     * no ORDER BY, so the order is whatever SQLite produces. IS lets a null feedId select rows
     * whose feedId is NULL.
     */
    public override suspend fun loadArticles(feedId: Long?): List<FeedArticle> {
        val _sql: String = "SELECT * FROM feedArticle WHERE feedId IS ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // feedId may be null, so NULL is bound explicitly for IS to compare against.
                if (feedId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindLong(1, feedId)
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPlainTitle: Int = getColumnIndexOrThrow(_stmt, "plainTitle")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfEnclosureLink: Int = getColumnIndexOrThrow(_stmt, "enclosureLink")
                val _columnIndexOfPlainSnippet: Int = getColumnIndexOrThrow(_stmt, "plainSnippet")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfContentHtml: Int = getColumnIndexOrThrow(_stmt, "content_html")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfPubDate: Int = getColumnIndexOrThrow(_stmt, "pubDate")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt, "feedId")
                val _columnIndexOfFirstSyncedTime: Int = getColumnIndexOrThrow(_stmt,
                        "firstSyncedTime")
                val _columnIndexOfPrimarySortTime: Int = getColumnIndexOrThrow(_stmt,
                        "primarySortTime")
                val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
                val _columnIndexOfBookmarked: Int = getColumnIndexOrThrow(_stmt, "bookmarked")
                // Rows are added to this list while step() returns true; the loop ends once the
                // statement has no more rows.
                val _result: MutableList<FeedArticle> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FeedArticle
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpGuid: String
                    _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPlainTitle: String
                    _tmpPlainTitle = _stmt.getText(_columnIndexOfPlainTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpEnclosureLink: String?
                    if (_stmt.isNull(_columnIndexOfEnclosureLink)) {
                        _tmpEnclosureLink = null
                    } else {
                        _tmpEnclosureLink = _stmt.getText(_columnIndexOfEnclosureLink)
                    }
                    val _tmpPlainSnippet: String
                    _tmpPlainSnippet = _stmt.getText(_columnIndexOfPlainSnippet)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpContent_html: String
                    _tmpContent_html = _stmt.getText(_columnIndexOfContentHtml)
                    val _tmpAuthor: String?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    }
                    val _tmpPubDate: String?
                    if (_stmt.isNull(_columnIndexOfPubDate)) {
                        _tmpPubDate = null
                    } else {
                        _tmpPubDate = _stmt.getText(_columnIndexOfPubDate)
                    }
                    val _tmp: ZonedDateTime?
                    _tmp = __converters.dateTimeFromString(_tmpPubDate)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpFeedId: Long
                    _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId)
                    val _tmpFirstSyncedTime: Long?
                    if (_stmt.isNull(_columnIndexOfFirstSyncedTime)) {
                        _tmpFirstSyncedTime = null
                    } else {
                        _tmpFirstSyncedTime = _stmt.getLong(_columnIndexOfFirstSyncedTime)
                    }
                    val _tmp_1: Instant?
                    _tmp_1 = __converters.instantFromLong(_tmpFirstSyncedTime)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpPrimarySortTime: Long?
                    if (_stmt.isNull(_columnIndexOfPrimarySortTime)) {
                        _tmpPrimarySortTime = null
                    } else {
                        _tmpPrimarySortTime = _stmt.getLong(_columnIndexOfPrimarySortTime)
                    }
                    val _tmp_2: Instant?
                    _tmp_2 = __converters.instantFromLong(_tmpPrimarySortTime)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpCategories: String
                    _tmpCategories = _stmt.getText(_columnIndexOfCategories)
                    val _tmp_3: ArrayList<String>
                    _tmp_3 = __converters.fromString(_tmpCategories)
                    val _tmpPinned: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfPinned).toInt()
                    _tmpPinned = _tmp_4 != 0
                    val _tmpBookmarked: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfBookmarked).toInt()
                    _tmpBookmarked = _tmp_5 != 0
                    _item =
                            FeedArticle(
                                    id = _tmpId,
                                    guid = _tmpGuid,
                                    title = _tmpTitle,
                                    plainTitle = _tmpPlainTitle,
                                    imageUrl = _tmpImageUrl,
                                    enclosureLink = _tmpEnclosureLink,
                                    plainSnippet = _tmpPlainSnippet,
                                    description = _tmpDescription,
                                    content_html = _tmpContent_html,
                                    author = _tmpAuthor,
                                    pubDate = _tmp,
                                    link = _tmpLink,
                                    feedId = _tmpFeedId,
                                    firstSyncedTime = _tmp_1,
                                    primarySortTime = _tmp_2,
                                    categories = _tmp_3,
                                    pinned = _tmpPinned,
                                    bookmarked = _tmpBookmarked
                            )
                    // Each mapped row is appended in the order SQLite returns it.
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits all articles whose feed row has isEnabled = 1. The inner JOIN also leaves out articles
     * whose feedId has no row in Feeds. Both tables are listed for createFlow, so changing a
     * feed's isEnabled runs the query again even when no article changed.
     */
    public override fun getAllEnabledFeedArticles(): Flow<List<FeedArticle>> {
        // trimMargin removes everything up to and including the leading | on each line, and it
        // drops the blank first and last lines, leaving the SQL body.
        val _sql: String = """
        |
        |        SELECT FeedArticle.* FROM FeedArticle
        |        JOIN Feeds ON FeedArticle.feedId = Feeds.id
        |        WHERE Feeds.isEnabled = 1
        |    
        """.trimMargin()
        // Unlike loadArticleById, this Flow watches two tables, because the result depends on
        // columns of both.
        return createFlow(__db, false, arrayOf<String>("FeedArticle", "Feeds")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SELECT FeedArticle.* returns only article columns, so these names refer to the
                // article even though Feeds also has an id column used in the join.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPlainTitle: Int = getColumnIndexOrThrow(_stmt, "plainTitle")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfEnclosureLink: Int = getColumnIndexOrThrow(_stmt, "enclosureLink")
                val _columnIndexOfPlainSnippet: Int = getColumnIndexOrThrow(_stmt, "plainSnippet")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfContentHtml: Int = getColumnIndexOrThrow(_stmt, "content_html")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfPubDate: Int = getColumnIndexOrThrow(_stmt, "pubDate")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt, "feedId")
                val _columnIndexOfFirstSyncedTime: Int = getColumnIndexOrThrow(_stmt,
                        "firstSyncedTime")
                val _columnIndexOfPrimarySortTime: Int = getColumnIndexOrThrow(_stmt,
                        "primarySortTime")
                val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
                val _columnIndexOfBookmarked: Int = getColumnIndexOrThrow(_stmt, "bookmarked")
                // An empty list is emitted when no enabled feed has articles; the Flow does not
                // skip that emission.
                val _result: MutableList<FeedArticle> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FeedArticle
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpGuid: String
                    _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPlainTitle: String
                    _tmpPlainTitle = _stmt.getText(_columnIndexOfPlainTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpEnclosureLink: String?
                    if (_stmt.isNull(_columnIndexOfEnclosureLink)) {
                        _tmpEnclosureLink = null
                    } else {
                        _tmpEnclosureLink = _stmt.getText(_columnIndexOfEnclosureLink)
                    }
                    val _tmpPlainSnippet: String
                    _tmpPlainSnippet = _stmt.getText(_columnIndexOfPlainSnippet)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpContent_html: String
                    _tmpContent_html = _stmt.getText(_columnIndexOfContentHtml)
                    val _tmpAuthor: String?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    }
                    val _tmpPubDate: String?
                    if (_stmt.isNull(_columnIndexOfPubDate)) {
                        _tmpPubDate = null
                    } else {
                        _tmpPubDate = _stmt.getText(_columnIndexOfPubDate)
                    }
                    val _tmp: ZonedDateTime?
                    _tmp = __converters.dateTimeFromString(_tmpPubDate)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpFeedId: Long
                    _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId)
                    val _tmpFirstSyncedTime: Long?
                    if (_stmt.isNull(_columnIndexOfFirstSyncedTime)) {
                        _tmpFirstSyncedTime = null
                    } else {
                        _tmpFirstSyncedTime = _stmt.getLong(_columnIndexOfFirstSyncedTime)
                    }
                    val _tmp_1: Instant?
                    _tmp_1 = __converters.instantFromLong(_tmpFirstSyncedTime)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpPrimarySortTime: Long?
                    if (_stmt.isNull(_columnIndexOfPrimarySortTime)) {
                        _tmpPrimarySortTime = null
                    } else {
                        _tmpPrimarySortTime = _stmt.getLong(_columnIndexOfPrimarySortTime)
                    }
                    val _tmp_2: Instant?
                    _tmp_2 = __converters.instantFromLong(_tmpPrimarySortTime)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpCategories: String
                    _tmpCategories = _stmt.getText(_columnIndexOfCategories)
                    val _tmp_3: ArrayList<String>
                    _tmp_3 = __converters.fromString(_tmpCategories)
                    val _tmpPinned: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfPinned).toInt()
                    _tmpPinned = _tmp_4 != 0
                    val _tmpBookmarked: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfBookmarked).toInt()
                    _tmpBookmarked = _tmp_5 != 0
                    _item =
                            FeedArticle(
                                    id = _tmpId,
                                    guid = _tmpGuid,
                                    title = _tmpTitle,
                                    plainTitle = _tmpPlainTitle,
                                    imageUrl = _tmpImageUrl,
                                    enclosureLink = _tmpEnclosureLink,
                                    plainSnippet = _tmpPlainSnippet,
                                    description = _tmpDescription,
                                    content_html = _tmpContent_html,
                                    author = _tmpAuthor,
                                    pubDate = _tmp,
                                    link = _tmpLink,
                                    feedId = _tmpFeedId,
                                    firstSyncedTime = _tmp_1,
                                    primarySortTime = _tmp_2,
                                    categories = _tmp_3,
                                    pinned = _tmpPinned,
                                    bookmarked = _tmpBookmarked
                            )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the ids of articles that fall beyond the newest keepCount of one feed, for a caller
     * to remove. Pinned and bookmarked articles are filtered out before counting, so they are
     * never returned and never take up any of the keepCount places.
     */
    public override suspend fun getItemsToBeCleanedFromFeed(feedId: Long, keepCount: Int): List<Long>
            {
        // LIMIT -1 means no upper limit in SQLite, so OFFSET alone does the work. Rows are sorted
        // newest first by primarySortTime, with ties broken by pubDate, and the first keepCount
        // rows are skipped. For example, 10 eligible articles and keepCount 3 return the 7 oldest
        // ids, keepCount 0 returns all 10, and keepCount 12 returns an empty list.
        val _sql: String =
                "\n        SELECT id FROM FeedArticle\n        WHERE feedId IS ? AND pinned = 0 AND bookmarked = 0\n        ORDER BY primarySortTime DESC, pubDate DESC\n        LIMIT -1 OFFSET ?\n        "
        // Runs read-only and outside a transaction, so the ids show the table as it was when the
        // query ran, not at the moment they are used.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // feedId here is a non-null Long, so IS behaves like = and the cleanup is always
                // scoped to one feed.
                _stmt.bindLong(1, feedId)
                // keepCount is widened to Long so it can be bound as the OFFSET value at position
                // 2.
                _stmt.bindLong(2, keepCount.toLong())
                val _result: MutableList<Long> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Long
                    // Only id is selected, so column 0 is read directly, with no lookup by name.
                    _item = _stmt.getLong(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits id and link pairs for articles whose feed has fulltextByDefault = 1, or which are
     * themselves bookmarked. Because of the inner JOIN, a bookmarked article appears only while
     * its feed row exists. Both tables are watched, so changing a feed's fulltextByDefault emits a
     * new list.
     */
    public override fun getFeedsItemsWithDefaultFullTextParse(): Flow<List<FeedItemIdWithLink>> {
        // The aliases fi and f stand for feedArticle and feeds in the SQL below.
        val _sql: String = """
        |
        |            SELECT fi.id, fi.link
        |            FROM feedArticle fi
        |            JOIN feeds f ON fi.feedId = f.id
        |            WHERE f.fulltextByDefault = 1 OR fi.bookmarked = 1
        |        
        """.trimMargin()
        return createFlow(__db, false, arrayOf<String>("feedArticle", "feeds")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<FeedItemIdWithLink> = mutableListOf()
                // Columns are read by position: 0 is fi.id and 1 is fi.link, in the order of the
                // SELECT list, so reordering that list requires changing these indexes.
                while (_stmt.step()) {
                    val _item: FeedItemIdWithLink
                    // FeedItemIdWithLink is created empty and filled through its mutable
                    // properties rather than through constructor arguments.
                    _item = FeedItemIdWithLink()
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    _item.id = _tmpId
                    // link may be NULL in the table, and in that case it stays null in the emitted
                    // item instead of the item being dropped.
                    val _tmpLink: String?
                    if (_stmt.isNull(1)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(1)
                    }
                    _item.link = _tmpLink
                    // Each pair is appended in the order SQLite returns it; the SQL has no ORDER
                    // BY.
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits bookmarked articles, pinned ones first and then by pubDate descending within each
     * group. pubDate is compared as the stored text from stringFromDateTime, so the order follows
     * that text rather than parsed times. NULL pubDates sort last, because SQLite ranks NULL below
     * every other value and DESC reverses that.
     */
    public override fun getAllBookmarked(): Flow<List<FeedArticle>> {
        val _sql: String = """
        |
        |            SELECT *
        |            FROM feedArticle fi
        |            WHERE fi.bookmarked = 1
        |            ORDER BY pinned DESC, pubDate DESC
        |        
        """.trimMargin()
        // Only feedArticle is watched, because the query reads no other table. Any write to it
        // runs the query again, including writes to articles that are not bookmarked.
        return createFlow(__db, false, arrayOf<String>("feedArticle")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfPlainTitle: Int = getColumnIndexOrThrow(_stmt, "plainTitle")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfEnclosureLink: Int = getColumnIndexOrThrow(_stmt, "enclosureLink")
                val _columnIndexOfPlainSnippet: Int = getColumnIndexOrThrow(_stmt, "plainSnippet")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfContentHtml: Int = getColumnIndexOrThrow(_stmt, "content_html")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfPubDate: Int = getColumnIndexOrThrow(_stmt, "pubDate")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfFeedId: Int = getColumnIndexOrThrow(_stmt, "feedId")
                val _columnIndexOfFirstSyncedTime: Int = getColumnIndexOrThrow(_stmt,
                        "firstSyncedTime")
                val _columnIndexOfPrimarySortTime: Int = getColumnIndexOrThrow(_stmt,
                        "primarySortTime")
                val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
                val _columnIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "pinned")
                val _columnIndexOfBookmarked: Int = getColumnIndexOrThrow(_stmt, "bookmarked")
                // The result keeps the SQL's sort order, because rows are appended one by one as
                // step() returns them.
                val _result: MutableList<FeedArticle> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FeedArticle
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpGuid: String
                    _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpPlainTitle: String
                    _tmpPlainTitle = _stmt.getText(_columnIndexOfPlainTitle)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpEnclosureLink: String?
                    if (_stmt.isNull(_columnIndexOfEnclosureLink)) {
                        _tmpEnclosureLink = null
                    } else {
                        _tmpEnclosureLink = _stmt.getText(_columnIndexOfEnclosureLink)
                    }
                    val _tmpPlainSnippet: String
                    _tmpPlainSnippet = _stmt.getText(_columnIndexOfPlainSnippet)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpContent_html: String
                    _tmpContent_html = _stmt.getText(_columnIndexOfContentHtml)
                    val _tmpAuthor: String?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    }
                    val _tmpPubDate: String?
                    if (_stmt.isNull(_columnIndexOfPubDate)) {
                        _tmpPubDate = null
                    } else {
                        _tmpPubDate = _stmt.getText(_columnIndexOfPubDate)
                    }
                    val _tmp: ZonedDateTime?
                    _tmp = __converters.dateTimeFromString(_tmpPubDate)
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpFeedId: Long
                    _tmpFeedId = _stmt.getLong(_columnIndexOfFeedId)
                    val _tmpFirstSyncedTime: Long?
                    if (_stmt.isNull(_columnIndexOfFirstSyncedTime)) {
                        _tmpFirstSyncedTime = null
                    } else {
                        _tmpFirstSyncedTime = _stmt.getLong(_columnIndexOfFirstSyncedTime)
                    }
                    val _tmp_1: Instant?
                    _tmp_1 = __converters.instantFromLong(_tmpFirstSyncedTime)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpPrimarySortTime: Long?
                    if (_stmt.isNull(_columnIndexOfPrimarySortTime)) {
                        _tmpPrimarySortTime = null
                    } else {
                        _tmpPrimarySortTime = _stmt.getLong(_columnIndexOfPrimarySortTime)
                    }
                    val _tmp_2: Instant?
                    _tmp_2 = __converters.instantFromLong(_tmpPrimarySortTime)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.")
                    }
                    val _tmpCategories: String
                    _tmpCategories = _stmt.getText(_columnIndexOfCategories)
                    val _tmp_3: ArrayList<String>
                    _tmp_3 = __converters.fromString(_tmpCategories)
                    val _tmpPinned: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfPinned).toInt()
                    _tmpPinned = _tmp_4 != 0
                    val _tmpBookmarked: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfBookmarked).toInt()
                    _tmpBookmarked = _tmp_5 != 0
                    _item =
                            FeedArticle(
                                    id = _tmpId,
                                    guid = _tmpGuid,
                                    title = _tmpTitle,
                                    plainTitle = _tmpPlainTitle,
                                    imageUrl = _tmpImageUrl,
                                    enclosureLink = _tmpEnclosureLink,
                                    plainSnippet = _tmpPlainSnippet,
                                    description = _tmpDescription,
                                    content_html = _tmpContent_html,
                                    author = _tmpAuthor,
                                    pubDate = _tmp,
                                    link = _tmpLink,
                                    feedId = _tmpFeedId,
                                    firstSyncedTime = _tmp_1,
                                    primarySortTime = _tmp_2,
                                    categories = _tmp_3,
                                    pinned = _tmpPinned,
                                    bookmarked = _tmpBookmarked
                            )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * getRequiredConverters lists the converter classes that the database must supply to this DAO.
     * It returns an empty list because the class creates its own Converters instance.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
