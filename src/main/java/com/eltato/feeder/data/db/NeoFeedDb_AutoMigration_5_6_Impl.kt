/*
 * Migrates version 5 to 6 by adding the integer pubDateV2 column to Article, then calling the
 * spec's post-migrate hook. The view that reads Article is dropped before the change and recreated
 * after it with the same definition.
 */
package com.eltato.feeder.data.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NeoFeedDb_AutoMigration_5_6_Impl : Migration(5, 6) {
    private val callback: AutoMigrationSpec = NeoFeedDb.ReplaceThreetenInstances()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW ArticleIdWithLink")
        // SQLite needs a non-null default to add a NOT NULL column, so every existing row gets
        // pubDateV2 = 0.
        connection.execSQL("ALTER TABLE `Article` ADD COLUMN `pubDateV2` INTEGER NOT NULL DEFAULT 0")
        // Same definition as before the drop, now built over the altered table.
        connection.execSQL("CREATE VIEW `ArticleIdWithLink` AS SELECT Article.uuid, Article.link\n    FROM Article\n    JOIN feeds f ON Article.feedId = f.id\n    WHERE f.fulltextByDefault = 1 OR Article.bookmarked = 1")
        callback.onPostMigrate(connection)
    }
}
