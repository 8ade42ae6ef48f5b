/*
 * Serves the News API from in-memory folders, feeds and items on a random localhost port; each
 * request is checked for the path prefix and for Basic auth before it is routed, and it is closed
 * afterward.
 */
package stubs.nextcloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for a Nextcloud News server (API v1-3 under [apiPath]) on this machine: folders,
 * feeds and items held in memory, read/unread/star/unstar actions applied to the items (PUT only,
 * as the server does: POST gets 405), Basic auth checked on every call (401 otherwise).
 * [url] is the server address a user would type.
 */
class NextcloudNewsStub(
    private val user: String,
    private val password: String,
    private val apiPath: String = "/index.php/apps/news/api/v1-3",
) : AutoCloseable {
    data class Folder(val id: Long, val name: String)
    data class Feed(val id: Long, val url: String, val title: String, val folderId: Long?)
    data class Item(
        val id: Long, val feedId: Long, val title: String, val body: String, val url: String,
        val pubDate: Long, var unread: Boolean = true, var starred: Boolean = false,
    )

    val folders = CopyOnWriteArrayList<Folder>()
    val feeds = CopyOnWriteArrayList<Feed>()
    val items = CopyOnWriteArrayList<Item>()

    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        start()
    }

    val url: String get() = "http://localhost:${server.address.port}"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (!path.startsWith("$apiPath/")) return exchange.reply(404, "{}")
        val expected = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
        if (exchange.requestHeaders.getFirst("Authorization") != expected) return exchange.reply(401, "{\"message\":\"Unauthorized\"}")
        val route = path.removePrefix("$apiPath/")
        val method = exchange.requestMethod
        val action = Regex("items/(read|unread|star|unstar)/multiple").matchEntire(route)
        when {
            action != null -> {
                if (method != "PUT") return exchange.reply(405, "{}")
                val body = exchange.requestBody.readBytes().decodeToString()
                val ids = Regex("\"itemIds\"\\s*:\\s*\\[([^\\]]*)]").find(body)?.groupValues?.get(1)
                    ?.split(",")?.mapNotNull { it.trim().toLongOrNull() }.orEmpty()
                items.filter { it.id in ids }.forEach {
                    when (action.groupValues[1]) {
                        "read" -> it.unread = false
                        "unread" -> it.unread = true
                        "star" -> it.starred = true
                        else -> it.starred = false
                    }
                }
                exchange.reply(200, "{}")
            }
            method != "GET" -> exchange.reply(405, "{}")
            // The version is fixed at 25.0.0 in this stub, while a real server reports its
            // installed version.
            route == "version" -> exchange.reply(200, "{\"version\":\"25.0.0\"}")
            route == "status" -> exchange.reply(200, "{\"version\":\"25.0.0\",\"warnings\":{}}")
            route == "user" -> exchange.reply(200, "{\"userId\":\"$user\",\"displayName\":\"$user\"}")
            route == "folders" -> exchange.reply(200, folders.joinToString(",", "{\"folders\":[", "]}") {
                "{\"id\":${it.id},\"name\":${q(it.name)}}"
            })
            route == "feeds" -> exchange.reply(200, feeds.joinToString(",", "{\"feeds\":[", "]}") {
                "{\"id\":${it.id},\"url\":${q(it.url)},\"title\":${q(it.title)},\"faviconLink\":null,\"folderId\":${it.folderId}}"
            })
            route == "items" -> {
                // Only batchSize and getRead are read here; type, id and offset are ignored,
                // unlike the real API, which filters and pages by them.
                val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
                val batch = query["batchSize"]?.toIntOrNull() ?: -1
                val selected = items.filter { query["getRead"] == "true" || it.unread }.sortedByDescending { it.id }
                exchange.reply(200, (if (batch > 0) selected.take(batch) else selected).joinToString(",", "{\"items\":[", "]}") {
                    "{\"id\":${it.id},\"guid\":\"g${it.id}\",\"guidHash\":\"h${it.id}\",\"url\":${q(it.url)},\"title\":${q(it.title)}," +
                        "\"author\":null,\"pubDate\":${it.pubDate},\"body\":${q(it.body)},\"enclosureMime\":null,\"enclosureLink\":null," +
                        "\"feedId\":${it.feedId},\"unread\":${it.unread},\"starred\":${it.starred},\"lastModified\":${it.pubDate}}"
                })
            }
            else -> exchange.reply(404, "{}")
        }
    }

    private fun q(text: String) = "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    private fun HttpExchange.reply(code: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
