package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * The articles' repository over the Article DAO, as BackgroundJobContinuation kind 0 reads it and
 * as the timeline parser looks articles up.
 */
class ArticleRepository(@JvmField val articleDao: FeedRepository) {
    val dispatcher = Dispatchers.IO

    suspend fun find(guid: String, feedId: Long): Article? = articleDao.findArticle(guid, feedId)
}
