/*
 * Declares the Room database at version 9, with three entities and a chain of auto-migrations from
 * version 3 onward. Each spec class hooks one step: after Room applies that step's schema change,
 * its onPostMigrate moves data, or its annotation tells Room what to drop. The order of steps
 * matters. Rows are copied out of FeedArticle in step 3→4 before step 4→5 drops that table. Text
 * pubDate values are turned into pubDateV2 in step 5→6 before step 6→7 drops the text column. Both
 * copying specs use closeStatement in their finally blocks.
 */
package com.eltato.feeder.data.db;

import android.database.Cursor;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.DeleteColumn;
import androidx.room.DeleteTable;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.ZonedDateTime;
import java.util.UUID;

import unnamed.Article;
import unnamed.Feed;
import unnamed.FeedRepository;
import unnamed.FeedSourceDao;
import unnamed.PendingActionDao;
import unnamed.PendingSyncAction;

/**
 * The app's database: feed sources (Feeds), their articles (Article) and the view
 * ArticleIdWithLink. NeoFeedDb_Impl is its generated implementation; version 3 databases reach
 * the current version through the auto-migrations below.
 */
@Database(
        entities = {Feed.class, Article.class, PendingSyncAction.class},
        version = 9,
        autoMigrations = {
                @AutoMigration(from = 3, to = 4, spec = NeoFeedDb.MigrationMoveToArticle.class),
                @AutoMigration(from = 4, to = 5, spec = NeoFeedDb.MigrationRemoveFeedArticle.class),
                @AutoMigration(from = 5, to = 6, spec = NeoFeedDb.ReplaceThreetenInstances.class),
                @AutoMigration(from = 6, to = 7, spec = NeoFeedDb.RemoveLegacyPubDate.class),
                @AutoMigration(from = 7, to = 8),
                @AutoMigration(from = 8, to = 9),
        })
@TypeConverters(Converters.class)
public abstract class NeoFeedDb extends RoomDatabase {

    // Room implements these DAO accessors; the app module hands out the pending-action DAO by
    // calling pendingActionDao on the shared database.
    public abstract FeedSourceDao feedSourceDao();

    public abstract FeedRepository articleDao();

    public abstract PendingActionDao pendingActionDao();

    // close is declared to throw the checked IOException; wrapping it in UncheckedIOException lets
    // the finally blocks in onPostMigrate, which declares no checked exceptions, call it.
    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Runs in step 3→4, once the new Article table exists and FeedArticle still does; the next
    // step drops FeedArticle, so its rows can only be copied here.
    public static class MigrationMoveToArticle implements AutoMigrationSpec {
        /**
         * Copies every FeedArticle row into Article with a fresh random UUID. The parameter indices
         * 1..17 must follow the column order in the INSERT text.
         */
        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            // Every column is looked up by name, so the column order of SELECT * does not matter;
            // only the INSERT's parameter order does.
            Cursor cursor = db.query("SELECT * FROM FeedArticle");
            // Compiled once and reused for every row: each loop pass binds all 17 parameters again
            // before executeInsert, so no value carries over from the previous row.
            SupportSQLiteStatement statement = db.compileStatement("INSERT INTO Article (\n    uuid, guid, title, plainTitle, imageUrl, enclosureLink,\n    plainSnippet, description, author,\n    pubDate, link, feedId, firstSyncedTime, primarySortTime,\n    categories, pinned, bookmarked\n) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            try {
                // On an empty FeedArticle table the loop body never runs and Article gets no rows.
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow fails on a missing column, so id and content_html must exist
                    // even though their values are not copied.
                    cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    String guid = cursor.getString(cursor.getColumnIndexOrThrow("guid"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    String plainTitle = cursor.getString(cursor.getColumnIndexOrThrow("plainTitle"));
                    String imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("imageUrl"));
                    String enclosureLink = cursor.getString(cursor.getColumnIndexOrThrow("enclosureLink"));
                    String plainSnippet = cursor.getString(cursor.getColumnIndexOrThrow("plainSnippet"));
                    String description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                    cursor.getString(cursor.getColumnIndexOrThrow("content_html"));
                    String author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
                    String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubDate"));
                    String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
                    long feedId = cursor.getLong(cursor.getColumnIndexOrThrow("feedId"));
                    long firstSyncedTime = cursor.getLong(cursor.getColumnIndexOrThrow("firstSyncedTime"));
                    long primarySortTime = cursor.getLong(cursor.getColumnIndexOrThrow("primarySortTime"));
                    String categories = cursor.getString(cursor.getColumnIndexOrThrow("categories"));
                    int pinned = cursor.getInt(cursor.getColumnIndexOrThrow("pinned"));
                    int bookmarked = cursor.getInt(cursor.getColumnIndexOrThrow("bookmarked"));
                    // Article rows are keyed by a new random UUID, so the old numeric id is not
                    // carried over.
                    String uuid = UUID.randomUUID().toString();
                    statement.bindString(1, uuid);
                    statement.bindString(2, guid);
                    statement.bindString(3, title);
                    statement.bindString(4, plainTitle);
                    // Image URL, enclosure link, author, pubDate and link are null-checked, and a
                    // NULL in those columns is bound as SQL NULL.
                    if (imageUrl != null) {
                        statement.bindString(5, imageUrl);
                    } else {
                        statement.bindNull(5);
                    }
                    if (enclosureLink != null) {
                        statement.bindString(6, enclosureLink);
                    } else {
                        statement.bindNull(6);
                    }
                    statement.bindString(7, plainSnippet);
                    statement.bindString(8, description);
                    if (author != null) {
                        statement.bindString(9, author);
                    } else {
                        statement.bindNull(9);
                    }
                    if (pubDate != null) {
                        statement.bindString(10, pubDate);
                    } else {
                        statement.bindNull(10);
                    }
                    if (link != null) {
                        statement.bindString(11, link);
                    } else {
                        statement.bindNull(11);
                    }
                    statement.bindLong(12, feedId);
                    statement.bindLong(13, firstSyncedTime);
                    statement.bindLong(14, primarySortTime);
                    // categories is copied as the stored JSON text, the form Converters.fromJson
                    // reads back.
                    statement.bindString(15, categories);
                    // pinned and bookmarked are SQLite integers (0 or 1), bound back unchanged as
                    // longs.
                    statement.bindLong(16, pinned);
                    statement.bindLong(17, bookmarked);
                    statement.executeInsert();
                }
            } finally {
                // Both are closed even when a row throws; the exception then still leaves
                // onPostMigrate.
                cursor.close();
                closeStatement(statement);
            }
        }
    }

    // Drops FeedArticle in step 4→5, after the previous step's onPostMigrate has copied its rows
    // into Article.
    @DeleteTable(tableName = "FeedArticle")
    public static class MigrationRemoveFeedArticle implements AutoMigrationSpec {
    }

    /**
     * Fills pubDateV2 (epoch milliseconds) from the text pubDate, a zoned date-time. A pubDate
     * that is missing or does not parse leaves 0.
     */
    public static class ReplaceThreetenInstances implements AutoMigrationSpec {
        /**
         * Runs in step 5→6, when pubDateV2 exists and the text pubDate has not yet been dropped
         * (that happens in step 6→7).
         */
        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            // Column 0 is uuid and column 1 is pubDate, the indices the loop reads; rows with a
            // NULL pubDate are filtered out here.
            Cursor cursor = db.query("SELECT uuid, pubDate FROM Article WHERE pubDate IS NOT NULL");
            SupportSQLiteStatement statement = db.compileStatement("UPDATE Article SET pubDateV2 = ? WHERE uuid = ?");
            try {
                while (cursor.moveToNext()) {
                    long pubDate;
                    try {
                        // For example, "2021-03-04T10:15:30Z" parses to 1614852930000: 18690 days
                        // since the epoch times 86400, plus 36930 seconds, then times 1000.
                        pubDate = ZonedDateTime.parse(cursor.getString(1)).toInstant().toEpochMilli();
                    } catch (RuntimeException e) {
                        continue;
                    }
                    // Parameter 1 is the new value and parameter 2 the uuid of the row to update;
                    // the statement is reused for each row.
                    statement.bindLong(1, pubDate);
                    statement.bindString(2, cursor.getString(0));
                    statement.executeUpdateDelete();
                }
            } finally {
                // Closed in finally so that a failing update still releases the cursor and
                // statement.
                cursor.close();
                closeStatement(statement);
            }
        }
    }

    // Drops the text pubDate in step 6→7, after step 5→6 has read it into pubDateV2.
    @DeleteColumn(tableName = "Article", columnName = "pubDate")
    public static class RemoveLegacyPubDate implements AutoMigrationSpec {
    }
}
