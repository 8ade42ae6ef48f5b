/*
 * Upgrades a version 8 database to version 9 by adding the pending_sync_actions table; IF NOT
 * EXISTS leaves an existing table as it is, and the statement is the same one createAllTables
 * runs.
 */
package com.eltato.feeder.data.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class NeoFeedDb_AutoMigration_8_9_Impl : Migration(8, 9) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_sync_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountName` TEXT NOT NULL, `actionType` TEXT NOT NULL, `minifluxEntryId` INTEGER NOT NULL)")
    }
}
