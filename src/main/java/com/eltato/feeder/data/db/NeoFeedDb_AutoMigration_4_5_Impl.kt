/*
 * Migrates version 4 to 5 by dropping the FeedArticle table and creating the ArticleIdWithLink
 * view. The spec's post-migrate hook runs after both statements.
 */
package com.eltato.feeder.data.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class NeoFeedDb_AutoMigration_4_5_Impl : Migration(4, 5) {
    private val callback: AutoMigrationSpec = NeoFeedDb.MigrationRemoveFeedArticle()

    override fun migrate(connection: SQLiteConnection) {
        // There is no IF EXISTS, so this statement fails if FeedArticle is absent.
        connection.execSQL("DROP TABLE `FeedArticle`")
        // The view lists uuid and link only for articles whose feed has fulltextByDefault = 1 or
        // that are bookmarked.
        connection.execSQL("CREATE VIEW `ArticleIdWithLink` AS SELECT Article.uuid, Article.link\n    FROM Article\n    JOIN feeds f ON Article.feedId = f.id\n    WHERE f.fulltextByDefault = 1 OR Article.bookmarked = 1")
        callback.onPostMigrate(connection)
    }
}
