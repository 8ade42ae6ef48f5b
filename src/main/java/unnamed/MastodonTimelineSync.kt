package unnamed

import android.content.Context
import android.util.Log
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The refresh of a Mastodon home timeline feed (sourceType "mastodon", url https://host/@user):
 * reads the timeline with the account's token (from the sign-in's store) and saves its posts as articles through
 * [MastodonFeedParser], which applies the feed's reply, link and media filters.
 */
class MastodonTimelineSync(
    val feed: Feed,
    val appContext: Context,
    val startedAt: Instant,
    val articleService: Lazy<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val articleDao = articleService.value as FeedRepository
            val host = feed.url.authority
            val username = feed.url.path.removePrefix("/@")
            val store = KoinJavaComponent.get<MastodonAccountSetup>(MastodonAccountSetup::class.java).prefs
            val token = store.prefs().getString(PrefStore.tokenKey(host, username), null)
                ?: throw IllegalStateException("No token for $username@$host")
            val client = MastodonClient()
            val statuses = withContext(Dispatchers.IO) { client.homeTimeline(host, token) }
            val articles = MastodonFeedParser.parseItems(statuses, feed, startedAt, ArticleRepository(articleDao))
            suspendCoroutineUninterceptedOrReturn<Any?> {
                FeedRepository.saveArticles(articleDao, articles, FeedRefreshCoroutine(appContext, null, 0), it)
            }
            KoinJavaComponent.get<FeedSourceDao>(FeedSourceDao::class.java).updateLastSync(feed.id, Clock.System.now())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("MastodonSync", "Failed to sync " + feed.url + ": " + e.message, e)
        }
    }
}
