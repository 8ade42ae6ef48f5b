package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * A write over a time cut-off, [cutoffMs] (TimeoutAction kind 1): block 29 deletes the articles
 * published before it, save the bookmarked ones (the full-text view keeps them too).
 */
class QueryBlock(private val block: Int, private val cutoffMs: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("DELETE FROM Article WHERE pubDateV2 < ? AND bookmarked = 0").use {
            it.bindLong(1, cutoffMs)
            it.step()
        }
    }
}
