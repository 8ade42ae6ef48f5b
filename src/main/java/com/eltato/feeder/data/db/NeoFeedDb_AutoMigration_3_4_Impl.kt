/*
 * Migrates the database from version 3 to 4 by creating the Article table and its indexes, then
 * calling the spec's post-migrate hook. The table and indexes must exist before onPostMigrate
 * runs, so that hook works against the version 4 schema. Every Article row points at a Feeds row
 * through feedId.
 */
package com.eltato.feeder.data.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NeoFeedDb_AutoMigration_3_4_Impl : Migration(3, 4) {
    /**
     * The spec object whose onPostMigrate is called once the schema statements finish.
     */
    private val callback: AutoMigrationSpec = NeoFeedDb.MigrationMoveToArticle()

    override fun migrate(connection: SQLiteConnection) {
        // ON DELETE CASCADE removes a feed's Article rows when that feed is deleted; IF NOT EXISTS
        // lets the statement succeed when the table is already present.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`uuid` TEXT NOT NULL, `guid` TEXT NOT NULL, `title` TEXT NOT NULL, `plainTitle` TEXT NOT NULL, `imageUrl` TEXT, `enclosureLink` TEXT, `plainSnippet` TEXT NOT NULL, `description` TEXT NOT NULL, `author` TEXT, `pubDate` TEXT, `link` TEXT, `feedId` INTEGER NOT NULL, `firstSyncedTime` INTEGER NOT NULL, `primarySortTime` INTEGER NOT NULL, `categories` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`feedId`) REFERENCES `Feeds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Unique on the (feedId, uuid) pair, so a second row with the same pair is rejected on
        // insert.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Article_feedId_uuid` ON `Article` (`feedId`, `uuid`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Article_feedId_guid` ON `Article` (`feedId`, `guid`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Article_uuid_link` ON `Article` (`uuid`, `link`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Article_feedId` ON `Article` (`feedId`)")
        // Runs last, after every table and index above exists.
        callback.onPostMigrate(connection)
    }
}
