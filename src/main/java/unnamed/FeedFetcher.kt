package unnamed

import android.content.Context
import android.net.Uri

/** Reads a picked document (a content [Uri]) as UTF-8 text. */
class FeedFetcher(private val context: Context, private val uri: Uri) {
    /** The document's text, or null when it can't be opened. */
    fun readUriAsString(): String? =
        context.contentResolver.openInputStream(uri)?.use { String(it.readBytes(), Charsets.UTF_8) }
}
