/*
 * An in-memory HTTPS fake of a Mastodon instance: start must run before use and close shuts it
 * down, and an issued code works once.
 */
package stubs.mastodon

import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for a Mastodon instance on this machine, over HTTPS with its own certificate for
 * "localhost" ([clientCertificates] trusts it). It keeps in memory the registered apps, the codes
 * and tokens it has issued, one account ([username]) and the posts the test adds ([posts]):
 * POST /api/v1/apps, GET /oauth/authorize (the sign-in page's stand-in: signs [username] in at
 * once and redirects to the app's redirect_uri with a code and the state), POST /oauth/token,
 * GET /api/v1/accounts/verify_credentials and GET /api/v1/timelines/home (Bearer token checked).
 */
class MastodonInstance(private val username: String) : AutoCloseable {
    data class Post(
        val id: String, val text: String, val inReplyTo: String? = null, val links: List<String> = emptyList(),
        val imageUrls: List<String> = emptyList(), val createdAt: String = "2025-06-10T04:00:00.000Z",
    )

    private data class App(val secret: String, val redirectUri: String)

    val posts = CopyOnWriteArrayList<Post>()
    private val apps = ConcurrentHashMap<String, App>()
    private val codes = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    private val server = MockWebServer()

    /** Certificates that trust this instance, for the app's HTTP client. */
    val clientCertificates: HandshakeCertificates =
        HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()

    /** The instance as a user types it: host and port. */
    val address: String get() = "localhost:" + server.port

    fun start() {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("localhost"), 0)
    }

    override fun close() = server.shutdown()

    private fun form(request: RecordedRequest): Map<String, String> =
        request.body.readUtf8().split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    private fun json(body: Any, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(code: Int, text: String) = json(JSONObject().put("error", text), code)

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val authorized = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { it in tokens } == true
        return when {
            request.method == "POST" && url.encodedPath == "/api/v1/apps" -> {
                val f = form(request)
                val redirect = f["redirect_uris"] ?: return error(422, "redirect_uris missing")
                val id = UUID.randomUUID().toString()
                val secret = UUID.randomUUID().toString()
                apps[id] = App(secret, redirect)
                json(JSONObject().put("id", id).put("name", f["client_name"]).put("client_id", id).put("client_secret", secret))
            }
            request.method == "GET" && url.encodedPath == "/oauth/authorize" -> {
                val app = apps[url.queryParameter("client_id")] ?: return error(400, "unknown client")
                if (url.queryParameter("redirect_uri") != app.redirectUri) return error(400, "redirect_uri mismatch")
                val code = UUID.randomUUID().toString()
                codes[code] = url.queryParameter("client_id")!!
                val target = app.redirectUri + "?code=" + code + "&state=" + (url.queryParameter("state") ?: "")
                MockResponse().setResponseCode(302).setHeader("Location", target)
            }
            request.method == "POST" && url.encodedPath == "/oauth/token" -> {
                val f = form(request)
                val clientId = f["client_id"]
                val app = apps[clientId]
                if (app == null || app.secret != f["client_secret"] || codes.remove(f["code"]) != clientId ||
                    f["redirect_uri"] != app.redirectUri
                ) return error(400, "invalid_grant")
                val token = UUID.randomUUID().toString()
                tokens.add(token)
                // The scope is always "read" here, whatever the app asked for, whereas Mastodon
                // answers with the scopes it granted.
                json(JSONObject().put("access_token", token).put("token_type", "Bearer").put("scope", "read"))
            }
            !authorized -> error(401, "The access token is invalid")
            url.encodedPath == "/api/v1/accounts/verify_credentials" ->
                json(JSONObject().put("id", "1").put("username", username).put("acct", username).put("display_name", ""))
            // Every post comes back in one response, with limit, max_id and since_id ignored,
            // whereas Mastodon pages the home timeline, 20 posts by default.
            url.encodedPath == "/api/v1/timelines/home" -> json(JSONArray(posts.map { status(it) }))
            else -> error(404, "Record not found")
        }
    }

    private fun status(post: Post): JSONObject {
        val base = "https://$address"
        val html = "<p>" + post.text + post.links.joinToString("") { " <a href=\"$it\">$it</a>" } + "</p>"
        // Reblog is always null and display_name always empty here, unlike real statuses.
        return JSONObject()
            .put("id", post.id)
            .put("url", "$base/@$username/${post.id}")
            .put("uri", "$base/users/$username/statuses/${post.id}")
            .put("created_at", post.createdAt)
            .put("content", html)
            .put("in_reply_to_id", post.inReplyTo ?: JSONObject.NULL)
            .put("reblog", JSONObject.NULL)
            .put("account", JSONObject().put("id", "1").put("username", username).put("acct", username).put("display_name", ""))
            .put("media_attachments", JSONArray(post.imageUrls.map { JSONObject().put("type", "image").put("url", it) }))
    }
}
