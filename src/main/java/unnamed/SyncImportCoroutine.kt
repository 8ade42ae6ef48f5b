/*
 * Imports and exports bookmarks as JSON documents through a content resolver, each as a suspend
 * block to run in a coroutine. Import reads the whole document into a string and decodes it with
 * unknown keys ignored. It then inserts an article for each bookmark whose feed URL matches a
 * stored feed. Export takes the first emission of the repository's bookmark flow, encodes it and
 * writes it to the target document. Both blocks catch any throwable, log it, show a failure
 * message and return zero counts.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.eltato.neofeed.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.first
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.inject

/**
 * Imports the bookmarks stored in the document at [importUri] and returns how many
 * were imported and how many failed.
 */
internal fun importBookmarksBlock(
    contentResolver: ContentResolver,
    importUri: Uri,
    importContext: Context,
): suspend CoroutineScope.() -> Pair<Int, Int> = block@{
    try {
        // If this call throws, the outer catch reports the failure and the block returns 0 to 0.
        contentResolver.takePersistableUriPermission(
            importUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        var succeeded = 0
        var failed = 0

        // A null read returns 0 to 0 without decoding or logging anything.
        val input = FeedFetcher(importContext, importUri).readUriAsString()
            ?: return@block succeeded to failed

        val articleRepository = get<FeedRepository>(FeedRepository::class.java)
        val feedRepository = get<FeedRepository2>(FeedRepository2::class.java)

        val bookmarks = Json { ignoreUnknownKeys = true }
            .decodeFromString(RssRoot.serializer(), input)
            .bookmarks

        for (bookmark in bookmarks) {
            // A bookmark with no stored feed counts as failed, and so does one whose lookup or
            // insert throws; neither case stops the loop.
            try {
                val feed = feedRepository.feedDao.getByUrl(ImageUrls.toUrl(bookmark.xmlUrl).toString())
                if (feed != null) {
                    articleRepository.insert(bookmark.toArticle(feed.id))
                    succeeded += 1
                } else {
                    failed += 1
                }
            } catch (e: Exception) {
                failed += 1
            }
        }

        Log.d("BOOKMARKS", "Imported $succeeded Bookmarks successfully; failed on $failed")

        succeeded to failed
    } catch (e: Throwable) {
        Log.e("BOOKMARKS", "Failed to import Bookmarks", e)
        val messageHandler = inject<MessageHandler>(MessageHandler::class.java)
        messageHandler.value.showMessage(R.string.failed_to_import_bookmarks)
        val message = e.localizedMessage ?: e.message
        if (message != null) {
            messageHandler.value.showMessage(message)
        }
        0 to 0
    }
}

/**
 * Writes the bookmarks (bookmarked articles of enabled feeds, each with its feed's address) to the
 * document at [exportUri] and returns how many were written.
 */
internal fun exportBookmarksBlock(
    contentResolver: ContentResolver,
    exportUri: Uri,
): suspend CoroutineScope.() -> Int = block@{
    try {
        val bookmarks = get<FeedRepository>(FeedRepository::class.java).getBookmarks().first()
            .map { Bookmark.of(it.article, it.feed) }
        val output = Json.encodeToString(RssRoot.serializer(), RssRoot(bookmarks))
        // Mode "wt" truncates the document, so a longer earlier file leaves no trailing bytes. A
        // null stream throws here and is reported as a failure.
        contentResolver.openOutputStream(exportUri, "wt")!!.use { it.write(output.toByteArray(Charsets.UTF_8)) }
        Log.d("BOOKMARKS", "Exported ${bookmarks.size} Bookmarks")
        bookmarks.size
    } catch (e: Throwable) {
        Log.e("BOOKMARKS", "Failed to export Bookmarks", e)
        inject<MessageHandler>(MessageHandler::class.java).value.showMessage(R.string.failed_to_export_bookmarks)
        0
    }
}
