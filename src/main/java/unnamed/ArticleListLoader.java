/*
 * Runs one of three fixed article queries on a SQLiteConnection and turns each result row into an
 * Article, with queryType picking the query. Cases 0 and 1 read the result twice. The first pass
 * collects the distinct feedId values into a LongSparseArray, the statement is reset,
 * FeedRepository.fetchFeeds fills that map on the same connection, and the second pass builds each
 * Article and pairs it with its Feed looked up by feedId. The default case reads once and returns
 * bare Article objects. Every branch closes its statement in a finally block, and a null Instant
 * or a missing Feed aborts the whole call with IllegalStateException.
 */
package unnamed;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.eltato.feeder.data.db.Converters;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.time.Instant;

/**
 * Function1 whose invoke expects a SQLiteConnection and returns an ArrayList whose element type
 * depends on queryType, so callers must know which queryType they built it with.
 */
public final class ArticleListLoader implements Function1 {
    /**
     * Used by cases 0 and 1 to load the Feed rows for the collected feedId keys, on the same
     * connection as the article query.
     */
    public final FeedRepository articleDao;
    /**
     * Selects the query in invoke: 0 reads bookmarked articles, 1 reads all articles ordered by
     * primarySortTime, and any other value, negatives included, falls to the unordered default.
     * The constructor accepts any byte without checking it.
     */
    public final byte queryType;

    public ArticleListLoader(FeedRepository articleDao, byte queryType) {
        this.queryType = queryType;
        this.articleDao = articleDao;
    }

    /**
     * Returns ArrayList<ArticleWithFeed> for queryType 0 or 1 and ArrayList<Article> otherwise. An
     * empty result set yields an empty list, and in cases 0 and 1 fetchFeeds is still called, with
     * an empty map.
     */
    @Override
    public final Object invoke(Object connection) {
        // The cast to SQLiteConnection is unchecked, so any other argument type fails with
        // ClassCastException before a query runs.
        switch (this.queryType) {
            // Bookmarked articles from enabled feeds, each paired with its Feed.
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // The JOIN only filters out articles whose feed is disabled or has no row in
                // Feeds. No Feeds column is selected, so the Feed objects come from fetchFeeds
                // instead. Pinned articles sort first, then newer pubDateV2 first, so a pinned
                // article with pubDateV2 100 comes before an unpinned one with 200.
                final String _sql = "\n"
                        + "    SELECT Article.* FROM Article\n"
                        + "    JOIN Feeds ON Article.feedId = Feeds.id\n"
                        + "    WHERE Article.bookmarked = 1 AND Feeds.isEnabled = 1\n"
                        + "    ORDER BY Article.pinned DESC, Article.pubDateV2 DESC\n"
                        + "    ";
                // The statement is prepared outside the try, so if prepare fails there is no
                // statement to close and the exception simply propagates.
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // Column positions are resolved once by name before any row is stepped.
                    // getColumnIndexOrThrow fails if the Article.* result lacks any of these
                    // eighteen columns, so a schema mismatch surfaces here, before decoding
                    // starts.
                    final int _columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
                    final int _columnIndex_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guid");
                    final int _columnIndex_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    final int _columnIndex_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plainTitle");
                    final int _columnIndex_4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
                    final int _columnIndex_5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enclosureLink");
                    final int _columnIndex_6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plainSnippet");
                    final int _columnIndex_7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                    final int _columnIndex_8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
                    final int _columnIndex_9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pubDateV2");
                    final int _columnIndex_10 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
                    final int _columnIndex_11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedId");
                    final int _columnIndex_12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstSyncedTime");
                    final int _columnIndex_13 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primarySortTime");
                    final int _columnIndex_14 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
                    final int _columnIndex_15 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinned");
                    final int _columnIndex_16 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookmarked");
                    final int _columnIndex_17 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
                    // Keys are feed ids and values start as null placeholders. A put on an
                    // existing key just overwrites it, so feedId values 3, 3 and 7 across three
                    // rows leave the two keys 3 and 7.
                    final LongSparseArray<Object> _collection = new LongSparseArray<>();
                    // The first pass reads only feedId, so fetchFeeds can load each distinct feed
                    // once rather than once per article.
                    while (_stmt.step()) {
                        final long _item = _stmt.getLong(_columnIndex_11);
                        _collection.put(_item, null);
                    }
                    // Rewinds the statement so the second loop steps through the same rows again
                    // from the start.
                    _stmt.reset();
                    // The second pass casts each map value to Feed and throws when it is null.
                    // fetchFeeds therefore has to replace the placeholder for every collected key
                    // before the rows are stepped again.
                    articleDao.fetchFeeds(_connection, _collection);
                    final java.util.ArrayList<ArticleWithFeed> _result = new java.util.ArrayList<ArticleWithFeed>();
                    // Second pass: one ArticleWithFeed per row, in the order the SQL returns them.
                    while (_stmt.step()) {
                        final java.lang.String _tmpUuid;
                        // Columns without an isNull check are read straight into required fields.
                        // Only imageUrl, enclosureLink, author and link, plus the two time
                        // columns, are checked for NULL.
                        _tmpUuid = _stmt.getText(_columnIndex);
                        final java.lang.String _tmpGuid;
                        _tmpGuid = _stmt.getText(_columnIndex_1);
                        final java.lang.String _tmpTitle;
                        _tmpTitle = _stmt.getText(_columnIndex_2);
                        final java.lang.String _tmpPlainTitle;
                        _tmpPlainTitle = _stmt.getText(_columnIndex_3);
                        final java.lang.String _tmpImageUrl;
                        if (_stmt.isNull(_columnIndex_4)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndex_4);
                        }
                        final java.lang.String _tmpEnclosureLink;
                        if (_stmt.isNull(_columnIndex_5)) {
                            _tmpEnclosureLink = null;
                        } else {
                            _tmpEnclosureLink = _stmt.getText(_columnIndex_5);
                        }
                        final java.lang.String _tmpPlainSnippet;
                        _tmpPlainSnippet = _stmt.getText(_columnIndex_6);
                        final java.lang.String _tmpDescription;
                        _tmpDescription = _stmt.getText(_columnIndex_7);
                        final java.lang.String _tmpAuthor;
                        if (_stmt.isNull(_columnIndex_8)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _stmt.getText(_columnIndex_8);
                        }
                        final long _tmpPubDateV2;
                        // pubDateV2 is kept as a raw long, unlike firstSyncedTime and
                        // primarySortTime, which go through Converters.fromLong to become an
                        // Instant.
                        _tmpPubDateV2 = _stmt.getLong(_columnIndex_9);
                        final java.lang.String _tmpLink;
                        if (_stmt.isNull(_columnIndex_10)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _stmt.getText(_columnIndex_10);
                        }
                        final long _tmpFeedId;
                        _tmpFeedId = _stmt.getLong(_columnIndex_11);
                        final Instant _tmpFirstSyncedTime;
                        final java.lang.Long _tmp;
                        // A NULL column becomes a null Long that is still handed to
                        // Converters.fromLong. If the converter returns null, the whole call
                        // throws, so no Article is built without a firstSyncedTime.
                        if (_stmt.isNull(_columnIndex_12)) {
                            _tmp = null;
                        } else {
                            _tmp = (_stmt.getLong(_columnIndex_12));
                        }
                        final Instant _tmp_1 = Converters.fromLong(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                        } else {
                            _tmpFirstSyncedTime = _tmp_1;
                        }
                        final Instant _tmpPrimarySortTime;
                        final java.lang.Long _tmp_2;
                        if (_stmt.isNull(_columnIndex_13)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = (_stmt.getLong(_columnIndex_13));
                        }
                        // Same handling for primarySortTime: a null Instant from the converter
                        // aborts the read.
                        final Instant _tmp_3 = Converters.fromLong(_tmp_2);
                        if (_tmp_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                        } else {
                            _tmpPrimarySortTime = _tmp_3;
                        }
                        final ArrayList<java.lang.String> _tmpCategories;
                        final java.lang.String _tmp_4;
                        // categories is stored as text and decoded by Converters.fromJson. Unlike
                        // the Instant fields, the result goes into the Article without a null
                        // check.
                        _tmp_4 = _stmt.getText(_columnIndex_14);
                        _tmpCategories = Converters.fromJson(_tmp_4);
                        final boolean _tmpPinned;
                        final int _tmp_5;
                        // Flags are stored as integers, and any nonzero value reads as true, so 1
                        // gives true and 0 gives false.
                        _tmp_5 = (int) (_stmt.getLong(_columnIndex_15));
                        _tmpPinned = _tmp_5 != 0;
                        final boolean _tmpBookmarked;
                        final int _tmp_6;
                        _tmp_6 = (int) (_stmt.getLong(_columnIndex_16));
                        _tmpBookmarked = _tmp_6 != 0;
                        final boolean _tmpIsRead;
                        final int _tmp_7;
                        _tmp_7 = (int) (_stmt.getLong(_columnIndex_17));
                        _tmpIsRead = _tmp_7 != 0;
                        final Article _this;
                        // Values are passed by position in the Article constructor's parameter
                        // order. Swapping two reads of the same type, such as title and
                        // plainTitle, would still compile but store them in the wrong fields.
                        _this = new Article(_tmpUuid, _tmpGuid, _tmpTitle, _tmpPlainTitle, _tmpImageUrl, _tmpEnclosureLink, _tmpPlainSnippet, _tmpDescription, _tmpAuthor, _tmpPubDateV2, _tmpLink, _tmpFeedId, _tmpFirstSyncedTime, _tmpPrimarySortTime, _tmpCategories, _tmpPinned, _tmpBookmarked, _tmpIsRead);
                        final Feed _tmpRelation;
                        final long _tmpKey;
                        // feedId is read again as the lookup key; it is the same value stored in
                        // the article and collected in the first pass.
                        _tmpKey = _stmt.getLong(_columnIndex_11);
                        final Feed _tmp_8 = (Feed) _collection.get(_tmpKey);
                        // Fires if fetchFeeds left this feedId's placeholder null. The call then
                        // ends, and the rows already built are discarded along with it.
                        if (_tmp_8 == null) {
                            throw new IllegalStateException("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.");
                        } else {
                            _tmpRelation = _tmp_8;
                        }
                        final ArticleWithFeed _item_1;
                        _item_1 = new ArticleWithFeed(_this, _tmpRelation);
                        _result.add(_item_1);
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return _result;
                } finally {
                    // Also runs when a column lookup or a null check throws, so the prepared
                    // statement is released on every exit path.
                    _stmt.close();
                }
            }
            // All articles from enabled feeds, with their Feeds. Row decoding and the two-pass
            // feed lookup match case 0 step for step; only the SQL differs.
            case 1: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // There is no bookmark filter, and only primarySortTime orders the rows, newest
                // first. Articles with equal primarySortTime come back in no defined relative
                // order.
                final String _sql = "\n"
                        + "    SELECT Article.* FROM Article\n"
                        + "    JOIN Feeds ON Article.feedId = Feeds.id\n"
                        + "    WHERE Feeds.isEnabled = 1\n"
                        + "    ORDER BY Article.primarySortTime DESC\n"
                        + "    ";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    final int _columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
                    final int _columnIndex_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guid");
                    final int _columnIndex_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    final int _columnIndex_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plainTitle");
                    final int _columnIndex_4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
                    final int _columnIndex_5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enclosureLink");
                    final int _columnIndex_6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "plainSnippet");
                    final int _columnIndex_7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                    final int _columnIndex_8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
                    final int _columnIndex_9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pubDateV2");
                    final int _columnIndex_10 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
                    final int _columnIndex_11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedId");
                    final int _columnIndex_12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstSyncedTime");
                    final int _columnIndex_13 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primarySortTime");
                    final int _columnIndex_14 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
                    final int _columnIndex_15 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinned");
                    final int _columnIndex_16 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookmarked");
                    final int _columnIndex_17 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRead");
                    // A fresh map is built on each call, so feeds loaded by one invoke are never
                    // reused by the next.
                    final LongSparseArray<Object> _collection = new LongSparseArray<>();
                    while (_stmt.step()) {
                        final long _item = _stmt.getLong(_columnIndex_11);
                        _collection.put(_item, null);
                    }
                    _stmt.reset();
                    // Must run after the reset and before the second loop, because every lookup
                    // there depends on the map this call fills.
                    articleDao.fetchFeeds(_connection, _collection);
                    final java.util.ArrayList<ArticleWithFeed> _result = new java.util.ArrayList<ArticleWithFeed>();
                    while (_stmt.step()) {
                        final java.lang.String _tmpUuid;
                        _tmpUuid = _stmt.getText(_columnIndex);
                        final java.lang.String _tmpGuid;
                        _tmpGuid = _stmt.getText(_columnIndex_1);
                        final java.lang.String _tmpTitle;
                        _tmpTitle = _stmt.getText(_columnIndex_2);
                        final java.lang.String _tmpPlainTitle;
                        _tmpPlainTitle = _stmt.getText(_columnIndex_3);
                        final java.lang.String _tmpImageUrl;
                        if (_stmt.isNull(_columnIndex_4)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndex_4);
                        }
                        final java.lang.String _tmpEnclosureLink;
                        if (_stmt.isNull(_columnIndex_5)) {
                            _tmpEnclosureLink = null;
                        } else {
                            _tmpEnclosureLink = _stmt.getText(_columnIndex_5);
                        }
                        final java.lang.String _tmpPlainSnippet;
                        _tmpPlainSnippet = _stmt.getText(_columnIndex_6);
                        final java.lang.String _tmpDescription;
                        _tmpDescription = _stmt.getText(_columnIndex_7);
                        final java.lang.String _tmpAuthor;
                        if (_stmt.isNull(_columnIndex_8)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _stmt.getText(_columnIndex_8);
                        }
                        final long _tmpPubDateV2;
                        _tmpPubDateV2 = _stmt.getLong(_columnIndex_9);
                        final java.lang.String _tmpLink;
                        if (_stmt.isNull(_columnIndex_10)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _stmt.getText(_columnIndex_10);
                        }
                        final long _tmpFeedId;
                        _tmpFeedId = _stmt.getLong(_columnIndex_11);
                        final Instant _tmpFirstSyncedTime;
                        final java.lang.Long _tmp;
                        if (_stmt.isNull(_columnIndex_12)) {
                            _tmp = null;
                        } else {
                            _tmp = (_stmt.getLong(_columnIndex_12));
                        }
                        // Both time columns must convert to a non-null Instant. Otherwise the call
                        // fails with IllegalStateException, and the finally block still closes the
                        // statement.
                        final Instant _tmp_1 = Converters.fromLong(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                        } else {
                            _tmpFirstSyncedTime = _tmp_1;
                        }
                        final Instant _tmpPrimarySortTime;
                        final java.lang.Long _tmp_2;
                        if (_stmt.isNull(_columnIndex_13)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = (_stmt.getLong(_columnIndex_13));
                        }
                        final Instant _tmp_3 = Converters.fromLong(_tmp_2);
                        if (_tmp_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                        } else {
                            _tmpPrimarySortTime = _tmp_3;
                        }
                        final ArrayList<java.lang.String> _tmpCategories;
                        final java.lang.String _tmp_4;
                        _tmp_4 = _stmt.getText(_columnIndex_14);
                        _tmpCategories = Converters.fromJson(_tmp_4);
                        final boolean _tmpPinned;
                        final int _tmp_5;
                        _tmp_5 = (int) (_stmt.getLong(_columnIndex_15));
                        _tmpPinned = _tmp_5 != 0;
                        final boolean _tmpBookmarked;
                        final int _tmp_6;
                        _tmp_6 = (int) (_stmt.getLong(_columnIndex_16));
                        _tmpBookmarked = _tmp_6 != 0;
                        final boolean _tmpIsRead;
                        final int _tmp_7;
                        _tmp_7 = (int) (_stmt.getLong(_columnIndex_17));
                        _tmpIsRead = _tmp_7 != 0;
                        final Article _this;
                        _this = new Article(_tmpUuid, _tmpGuid, _tmpTitle, _tmpPlainTitle, _tmpImageUrl, _tmpEnclosureLink, _tmpPlainSnippet, _tmpDescription, _tmpAuthor, _tmpPubDateV2, _tmpLink, _tmpFeedId, _tmpFirstSyncedTime, _tmpPrimarySortTime, _tmpCategories, _tmpPinned, _tmpBookmarked, _tmpIsRead);
                        final Feed _tmpRelation;
                        final long _tmpKey;
                        _tmpKey = _stmt.getLong(_columnIndex_11);
                        // A key collected in the first pass but left null by fetchFeeds ends the
                        // call here.
                        final Feed _tmp_8 = (Feed) _collection.get(_tmpKey);
                        if (_tmp_8 == null) {
                            throw new IllegalStateException("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.");
                        } else {
                            _tmpRelation = _tmp_8;
                        }
                        final ArticleWithFeed _item_1;
                        _item_1 = new ArticleWithFeed(_this, _tmpRelation);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Any queryType other than 0 or 1: articles from enabled feeds as plain Article
            // objects, read in a single pass with no feed lookup.
            default: {
                SQLiteConnection _connection_1 = (SQLiteConnection) connection;
                // Without ORDER BY, SQLite guarantees no row order, so the order of the returned
                // list is unspecified.
                final String _sql_1 = "\n"
                        + "        SELECT Article.* FROM Article\n"
                        + "        JOIN Feeds ON Article.feedId = Feeds.id\n"
                        + "        WHERE Feeds.isEnabled = 1\n"
                        + "    ";
                final SQLiteStatement _stmt_1 = _connection_1.prepare(_sql_1);
                try {
                    // The same eighteen columns as the other branches, resolved against this
                    // branch's own statement.
                    final int _columnIndex_18 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "uuid");
                    final int _columnIndex_19 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "guid");
                    final int _columnIndex_20 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "title");
                    final int _columnIndex_21 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "plainTitle");
                    final int _columnIndex_22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "imageUrl");
                    final int _columnIndex_23 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "enclosureLink");
                    final int _columnIndex_24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "plainSnippet");
                    final int _columnIndex_25 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "description");
                    final int _columnIndex_26 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "author");
                    final int _columnIndex_27 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "pubDateV2");
                    final int _columnIndex_28 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "link");
                    final int _columnIndex_29 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "feedId");
                    final int _columnIndex_30 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "firstSyncedTime");
                    final int _columnIndex_31 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "primarySortTime");
                    final int _columnIndex_32 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "categories");
                    final int _columnIndex_33 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "pinned");
                    final int _columnIndex_34 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "bookmarked");
                    final int _columnIndex_35 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isRead");
                    // There is no LongSparseArray and no fetchFeeds call here, so one pass over
                    // the rows is enough.
                    final java.util.ArrayList<Article> _result_1 = new java.util.ArrayList<Article>();
                    while (_stmt_1.step()) {
                        final Article _item_2;
                        final java.lang.String _tmpUuid;
                        _tmpUuid = _stmt_1.getText(_columnIndex_18);
                        final java.lang.String _tmpGuid;
                        _tmpGuid = _stmt_1.getText(_columnIndex_19);
                        final java.lang.String _tmpTitle;
                        _tmpTitle = _stmt_1.getText(_columnIndex_20);
                        final java.lang.String _tmpPlainTitle;
                        _tmpPlainTitle = _stmt_1.getText(_columnIndex_21);
                        final java.lang.String _tmpImageUrl;
                        if (_stmt_1.isNull(_columnIndex_22)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _stmt_1.getText(_columnIndex_22);
                        }
                        final java.lang.String _tmpEnclosureLink;
                        if (_stmt_1.isNull(_columnIndex_23)) {
                            _tmpEnclosureLink = null;
                        } else {
                            _tmpEnclosureLink = _stmt_1.getText(_columnIndex_23);
                        }
                        final java.lang.String _tmpPlainSnippet;
                        _tmpPlainSnippet = _stmt_1.getText(_columnIndex_24);
                        final java.lang.String _tmpDescription;
                        _tmpDescription = _stmt_1.getText(_columnIndex_25);
                        final java.lang.String _tmpAuthor;
                        if (_stmt_1.isNull(_columnIndex_26)) {
                            _tmpAuthor = null;
                        } else {
                            _tmpAuthor = _stmt_1.getText(_columnIndex_26);
                        }
                        final long _tmpPubDateV2;
                        _tmpPubDateV2 = _stmt_1.getLong(_columnIndex_27);
                        final java.lang.String _tmpLink;
                        if (_stmt_1.isNull(_columnIndex_28)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _stmt_1.getText(_columnIndex_28);
                        }
                        final long _tmpFeedId;
                        _tmpFeedId = _stmt_1.getLong(_columnIndex_29);
                        final Instant _tmpFirstSyncedTime;
                        final java.lang.Long _tmp_9;
                        if (_stmt_1.isNull(_columnIndex_30)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = (_stmt_1.getLong(_columnIndex_30));
                        }
                        final Converters __converters = articleDao.converters;
                        // Assigned first and checked afterwards, with the same effect as in the
                        // other branches: a null Instant throws before the Article is created.
                        _tmpFirstSyncedTime = Converters.fromLong(_tmp_9);
                        if (_tmpFirstSyncedTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                        }
                        final Instant _tmpPrimarySortTime;
                        final java.lang.Long _tmp_10;
                        if (_stmt_1.isNull(_columnIndex_31)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = (_stmt_1.getLong(_columnIndex_31));
                        }
                        final Instant _tmp_11 = Converters.fromLong(_tmp_10);
                        if (_tmp_11 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                        } else {
                            _tmpPrimarySortTime = _tmp_11;
                        }
                        final ArrayList<java.lang.String> _tmpCategories;
                        final java.lang.String _tmp_12;
                        _tmp_12 = _stmt_1.getText(_columnIndex_32);
                        _tmpCategories = Converters.fromJson(_tmp_12);
                        final boolean _tmpPinned;
                        final int _tmp_13;
                        _tmp_13 = (int) (_stmt_1.getLong(_columnIndex_33));
                        _tmpPinned = _tmp_13 != 0;
                        final boolean _tmpBookmarked;
                        final int _tmp_14;
                        _tmp_14 = (int) (_stmt_1.getLong(_columnIndex_34));
                        _tmpBookmarked = _tmp_14 != 0;
                        final boolean _tmpIsRead;
                        final int _tmp_15;
                        _tmp_15 = (int) (_stmt_1.getLong(_columnIndex_35));
                        _tmpIsRead = _tmp_15 != 0;
                        // Built directly from the row values; feedId is kept, but no Feed is
                        // attached.
                        _item_2 = new Article(_tmpUuid, _tmpGuid, _tmpTitle, _tmpPlainTitle, _tmpImageUrl, _tmpEnclosureLink, _tmpPlainSnippet, _tmpDescription, _tmpAuthor, _tmpPubDateV2, _tmpLink, _tmpFeedId, _tmpFirstSyncedTime, _tmpPrimarySortTime, _tmpCategories, _tmpPinned, _tmpBookmarked, _tmpIsRead);
                        _result_1.add(_item_2);
                    }
                    // Element type is Article, not ArticleWithFeed, although invoke declares the
                    // same Object return type for every branch.
                    return _result_1;
                } finally {
                    _stmt_1.close();
                }
            }
        }
    }
}
