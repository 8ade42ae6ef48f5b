package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The Miniflux REST client (API v1, X-Auth-Token): the user (/me), the feeds, and entry changes.
 * SyncCoroutine calls it ApiClient.
 */
class MinifluxClient(@JvmField val httpClient: OkHttpClient) {
    @JvmField val parser: Json = Json { ignoreUnknownKeys = true }
    @JvmField val contentType: MediaType = "application/json; charset=utf-8".toMediaType()

    /** The user the token belongs to (MinifluxRequest mode 0). */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkConnection(serverUrl: String, apiToken: String): Result<MinifluxUser> =
        withContext(Dispatchers.IO, MinifluxRequest(this, serverUrl, apiToken, null, 0) as suspend CoroutineScope.() -> Result<MinifluxUser>)

    /** The account's feeds (MinifluxRequest mode 1). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchFeeds(serverUrl: String, apiToken: String): Result<List<MinifluxFeed>> =
        withContext(Dispatchers.IO, MinifluxRequest(this, serverUrl, apiToken, null, 1) as suspend CoroutineScope.() -> Result<List<MinifluxFeed>>)

    /** Sets the status ("read" or "unread") of the entries in one request (SyncCoroutine case 2). */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateEntries(serverUrl: String, apiToken: String, entryIds: List<Long>, status: String): Result<Unit> =
        withContext(Dispatchers.IO, SyncCoroutine(entryIds, this, serverUrl, status, apiToken, null, 2) as suspend CoroutineScope.() -> Result<Unit>)

    /** Flips the entry's bookmark (starred) flag. */
    suspend fun toggleBookmark(serverUrl: String, apiToken: String, entryId: Long): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder()
                .url(normalizeUrl(serverUrl) + "/entries/$entryId/bookmark")
                .header("X-Auth-Token", apiToken.trim())
                .put(ByteArray(0).toRequestBody(null))
                .build()
            httpClient.newCall(request).execute().use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}: ${it.message}")
            }
        }
    }

    /** The account's latest entries, newest first (GET /entries). */
    suspend fun fetchEntries(serverUrl: String, apiToken: String, limit: Int): Result<List<MinifluxEntry>> = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder()
                .url(normalizeUrl(serverUrl) + "/entries?limit=$limit&order=published_at&direction=desc")
                .header("X-Auth-Token", apiToken.trim())
                .get()
                .build()
            httpClient.newCall(request).execute().use {
                if (!it.isSuccessful) throw IOException("HTTP ${it.code}: ${it.message}")
                parser.decodeFromString(MinifluxEntries.serializer(), it.body!!.string()).entries
            }
        }
    }

    companion object {
        /** The API base URL for the server URL as the user typed it: no trailing slash, ending in /v1. */
        @JvmStatic
        fun normalizeUrl(serverUrl: String): String {
            val root = serverUrl.trim().trimEnd('/')
            return if (root.endsWith("/v1")) root else "$root/v1"
        }
    }
}

/** The user of a Miniflux token (GET /me). */
@Serializable(with = MinifluxUserSerializer::class)
class MinifluxUser(
    @JvmField val id: Long = 0,
    @JvmField val username: String? = null,
    @JvmField val isAdmin: Boolean = false,
) {
    /** As the serializer builds it: [seen] tells which fields were read (the others keep their defaults). */
    @Suppress("UNUSED_PARAMETER")
    constructor(seen: Int, id: Long, username: String?, isAdmin: Boolean) : this(id, username, isAdmin)

    companion object
}

/** A feed of the Miniflux account (GET /feeds). */
@Serializable
data class MinifluxFeed(
    val id: Long,
    val title: String = "",
    @SerialName("feed_url") val feedUrl: String,
    @SerialName("site_url") val siteUrl: String = "",
    val category: MinifluxCategory? = null,
)

@Serializable
data class MinifluxCategory(val id: Long = 0, val title: String = "")

/** The answer of GET /entries. */
@Serializable
class MinifluxEntries(val entries: List<MinifluxEntry> = emptyList())

/** An entry of a feed of the account, with the fields its article takes. */
@Serializable
class MinifluxEntry(
    val id: Long,
    @SerialName("feed_id") val feedId: Long,
    val status: String = "unread",
    val title: String = "",
    val url: String = "",
    val content: String = "",
    val author: String = "",
    @SerialName("published_at") val publishedAt: String = "",
    val starred: Boolean = false,
)

/** The body of PUT /entries. */
@Serializable
data class ItemsBody(@SerialName("entry_ids") val entryIds: List<Long>, val status: String)
