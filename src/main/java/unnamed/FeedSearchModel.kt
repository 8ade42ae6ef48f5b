package unnamed

import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.toList
import org.koin.java.KoinJavaComponent

/**
 * The Add-feed screen's model: searches a typed address for feeds and adds the one chosen.
 */
class FeedSearchModel(
    @JvmField val feedFinder: FeedFinder,
    private val repository: FeedRepository2,
) {
    /** A feed found at [url], with the title it gives. */
    data class Found(val url: URL, val title: String)

    /** The outcome of a search: the feeds found, or the message id of what went wrong. */
    data class Outcome(val found: List<Found>, val errorRes: Int)

    /**
     * The addresses to try for a typed page: the page itself first, then each alternate feed it
     * links (BackgroundJobContinuation kind 10).
     */
    @Suppress("UNCHECKED_CAST")
    fun candidates(url: URL): Flow<URL> =
        flow(BackgroundJobContinuation(url, this, null, 10.toByte()) as suspend kotlinx.coroutines.flow.FlowCollector<URL>.() -> Unit)

    /** Searches the typed text: an empty text or one where no feed is found gives a message. */
    suspend fun search(text: String): Outcome {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return Outcome(emptyList(), com.eltato.neofeed.R.string.feed_url_empty)
        val url = try {
            URL(if (trimmed.contains("://")) trimmed else "https://$trimmed")
        } catch (e: MalformedURLException) {
            return Outcome(emptyList(), com.eltato.neofeed.R.string.not_a_valid_url)
        }
        val found = candidates(url)
            .mapNotNull { candidate -> feedFinder.feedTitle(candidate)?.let { Found(candidate, it) } }
            .flowOn(Dispatchers.IO)
            .toList()
            .distinctBy { it.url.toString() }
        return Outcome(found, if (found.isEmpty()) com.eltato.neofeed.R.string.no_feeds_found else 0)
    }

    /** Adds the feed found (refreshed at once); returns its id. */
    suspend fun add(found: Found): Long {
        val feed = Feed(title = found.title.ifBlank { found.url.host ?: found.url.toString() }, url = found.url)
        return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
            FeedRepository2.addFeed(repository, feed, it)
        } as Long
    }

    companion object {
        /** The model over the app's Koin singles. */
        @JvmStatic
        fun fromApp(): FeedSearchModel = FeedSearchModel(
            FeedFinder(KoinJavaComponent.get(okhttp3.OkHttpClient::class.java)),
            KoinJavaComponent.get(FeedRepository2::class.java),
        )
    }
}
