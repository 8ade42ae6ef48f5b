package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The keyword blocklist ("blocked words" setting). */
object ArticleBlocklist {
    /**
     * Hides (deletes) the articles whose title, snippet, description, author, categories or stored
     * body (gzip'd under [bodies]) contain one of [words], ignoring case (BackgroundJobContinuation
     * kind 0).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun hide(articles: FeedRepository, words: Set<String>, bodies: File) {
        val body = BackgroundJobContinuation(LinkedHashSet(words), ArticleRepository(articles), bodies, null, 0.toByte())
            as suspend CoroutineScope.() -> Any?
        withContext(Dispatchers.IO) { body() }
    }
}
