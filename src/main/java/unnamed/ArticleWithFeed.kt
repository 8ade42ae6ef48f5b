package unnamed

import androidx.room.Embedded
import androidx.room.Relation

/** An article with the feed it belongs to. */
data class ArticleWithFeed(
    @Embedded val article: Article,
    @Relation(parentColumn = "feedId", entityColumn = "id") val feed: Feed,
)
