package unnamed

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** A bookmarks file: the bookmarked articles, each with its feed's address. */
@Serializable
class RssRoot(val bookmarks: List<Bookmark>)

/** One bookmarked article of a bookmarks file; [xmlUrl] is the address of its feed. */
@Serializable
class Bookmark(
    val xmlUrl: String,
    val uuid: String,
    val guid: String,
    val title: String,
    val plainTitle: String = title,
    val imageUrl: String? = null,
    val enclosureLink: String? = null,
    val plainSnippet: String = "",
    val description: String = "",
    val author: String? = null,
    val pubDate: Long = 0,
    val link: String? = null,
    val firstSyncedTime: Long = 0,
    val primarySortTime: Long = 0,
    val categories: List<String> = emptyList(),
    val pinned: Boolean = false,
) {
    /** The article of the feed [feedId], bookmarked. */
    fun toArticle(feedId: Long): Article = Article(
        uuid, guid, title, plainTitle, imageUrl, enclosureLink, plainSnippet, description, author, pubDate, link,
        feedId, Instant.fromEpochMilliseconds(firstSyncedTime), Instant.fromEpochMilliseconds(primarySortTime),
        ArrayList(categories), pinned, true, false,
    )

    companion object {
        fun of(article: Article, feed: Feed) = Bookmark(
            feed.url.toString(), article.uuid, article.guid, article.title, article.plainTitle, article.imageUrl,
            article.enclosureLink, article.plainSnippet, article.description, article.author, article.pubDateV2,
            article.link, article.firstSyncedTime.toEpochMilliseconds(), article.primarySortTime.toEpochMilliseconds(),
            article.categories, article.pinned,
        )
    }
}
