/*
 * Checks that bookmarks exported to a JSON file come back on import. Articles go in through the
 * Koin-provided DAO and repository. The bookmarks are exported once to a file under the app's
 * files directory. That same file is then imported again as the stored data changes, and each
 * import's returned pair of counts and the resulting bookmarks list are checked. The second test
 * imports texts that are not bookmark files and checks the error toast and the unchanged
 * bookmarks. Export must come first, because every later import in the first test reads the file
 * it writes.
 */
package unnamed

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.eltato.feeder.ui.pages.exportBookmarks
import com.eltato.feeder.ui.pages.importBookmarks
import com.eltato.neofeed.R
import java.io.File
import java.net.URL
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookmarkImportTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Both come from the global Koin context, so the application must have started Koin before
     * this test instance is built.
     */
    private val feeds = get<FeedSourceDao>(FeedSourceDao::class.java)
    private val articles = get<FeedRepository>(FeedRepository::class.java)
    /**
     * This directory stands in for picked files; mkdirs leaves it unchanged if it already exists.
     */
    private val dir = File(context.filesDir, "picked").apply { mkdirs() }

    private fun article(uuid: String, feedId: Long, time: Long, bookmarked: Boolean) = Article(
        uuid, "g-$uuid", "t-$uuid", "t-$uuid", null, null, "s", "d", null, time, "http://h/$uuid", feedId,
        Instant.fromEpochMilliseconds(time), Instant.fromEpochMilliseconds(time), arrayListOf("c"), false, bookmarked, false,
    )

    /**
     * Reads only the first emission of the bookmarks flow, as uuid to feed title pairs; the
     * assertions expect the later article first, so "b" (2000) comes before "a" (1000).
     */
    private suspend fun bookmarks() = articles.getBookmarks().first().map { it.article.uuid to it.feed.title }

    /** The exported file brings the bookmarks back: on a stored article, after a fresh install, never twice. */
    @Test
    fun exportedBookmarksComeBackOnceAndUnknownFeedsFail() = runBlocking {
        val feedId = feeds.insert(Feed(title = "News", url = URL("http://h/news.xml")))
        articles.insert(article("a", feedId, 1000, true))
        articles.insert(article("b", feedId, 2000, true))
        articles.insert(article("c", feedId, 3000, false))
        val file = File(dir, "bookmarks.json")
        // Only "a" and "b" are bookmarked, so two of the three articles are written.
        assertEquals(2, exportBookmarks(context, Uri.fromFile(file)))

        // "a" removed from the bookmarks while it stays stored: the import bookmarks it again
        articles.update(listOf(articles.getArticle("a")!!.copy(bookmarked = false)))
        // The first number counts the bookmarks imported and the second counts failures, as the
        // unknown-feed case below shows with 0 to 2.
        assertEquals(2 to 0, importBookmarks(context, Uri.fromFile(file)))
        assertEquals(listOf("b" to "News", "a" to "News"), bookmarks())

        // the feed deleted and added again (a new id), its refresh storing "a" under a new uuid
        feeds.deleteAll()
        val again = feeds.insert(Feed(title = "News again", url = URL("http://h/news.xml")))
        // The new article gets the exported article's guid "g-a" under a feed with the same URL,
        // so the import must match it by guid and feed address, since its uuid and feed id both
        // differ.
        articles.insert(article("a2", again, 1000, false).copy(guid = "g-a"))
        assertEquals(2 to 0, importBookmarks(context, Uri.fromFile(file)))
        assertEquals(listOf("b" to "News again", "a2" to "News again"), bookmarks())
        // "a" is gone with the deleted feed and no duplicate appears; "b" exists again under the
        // new feed, so it was created from the file.
        assertEquals(listOf("a2", "b"), articles.getEnabledArticles().map { it.uuid }.sorted())
        // The recreated "b" keeps the categories stored in the file.
        assertEquals(arrayListOf("c"), articles.getArticle("b")!!.categories)

        // a bookmark of a feed the app lacks fails
        val unknown = File(dir, "unknown.json").apply {
            // Points every bookmark at a feed URL the app lacks and renames uuid "a" to "z", so
            // neither can be placed.
            writeText(file.readText().replace("http://h/news.xml", "http://elsewhere/feed.xml").replace("\"a\"", "\"z\""))
        }
        assertEquals(0 to 2, importBookmarks(context, Uri.fromFile(unknown)))
        // The failed import leaves the existing bookmarks as they were.
        assertEquals(listOf("b", "a2"), bookmarks().map { it.first })
    }

    /** A file that is not a bookmarks file shows the app's message and changes nothing. */
    @Test
    fun aFileThatIsNotABookmarksFileShowsTheMessageAndChangesNothing() = runBlocking {
        val feedId = feeds.insert(Feed(title = "News", url = URL("http://h/news.xml")))
        articles.insert(article("a", feedId, 1000, true))
        // Covers plain text, JSON without the bookmark structure, and an OPML document.
        for (text in listOf("shopping list", "{\"feeds\": []}", "<opml version=\"2.0\"/>")) {
            val file = File(dir, "other.txt").apply { writeText(text) }
            // Resetting each round makes the assertion check only the toast from this input.
            ShadowToast.reset()
            assertEquals(0 to 0, importBookmarks(context, Uri.fromFile(file)))
            // The toast is posted to the main looper, so the looper is run before checking it.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(text, ShadowToast.showedToast(context.getString(R.string.failed_to_import_bookmarks)))
        }
        assertEquals(listOf("a" to "News"), bookmarks())
    }
}
