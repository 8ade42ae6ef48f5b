package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.net.URL
import kotlin.time.Instant

/**
 * A feed source (table Feeds). sourceType tells where its articles come from: "rss" for a feed
 * the app fetches itself, or the account it belongs to ("nextcloud_news", "miniflux",
 * "mastodon"); the require and exclude flags filter a Mastodon timeline.
 */
@Entity(tableName = "Feeds")
data class Feed(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String = "",
    val description: String = "",
    val url: URL = URL("http://"),
    val feedImage: URL = URL("http://"),
    val lastSync: Instant = Instant.fromEpochMilliseconds(0),
    val alternateId: Boolean = false,
    val fullTextByDefault: Boolean = false,
    val tag: String = "",
    val currentlySyncing: Boolean = false,
    val isEnabled: Boolean = true,
    @ColumnInfo(defaultValue = "rss") val sourceType: String = "rss",
    @ColumnInfo(defaultValue = "0") val requireLink: Boolean = false,
    @ColumnInfo(defaultValue = "0") val requireImage: Boolean = false,
    @ColumnInfo(defaultValue = "0") val excludeReplies: Boolean = false,
)
