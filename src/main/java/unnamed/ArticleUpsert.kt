package unnamed

/** The two halves of the Article upsert: insert, and update where the insert conflicts. */
class ArticleUpsert(
    @JvmField val inserter: ArticleWriter,
    @JvmField val updater: ArticleInserter,
)
