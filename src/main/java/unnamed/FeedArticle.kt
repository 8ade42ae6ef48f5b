package unnamed

/**
 * The article of a card (FeedItemContent kind 0): the row's article with its feed, as the Feed
 * tab's list hands it over, and the row's open action (ArticleListItemContent's), which the card's
 * open button runs (ErrorReport kind 5).
 */
class FeedArticle(@JvmField val item: ArticleWithFeed, @JvmField val open: () -> Unit) {
    @JvmField
    val imageUrl: String = item.article.imageUrl ?: ""

    @JvmField
    val title: String = item.article.title

    /** The feed the article came from. */
    @JvmField
    val source: Feed = item.feed
}
