package unnamed

/** The articles' repository as BackgroundJobContinuation kind 0 reads it: its Article DAO. */
class ArticleRepository(@JvmField val articleDao: FeedRepository)
