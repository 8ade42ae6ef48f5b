/*
 * Migrates version 7 to 8: adds the source-type and filter columns to Feeds and the read flag to
 * Article, dropping the ArticleIdWithLink view first and creating it again at the end.
 */
package com.eltato.feeder.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class NeoFeedDb_AutoMigration_7_8_Impl : Migration(7, 8) {
    override fun migrate(connection: SQLiteConnection) {
        // The view reads Feeds and Article, so it is dropped before their columns change.
        connection.execSQL("DROP VIEW ArticleIdWithLink")
        // Every feed of version 7 is a plain RSS feed that filters nothing, and every article is
        // unread.
        connection.execSQL("ALTER TABLE `Feeds` ADD COLUMN `sourceType` TEXT NOT NULL DEFAULT 'rss'")
        connection.execSQL("ALTER TABLE `Feeds` ADD COLUMN `requireLink` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `Feeds` ADD COLUMN `requireImage` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `Feeds` ADD COLUMN `excludeReplies` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `Article` ADD COLUMN `isRead` INTEGER NOT NULL DEFAULT 0")
        // Lists the uuid and link of articles whose feed has fulltextByDefault set, or that are
        // bookmarked.
        connection.execSQL("CREATE VIEW `ArticleIdWithLink` AS SELECT Article.uuid, Article.link\n    FROM Article\n    JOIN feeds f ON Article.feedId = f.id\n    WHERE f.fulltextByDefault = 1 OR Article.bookmarked = 1")
    }
}
