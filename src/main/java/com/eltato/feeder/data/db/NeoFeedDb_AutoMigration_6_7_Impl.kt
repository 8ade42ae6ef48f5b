/*
 * Migrates version 6 to 7 by rebuilding Article without its old text pubDate column, then calling
 * the spec's post-migrate hook. The steps run in order: drop the view, build _new_Article, copy
 * the rows, drop Article, rename the copy, recreate the indexes, check foreign keys, and recreate
 * the view. The view is removed first because it reads Article, and it returns only after the
 * renamed table exists.
 */
package com.eltato.feeder.data.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NeoFeedDb_AutoMigration_6_7_Impl : Migration(6, 7) {
    private val callback: AutoMigrationSpec = NeoFeedDb.RemoveLegacyPubDate()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW ArticleIdWithLink")
        // Same columns as Article minus pubDate; pubDateV2 keeps its NOT NULL DEFAULT 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_Article` (`uuid` TEXT NOT NULL, `guid` TEXT NOT NULL, `title` TEXT NOT NULL, `plainTitle` TEXT NOT NULL, `imageUrl` TEXT, `enclosureLink` TEXT, `plainSnippet` TEXT NOT NULL, `description` TEXT NOT NULL, `author` TEXT, `pubDateV2` INTEGER NOT NULL DEFAULT 0, `link` TEXT, `feedId` INTEGER NOT NULL, `firstSyncedTime` INTEGER NOT NULL, `primarySortTime` INTEGER NOT NULL, `categories` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`feedId`) REFERENCES `Feeds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // pubDate is not in the column list, so its values are discarded while every other column
        // is copied. A row with a text pubDate and pubDateV2 = 0 arrives with only pubDateV2 = 0.
        connection.execSQL("INSERT INTO `_new_Article` (`uuid`,`guid`,`title`,`plainTitle`,`imageUrl`,`enclosureLink`,`plainSnippet`,`description`,`author`,`pubDateV2`,`link`,`feedId`,`firstSyncedTime`,`primarySortTime`,`categories`,`pinned`,`bookmarked`) SELECT `uuid`,`guid`,`title`,`plainTitle`,`imageUrl`,`enclosureLink`,`plainSnippet`,`description`,`author`,`pubDateV2`,`link`,`feedId`,`firstSyncedTime`,`primarySortTime`,`categories`,`pinned`,`bookmarked` FROM `Article`")
        connection.execSQL("DROP TABLE `Article`")
        // After the rename, the copy holds the Article name that the indexes, the foreign key
        // check and the view refer to.
        connection.execSQL("ALTER TABLE `_new_Article` RENAME TO `Article`")
        // The old indexes were dropped with the old table, so each of the four is created again
        // here.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Article_feedId_uuid` ON `Article` (`feedId`, `uuid`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Article_feedId_guid` ON `Article` (`feedId`, `guid`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Article_uuid_link` ON `Article` (`uuid`, `link`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Article_feedId` ON `Article` (`feedId`)")
        // Room's foreignKeyCheck throws if any copied row's feedId has no matching Feeds id, which
        // stops the migration.
        foreignKeyCheck(connection, "Article")
        connection.execSQL("CREATE VIEW `ArticleIdWithLink` AS SELECT Article.uuid, Article.link\n    FROM Article\n    JOIN feeds f ON Article.feedId = f.id\n    WHERE f.fulltextByDefault = 1 OR Article.bookmarked = 1")
        callback.onPostMigrate(connection)
    }
}
