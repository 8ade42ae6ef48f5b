/*
 * Declares the Room row for one article, its link to its Feed and indexes that match lookups by
 * feed and guid, such as ArticleRepository.find, and by uuid and link.
 */
package unnamed

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlin.time.Instant

/**
 * An article of a feed (table Article), keyed by a text uuid. Deleting its feed deletes it.
 */
@Entity(
    foreignKeys = [ForeignKey(entity = Feed::class, parentColumns = ["id"], childColumns = ["feedId"], onDelete = ForeignKey.CASCADE)],
    indices = [
        Index(value = ["feedId", "uuid"], unique = true),
        Index(value = ["feedId", "guid"]),
        Index(value = ["uuid", "link"]),
        Index(value = ["feedId"]),
    ],
)
/**
 * The 18 properties map to 18 columns in this order; ArticleWriter binds the two Instants as
 * longs, categories as JSON text and each Boolean as 0 or 1.
 */
data class Article(
    @PrimaryKey val uuid: String,
    val guid: String,
    val title: String,
    val plainTitle: String,
    val imageUrl: String?,
    val enclosureLink: String?,
    val plainSnippet: String,
    val description: String,
    val author: String?,
    val pubDateV2: Long,
    val link: String?,
    val feedId: Long,
    val firstSyncedTime: Instant,
    val primarySortTime: Instant,
    val categories: ArrayList<String>,
    val pinned: Boolean,
    val bookmarked: Boolean,
    val isRead: Boolean,
)
