package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The Nextcloud News REST client. A server URL as the user typed it has several candidate API
 * base URLs (with or without index.php, API v1-3 or v1-2); the first one that answers is
 * remembered per server URL in [workingUrls] and tried first from then on.
 */
class ServerRegistry(@JvmField val client: OkHttpClient) {
    @JvmField val workingUrls = ConcurrentHashMap<String, String>()
    @JvmField val contentType: MediaType = "application/json; charset=utf-8".toMediaType()

    /** The API base URLs to try for the server URL, the remembered one first. */
    fun candidateUrls(server: String): ArrayList<String> {
        val root = server.trim().trimEnd('/')
        val candidates = LinkedHashSet<String>()
        workingUrls[server]?.let { candidates += it }
        if (root.contains("/apps/news/api")) {
            candidates += root
        } else {
            for (version in listOf("v1-3", "v1-2")) {
                candidates += "$root/apps/news/api/$version"
                candidates += "$root/index.php/apps/news/api/$version"
            }
        }
        return ArrayList(candidates)
    }

    /** GET with the Authorization header; the parsed body, or a raw failure (see [RawResults]). */
    fun request(url: String, credentials: String, parser: (String) -> Any?): Any? = try {
        client.newCall(Request.Builder().url(url).header("Authorization", credentials).build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}: ${it.message}")
            parser(it.body!!.string())
        }
    } catch (e: Exception) {
        RawResults.failure(e)
    }

    /**
     * Tries the candidate base URLs of the server with the login (SuspendTaskLambda kind 3); on
     * success the info names the account as the accounts list does (user@host).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun testConnection(serverUrl: String, username: String, password: String): Result<ConnectionInfo> {
        val probe = SuspendTaskLambda(this, serverUrl.trim(), username.trim(), password, null, 3)
        return withContext(Dispatchers.IO, probe as suspend CoroutineScope.() -> Result<Any?>)
            .map { ConnectionInfo(NextcloudAccount("", serverUrl.trim(), username.trim(), password).accountName) }
    }

    suspend fun getFolders(serverUrl: String, username: String, password: String): Result<List<NewsFolder>> =
        get(serverUrl, "folders", username, password) { json.decodeFromString<NewsFolders>(it).folders }

    suspend fun getFeeds(serverUrl: String, username: String, password: String): Result<List<NewsFeed>> =
        get(serverUrl, "feeds", username, password) { json.decodeFromString<NewsFeeds>(it).feeds }

    /** The newest [batchSize] items of all feeds; read ones too when [getRead]. */
    suspend fun getItems(serverUrl: String, username: String, password: String, batchSize: Int, getRead: Boolean): Result<List<NewsItem>> =
        get(serverUrl, "items?batchSize=$batchSize&offset=0&type=3&id=0&getRead=$getRead", username, password) {
            json.decodeFromString<NewsItems>(it).items
        }

    /** An item action such as "items/read/multiple" with its JSON body: POST, then PUT where POST is not allowed. */
    @Suppress("UNCHECKED_CAST")
    suspend fun itemAction(serverUrl: String, username: String, password: String, path: String, body: String): Result<Unit> =
        withContext(Dispatchers.IO, NewsItemRequest(this, serverUrl, path, username, password, body, null, 1) as suspend CoroutineScope.() -> Result<Unit>)

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> get(serverUrl: String, path: String, username: String, password: String, parser: (String) -> T): Result<T> =
        withContext(Dispatchers.IO, NewsItemRequest(this, serverUrl, path, username, password, parser, null, 0) as suspend CoroutineScope.() -> Result<T>)

    companion object {
        @JvmField val json = Json { ignoreUnknownKeys = true }
    }
}

@Serializable class NewsFolders(val folders: List<NewsFolder> = emptyList())
@Serializable class NewsFeeds(val feeds: List<NewsFeed> = emptyList())
@Serializable class NewsItems(val items: List<NewsItem> = emptyList())

@Serializable data class NewsFolder(val id: Long, val name: String = "")

@Serializable
data class NewsFeed(
    val id: Long,
    val url: String = "",
    val title: String = "",
    val faviconLink: String? = null,
    val folderId: Long? = null,
)

/** An item of the news API, under the names the sync code reads ([url] is the enclosure link, [baseUrl] the item's own). */
@Serializable
data class NewsItem(
    @JvmField val id: Long,
    @JvmField val feedId: Long,
    @JvmField val title: String? = null,
    @JvmField @SerialName("body") val content: String? = null,
    @JvmField @SerialName("enclosureLink") val url: String? = null,
    @JvmField @SerialName("enclosureMime") val mimeType: String? = null,
    @JvmField @SerialName("url") val baseUrl: String? = null,
    @JvmField @SerialName("author") val detail: String? = null,
    @JvmField @SerialName("pubDate") val publishedSeconds: Long = 0,
    @JvmField @SerialName("starred") val marked: Boolean = false,
    @JvmField val unread: Boolean = true,
)

/**
 * Reads a test-connection answer: kind 0 /version, 1 /status, 13 /feeds, 3 /user. Gives the text
 * shown on success; an answer of another shape throws.
 */
class ConnectionProbe(private val username: String?, private val kind: Byte) : (String) -> Any? {
    constructor(registry: ServerRegistry, username: String, kind: Byte) : this(username, kind)
    constructor(registry: ServerRegistry, kind: Byte) : this(null, kind)

    override fun invoke(body: String): Any? {
        val fields = ServerRegistry.json.parseToJsonElement(body).jsonObject
        return when (kind.toInt()) {
            0, 1 -> "Nextcloud News ${fields.getValue("version").jsonPrimitive.content}"
            13 -> "${ServerRegistry.json.decodeFromString<NewsFeeds>(body).feeds.size} feeds for $username"
            else -> fields.getValue("displayName").jsonPrimitive.content
        }
    }
}
