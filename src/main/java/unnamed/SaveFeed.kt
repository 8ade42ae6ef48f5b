package unnamed

import android.content.Context
import android.util.Log
import com.rometools.modules.mediarss.MediaEntryModule
import com.rometools.modules.mediarss.MediaModule
import com.rometools.rome.feed.synd.SyndEntry
import com.rometools.rome.io.SyndFeedInput
import com.rometools.rome.io.XmlReader
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.java.KoinJavaComponent

/**
 * Fetches one feed, parses it (RSS or Atom) and saves its entries as articles: a new guid is
 * inserted, a known one updates its article. A feed that cannot be fetched or parsed is logged
 * and left as it was, so the other feeds of the sync go on.
 * [firstService] gives the Article DAO, [secondService] the HTTP client.
 */
@Suppress("UNUSED_PARAMETER")
class SaveFeed(
    val feed: Feed,
    val appContext: Context,
    val flags: Int,
    val fullSync: Boolean,
    val startedAt: Instant,
    val firstService: Lazy<*>,
    val secondService: Lazy<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val articleDao = firstService.value as FeedRepository
            val client = secondService.value as OkHttpClient
            val bytes = withContext(Dispatchers.IO) {
                client.newCall(Request.Builder().url(feed.url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + feed.url)
                    response.body!!.bytes()
                }
            }
            val parsed = SyndFeedInput().build(XmlReader(ByteArrayInputStream(bytes)))
            val htmlToText = HtmlToText()
            val articles = ArrayList<Pair<Article, String>>()
            // A guid given twice in one document is saved once, from its first item.
            for (entry in parsed.entries.distinctBy { guidOf(it) }) {
                val guid = guidOf(entry)
                val article = toArticle(entry, guid, articleDao.findArticle(guid, feed.id), htmlToText)
                articles.add(Pair(article, article.description))
            }
            suspendCoroutineUninterceptedOrReturn<Any?> {
                FeedRepository.saveArticles(articleDao, articles, FeedRefreshCoroutine(appContext, null, 0), it)
            }
            KoinJavaComponent.get<FeedSourceDao>(FeedSourceDao::class.java).updateLastSync(feed.id, Clock.System.now())
            Log.d("RssLocalSync", "Saved " + articles.size + " articles of " + feed.url)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("RssLocalSync", "Failed to sync " + feed.url + ": " + e.message, e)
        }
    }

    /** The entry as an article of this feed; [existing] is the saved article of the same guid. */
    fun toArticle(entry: SyndEntry, guid: String, existing: Article?, htmlToText: HtmlToText): Article {
        val title = entry.title ?: ""
        // The body: content (content:encoded, Atom content), else the description or Atom
        // summary, else the MediaRSS description.
        val description = entry.contents.firstOrNull()?.value
            ?: entry.description?.value
            ?: ValueSupplier(28, entry).invoke() as String
        val link = ImageUrls.resolveUrlOrNull(entry.link, feed.url)
        val published = (entry.publishedDate ?: entry.updatedDate)?.time
        val pubDate = published ?: existing?.pubDateV2 ?: startedAt.toEpochMilliseconds()
        val pubInstant = Instant.fromEpochMilliseconds(pubDate)
        return Article(
            uuid = existing?.uuid ?: "",
            guid = guid,
            title = title,
            plainTitle = htmlToText.toPlainText(title),
            imageUrl = imageOf(entry, description, link) ?: existing?.imageUrl,
            enclosureLink = entry.enclosures.firstOrNull()?.url,
            plainSnippet = htmlToText.toPlainText(description).take(200),
            description = description,
            author = entry.author?.takeIf { it.isNotBlank() },
            pubDateV2 = pubDate,
            link = link,
            feedId = feed.id,
            firstSyncedTime = existing?.firstSyncedTime ?: startedAt,
            primarySortTime = existing?.primarySortTime ?: minOf(startedAt, pubInstant),
            categories = ArrayList(entry.categories.mapNotNull { it.name }),
            pinned = existing?.pinned ?: false,
            bookmarked = existing?.bookmarked ?: false,
            isRead = existing?.isRead ?: false,
        )
    }

    /**
     * The lead image: the widest MediaRSS image, else an image enclosure, else the first fit image
     * of the body.
     */
    fun imageOf(entry: SyndEntry, description: String, link: String?): String? {
        val base = feed.url.toString()
        val module = entry.getModule(MediaModule.URI) as MediaEntryModule?
        if (module != null) {
            @Suppress("UNCHECKED_CAST")
            val images = sequence(MediaEntryFlowCoroutine(module, null, 0) as suspend SequenceScope<Any?>.() -> Unit)
                .filterIsInstance<ImageInfo>()
                .filter { ImageUrls.isValidImageUrl(it.url) }
                .toList()
            val widest = images.maxByOrNull { it.width ?: 0 }
            if (widest != null) return ImageUrls.absolutize(widest.url, base)
        }
        val enclosure = entry.enclosures.firstOrNull { it.type?.startsWith("image/") == true && it.url != null }
        if (enclosure != null) return ImageUrls.absolutize(enclosure.url, base)
        return ImageUrls.extractImage(description, link ?: base)
    }

    companion object {
        /** The entry's guid: its id, else its link, else its title. */
        @JvmStatic
        fun guidOf(entry: SyndEntry): String = entry.uri ?: entry.link ?: entry.title ?: ""
    }
}
