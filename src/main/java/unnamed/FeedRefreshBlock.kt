package unnamed

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores an article's text, gzip'd, in a file named by its uuid: variant 0 the body the feed
 * gave (folder "articles" of the app's files), variant 1 the full text (folder "fulltext").
 */
class FeedRefreshBlock(
    val article: Article?,
    val context: Context,
    val text: String?,
    completion: Continuation<*>?,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val uuid = article?.uuid ?: return
        val dir = File(context.filesDir, if (variant.toInt() == 0) ARTICLES_DIR else FULL_TEXT_DIR)
        dir.mkdirs()
        GZIPOutputStream(FileOutputStream(File(dir, uuid))).bufferedWriter().use { it.write(text ?: "") }
    }

    companion object {
        const val ARTICLES_DIR = "articles"
        const val FULL_TEXT_DIR = "fulltext"
    }
}
