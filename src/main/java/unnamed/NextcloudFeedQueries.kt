/*
 * Reads and writes the Feeds table straight through prepared statements that performSuspending
 * runs on the database. getAllFeeds maps each row into a Feed by column position, turning integer
 * flags into booleans (nonzero is true) and URL and time columns through Converters. updateFeed
 * binds seven fields plus the id into one UPDATE, and both close their statement in finally.
 */
package unnamed

import androidx.room.util.performSuspending
import com.eltato.feeder.data.db.Converters

/** Every feed, as the account sync matches them by URL or title. */
suspend fun FeedSourceDao.getAllFeeds(): List<Feed> = performSuspending(database, true, false) { connection ->
    val stmt = connection.prepare(
        "SELECT `id`,`title`,`description`,`url`,`feedImage`,`lastSync`,`alternateId`,`fullTextByDefault`,`tag`,`currentlySyncing`,`isEnabled`,`sourceType`,`requireLink`,`requireImage`,`excludeReplies` FROM Feeds"
    )
    try {
        val result = ArrayList<Feed>()
        // step() returns false once the rows run out, so an empty table gives an empty list.
        while (stmt.step()) {
            // Indexes follow the SELECT's column order (sourceType is 11), so changing the query
            // means shifting these positions.
            result.add(
                Feed(
                    stmt.getLong(0), stmt.getText(1), stmt.getText(2),
                    Converters.toUrl(stmt.getText(3))!!, Converters.toUrl(stmt.getText(4))!!,
                    Converters.fromLong(stmt.getLong(5))!!,
                    stmt.getLong(6) != 0L, stmt.getLong(7) != 0L, stmt.getText(8), stmt.getLong(9) != 0L,
                    stmt.getLong(10) != 0L, stmt.getText(11), stmt.getLong(12) != 0L, stmt.getLong(13) != 0L,
                    stmt.getLong(14) != 0L,
                )
            )
        }
        result
    } finally {
        stmt.close()
    }
}

/** Writes the feed's row (by id). [isNew] is the repository's save flag; an update passes false. */
@Suppress("UNUSED_PARAMETER")
suspend fun FeedSourceDao.updateFeed(feed: Feed, isNew: Boolean): Unit = performSuspending(database, false, true) { connection ->
    val stmt = connection.prepare(
        "UPDATE Feeds SET title = ?, description = ?, url = ?, feedImage = ?, tag = ?, isEnabled = ?, sourceType = ? WHERE id = ?"
    )
    // Bind positions are 1-based in the order of the question marks, with the id last for the
    // WHERE.
    try {
        stmt.bindText(1, feed.title)
        stmt.bindText(2, feed.description)
        stmt.bindText(3, Converters.fromUrl(feed.url)!!)
        stmt.bindText(4, Converters.fromUrl(feed.feedImage)!!)
        stmt.bindText(5, feed.tag)
        // isEnabled is stored as 1 or 0.
        stmt.bindLong(6, if (feed.isEnabled) 1L else 0L)
        stmt.bindText(7, feed.sourceType)
        stmt.bindLong(8, feed.id)
        // One step runs the UPDATE; an id that matches no row changes nothing and raises no error.
        stmt.step()
    } finally {
        stmt.close()
    }
    Unit
}
