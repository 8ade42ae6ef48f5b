package unnamed

import java.io.IOException
import java.net.URL
import kotlin.coroutines.Continuation
import okhttp3.OkHttpClient
import okhttp3.Request

/** Page downloads of the compiled coroutine bodies (they run on the IO dispatcher). */
object HttpRequests {
    /** The text of the page at [url]; an error status throws. */
    @JvmStatic
    fun fetchText(client: OkHttpClient?, url: URL, continuation: Continuation<*>?): String? {
        val request = Request.Builder().url(url).build()
        (client ?: OkHttpClient()).newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + url)
            return response.body?.string()
        }
    }
}
