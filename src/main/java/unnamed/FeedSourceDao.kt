package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.eltato.feeder.data.db.Converters

/**
 * The Feeds DAO (generated implementation).
 */
class FeedSourceDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val converters: Converters = Converters()

    private val __insertAdapterOfFeed: EntityInsertAdapter<Feed> = object : EntityInsertAdapter<Feed>() {
        protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `Feeds` (`id`,`title`,`description`,`url`,`feedImage`,`lastSync`,`alternateId`,`fullTextByDefault`,`tag`,`currentlySyncing`,`isEnabled`,`sourceType`,`requireLink`,`requireImage`,`excludeReplies`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: Feed) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.title)
            statement.bindText(3, entity.description)
            statement.bindText(4, Converters.fromUrl(entity.url)!!)
            statement.bindText(5, Converters.fromUrl(entity.feedImage)!!)
            statement.bindLong(6, Converters.toLong(entity.lastSync)!!)
            statement.bindLong(7, if (entity.alternateId) 1L else 0L)
            statement.bindLong(8, if (entity.fullTextByDefault) 1L else 0L)
            statement.bindText(9, entity.tag)
            statement.bindLong(10, if (entity.currentlySyncing) 1L else 0L)
            statement.bindLong(11, if (entity.isEnabled) 1L else 0L)
            statement.bindText(12, entity.sourceType)
            statement.bindLong(13, if (entity.requireLink) 1L else 0L)
            statement.bindLong(14, if (entity.requireImage) 1L else 0L)
            statement.bindLong(15, if (entity.excludeReplies) 1L else 0L)
        }
    }

    /** Inserts the feed and returns its new id. */
    suspend fun insert(feed: Feed): Long = performSuspending(database, false, true) { _connection ->
        __insertAdapterOfFeed.insertAndReturnId(_connection, feed)
    }

    /**
     * The feeds whose comma-separated tag list matches the LIKE pattern, e.g. "%,news,%".
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadFeedsByTag(searchStringFromTagWOSpaces: String): List<Feed> =
        performSuspending(database, true, false, CapturingFunction(searchStringFromTagWOSpaces, this, 22.toByte()) as (SQLiteConnection) -> List<Feed>)
}
