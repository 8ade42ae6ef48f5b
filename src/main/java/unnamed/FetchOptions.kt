package unnamed

/**
 * A source's fetch options, as FeedContentComposable case 18 shows them and FetchOptionCallback
 * changes them: the source's platform ("mastodon" adds the last three), full articles by default,
 * enabled, and the Mastodon filters (no replies, a link, an image).
 */
data class FetchOptions(
    @JvmField val platform: String,
    @JvmField val fetchFullArticles: Boolean,
    @JvmField val sourceEnabled: Boolean,
    @JvmField val excludeReplies: Boolean,
    @JvmField val requireLink: Boolean,
    @JvmField val requireImage: Boolean,
)
