/*
 * Runs runPendingSync on the IO dispatcher, then fetches folders, feeds and items from the
 * account's server. Each remote feed is matched to a local feed or inserted, filling a map from
 * remote feed id to local id. Item conversion relies on that map, so feeds must be processed
 * first. Converted items are saved in one call, and the outcome is a WorkResult, with cancellation
 * rethrown.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Clock

/**
 * Syncs folders, feeds and items of a Nextcloud News account into the local feed and article stores.
 */
class NextcloudNewsSource(
    private val parent: NextcloudNewsSync,
    private val context: Context
) : suspend (CoroutineScope) -> WorkResult {
    /** The sync, run as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope): WorkResult = sync()

    suspend fun sync(): WorkResult {
        val config = parent.account
        val client = parent.api
        val feedStore = parent.feedStore
        val articleStore = parent.articleStore
        try {
            withContext(Dispatchers.IO) {
                runPendingSync(parent)
            }
            // A failed folder request yields an empty map, so every feed gets folder name "".
            val folderIdToName = (client.getFolders(
                config.serverUrl,
                config.username,
                config.password
            ).getOrNull().orEmpty()).associate {
                it.id to it.name
            }
            // getOrThrow sends a failed feed request to the catch below.
            val remoteFeeds = client.getFeeds(config.serverUrl, config.username, config.password).getOrThrow()
            val existingFeeds = feedStore.getAllFeeds()
            val feedIdToRoomId = mutableMapOf<Long, Long>()
            remoteFeeds.forEach { feed ->
                val folderName = feed.folderId?.let { folderIdToName.get(it) } ?: ""
                // Feeds in excluded folders are not synced
                if (config.excludedFolders.contains(folderName)) {
                    return@forEach
                }
                // A feed without a URL gets a key built from the server URL and its remote id, so
                // it matches the same local feed on later runs.
                val feedUrl = if (feed.url.isBlank()) {
                    "${config.serverUrl}#nextcloud_feed_${feed.id}"
                } else {
                    feed.url
                }.let { ImageUrls.toUrl(it) }
                // Matching tries the URL first, then the title among nextcloud_news feeds not
                // already claimed earlier in this loop, so two remote feeds never share one local
                // feed through the title match.
                val existingFeed = existingFeeds.find { it.url == feedUrl }
                    ?: existingFeeds.find { it.sourceType == "nextcloud_news" && it.title == feed.title && it.id !in feedIdToRoomId.values }
                val roomId = if (existingFeed != null) {
                    // The local enabled flag is kept, and the stored image is replaced only when a
                    // favicon link exists.
                    val favorite = existingFeed.isEnabled
                    feedStore.updateFeed(
                        existingFeed.copy(
                            title = feed.title,
                            feedImage = feed.faviconLink?.let { ImageUrls.toUrlOrEmpty(it) } ?: existingFeed.feedImage,
                            tag = folderName,
                            isEnabled = favorite
                        ),
                        false
                    )
                    existingFeed.id
                } else {
                    feedStore.insert(
                        Feed(
                            title = feed.title,
                            description = "Nextcloud News feed",
                            url = feedUrl,
                            feedImage = feed.faviconLink?.let { ImageUrls.toUrlOrEmpty(it) } ?: ImageUrls.toUrlOrEmpty(""),
                            tag = folderName,
                            sourceType = "nextcloud_news"
                        )
                    )
                }
                // Excluded feeds never reach this line, so their items are dropped later.
                feedIdToRoomId[feed.id] = roomId
            }
            val remoteItems = client.getItems(
                config.serverUrl,
                config.username,
                config.password,
                200,
                true
            ).getOrThrow()
            Log.d("NextcloudNewsSource", "Fetched ${remoteItems.size} items from Nextcloud News")
            // One timestamp is shared by every item in this run.
            val now = Clock.System.now()
            val parser = HtmlToText()
            val backlogPosts = remoteItems.mapNotNull { item ->
                val feedRoomId = feedIdToRoomId.get(item.feedId) ?: return@mapNotNull null
                // The existing article is looked up per item so toArticle can merge with it.
                val existingArticle = withContext(Dispatchers.IO) {
                    articleStore.findArticle(item.id.toString(), feedRoomId)
                }
                // The raw content travels with the article, as "" when the item has none.
                Pair(
                    NextcloudNewsSync.toArticle(item, feedRoomId, existingArticle, now, parser),
                    item.content ?: ""
                )
            }
            // Calls the suspending saveArticles by handing it the current continuation directly.
            suspendCoroutineUninterceptedOrReturn {
                FeedRepository.saveArticles(articleStore, backlogPosts, FeedRefreshCoroutine(context, null, 0), it)
            }
            // The count is the number of converted items, whether they were new or already stored.
            return WorkResult(
                backlogPosts.size,
                4,
                null,
                true
            )
        } catch (it: CancellationException) {
            // Rethrown so cancellation stops the caller instead of being reported as a failed
            // sync.
            throw it
        } catch (it: Exception) {
            // Any other exception, including a getOrThrow failure, ends here with a count of 0 and the
            // failure flag false.
            Log.e("NextcloudNewsSource", "Error syncing Nextcloud News: ${it.message}", it)
            return WorkResult(
                0,
                2,
                it.message,
                false
            )
        }
    }
}
