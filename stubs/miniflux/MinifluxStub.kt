/*
 * An in-memory HTTP fake of a Miniflux server. stop and restart keep the port and the data, so a
 * test can simulate an outage.
 */
package stubs.miniflux

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for a Miniflux server (API v1) on this machine: the user, feeds and entries held in
 * memory; GET /v1/me, GET /v1/feeds, GET /v1/entries (newest first, up to ?limit=),
 * PUT /v1/entries ({"entry_ids":[..],"status":".."}) and
 * PUT /v1/entries/{id}/bookmark (flips the bookmark); the X-Auth-Token is checked on every call
 * (401 otherwise). [requests] records each call ("METHOD path"). [url] is what a user would type.
 */
class MinifluxStub(private val token: String, private val userId: Long, private val username: String) : AutoCloseable {
    data class Feed(val id: Long, val title: String, val feedUrl: String, val category: String)
    data class Entry(
        val id: Long, var status: String = "unread", var starred: Boolean = false,
        val feedId: Long = 0, val title: String = "", val publishedAt: String = "2024-01-01T00:00:00Z",
    )

    val feeds = CopyOnWriteArrayList<Feed>()
    val entries = CopyOnWriteArrayList<Entry>()
    val requests = CopyOnWriteArrayList<String>()

    private var server = serve(0)
    private val port = server.address.port

    val url: String get() = "http://localhost:$port/v1/"

    private fun serve(port: Int) = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        start()
    }

    /** Stops answering (connections are refused), as a server that went away. */
    fun stop() = server.stop(0)

    /** Answers again at the same address, with the same data. */
    fun restart() {
        server = serve(port)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes().decodeToString()
        requests += "$method $path"
        if (exchange.requestHeaders.getFirst("X-Auth-Token") != token) {
            return exchange.reply(401, """{"error_message":"Access Unauthorized"}""")
        }
        val bookmark = Regex("/v1/entries/(\\d+)/bookmark").matchEntire(path)
        when {
            method == "GET" && path == "/v1/me" ->
                exchange.reply(200, """{"id":$userId,"username":"$username","is_admin":false,"theme":"light_serif"}""")
            // Every category has id 1 here, unlike Miniflux, where each category has its own id.
            method == "GET" && path == "/v1/feeds" -> exchange.reply(200, feeds.joinToString(",", "[", "]") {
                """{"id":${it.id},"user_id":$userId,"title":"${it.title}","feed_url":"${it.feedUrl}","site_url":"${it.feedUrl}","category":{"id":1,"title":"${it.category}"}}"""
            })
            method == "GET" && path == "/v1/entries" -> {
                // Only limit is read from the query. Miniflux also filters by status and honours
                // order, direction and offset, which are all ignored here. Total counts the
                // returned page, while Miniflux counts every matching entry.
                val limit = Regex("limit=(\\d+)").find(exchange.requestURI.query ?: "")?.groupValues?.get(1)?.toInt() ?: 100
                val list = entries.sortedByDescending { it.publishedAt }.take(limit)
                exchange.reply(200, list.joinToString(",", """{"total":${list.size},"entries":[""", "]}") {
                    """{"id":${it.id},"user_id":$userId,"feed_id":${it.feedId},"status":"${it.status}","title":"${it.title}",""" +
                        """"url":"http://localhost/entries/${it.id}","content":"<p>${it.title}</p>","author":"$username",""" +
                        """"published_at":"${it.publishedAt}","starred":${it.starred}}"""
                })
            }
            method == "PUT" && path == "/v1/entries" -> {
                val ids = Regex("\"entry_ids\"\\s*:\\s*\\[([^]]*)]").find(body)!!.groupValues[1].split(",").map { it.trim().toLong() }
                val status = Regex("\"status\"\\s*:\\s*\"(\\w+)\"").find(body)!!.groupValues[1]
                entries.filter { it.id in ids }.forEach { it.status = status }
                exchange.reply(204, "")
            }
            method == "PUT" && bookmark != null -> {
                val entry = entries.firstOrNull { it.id == bookmark.groupValues[1].toLong() } ?: return exchange.reply(404, "{}")
                entry.starred = !entry.starred
                exchange.reply(204, "")
            }
            else -> exchange.reply(404, "{}")
        }
    }

    private fun HttpExchange.reply(code: Int, text: String) {
        val bytes = text.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
