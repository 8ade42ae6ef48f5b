/*
 * Tests Nextcloud News sync against a local stub server. ServerRegistry tries candidate API base
 * URLs for a typed address and remembers, per typed URL, the one that answered, then puts it first
 * in later candidate lists. NextcloudNewsSync maps the server's feeds onto local feeds and folders
 * onto tags. It skips feeds in excluded folders and stores the server's items as articles of the
 * matched local feeds. The second test syncs twice on one NextcloudNewsSync, so the second run
 * sees the feeds the first one created.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.eltato.feeder.NeoApp
import com.eltato.feeder.data.content.FeedPreferences
import java.net.URL
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import stubs.nextcloud.NextcloudNewsStub

@RunWith(RobolectricTestRunner::class)
class NextcloudSyncRulesTest {

    /** The typed server URL has no API path: the first candidate 404s, the index.php one is kept; a 401 fails at once; actions fall back to PUT. */
    @Test
    fun baseUrlFallbackAndItemActions() = runBlocking {
        NextcloudNewsStub("bob", "pw").use { server ->
            server.feeds += NextcloudNewsStub.Feed(1, "http://localhost/f.xml", "F", null)
            server.items += NextcloudNewsStub.Item(5, 1, "I", "b", "http://localhost/i", 1)
            val api = ServerRegistry(OkHttpClient())
            // Before any call, the first candidate is the API path appended directly to the typed
            // URL.
            assertEquals(server.url + "/apps/news/api/v1-3", api.candidateUrls(server.url).first())
            // getFeeds returns a Result. Success here means some candidate answered after the
            // first one failed.
            assertEquals(listOf("F"), api.getFeeds(server.url, "bob", "pw").getOrThrow().map { it.title })
            val working = server.url + "/index.php/apps/news/api/v1-3"
            // The candidate that answered is stored under the typed URL as given.
            assertEquals(working, api.workingUrls[server.url])
            // The remembered URL now heads the candidate list, so later calls try it first.
            assertEquals(working, api.candidateUrls(server.url).first())
            assertTrue(api.getFeeds(server.url, "bob", "nope").exceptionOrNull()!!.message!!.startsWith("HTTP 401"))
            // The action path and JSON body go to the remembered base. Success shows up on the
            // stub as item 5 no longer unread.
            assertTrue(api.itemAction(server.url, "bob", "pw", "items/read/multiple", "{\"itemIds\":[5]}").isSuccess)
            assertTrue(!server.items.single().unread)
        }
    }

    /** Known feeds are matched by URL, or by title among the account's feeds not matched yet; an excluded folder's feeds and items stay out. */
    @Test
    fun feedMatchingAndExcludedFolders() = runBlocking {
        NextcloudNewsStub("bob", "pw").use { server ->
            server.folders += listOf(NextcloudNewsStub.Folder(1, "Tech"), NextcloudNewsStub.Folder(2, "Skip"))
            server.feeds += listOf(
                NextcloudNewsStub.Feed(1, "http://localhost/same-url.xml", "New title", 1),
                NextcloudNewsStub.Feed(2, "http://localhost/moved.xml", "Same title", null),
                NextcloudNewsStub.Feed(3, "http://localhost/skip.xml", "Skipped", 2),
            )
            server.items += listOf(NextcloudNewsStub.Item(7, 2, "kept", "b", "http://localhost/7", 1), NextcloudNewsStub.Item(8, 3, "dropped", "b", "http://localhost/8", 1))
            ApplicationProvider.getApplicationContext<NeoApp>()
            val feeds = get<FeedSourceDao>(FeedSourceDao::class.java)
            // Same URL as server feed 1 but an older title, so it should be matched by URL.
            val byUrl = feeds.insert(Feed(title = "Old title", url = URL("http://localhost/same-url.xml")))
            // Different URL from server feed 2 but the same title and source type
            // "nextcloud_news", so it should be matched by title.
            val byTitle = feeds.insert(Feed(title = "Same title", url = URL("http://localhost/old.xml"), sourceType = "nextcloud_news"))
            // The last argument holds folder names to exclude. "Skip" is folder 2, which holds
            // feed 3 and its item 8.
            val account = NextcloudAccount("a1", server.url, "bob", "pw", setOf("Skip"))
            val sync = NextcloudNewsSync(account, ServerRegistry(OkHttpClient()), get(FeedRepository::class.java), feeds, get(FeedPreferences::class.java))
            // Count is 1: of items 7 and 8, only 7 lies outside the excluded folder.
            val result = sync.sync(ApplicationProvider.getApplicationContext(), true) as WorkResult
            assertEquals(1, result.count)
            // Traced: the URL-matched feed takes the server's title "New title" and folder "Tech"
            // as its tag. The title-matched feed keeps its title and gets an empty tag, since feed
            // 2 has no folder. No local feed is created for the excluded feed 3.
            assertEquals(
                listOf(Triple(byUrl, "New title", "Tech"), Triple(byTitle, "Same title", "")),
                feeds.getAllFeeds().map { Triple(it.id, it.title, it.tag) },
            )
            // Item 7 belongs to server feed 2, so it lands on the title-matched local feed.
            assertEquals(byTitle, get<FeedRepository>(FeedRepository::class.java).getEnabledArticles().single().feedId)

            // a new feed of a title already taken is a feed of its own, with its own items
            server.feeds += NextcloudNewsStub.Feed(4, "http://localhost/twin.xml", "Same title", null)
            server.items += NextcloudNewsStub.Item(9, 4, "twin", "b", "http://localhost/9", 1)
            // "Same title" is already matched to server feed 2, so feed 4 cannot reuse that local
            // feed and gets a new one.
            sync.sync(ApplicationProvider.getApplicationContext(), true)
            val twin = feeds.getAllFeeds().single { it.url.toString() == "http://localhost/twin.xml" }.id
            // Article guids are the server item ids as text: item 7 stays on the first match and
            // item 9 goes to the new feed.
            assertEquals(mapOf("7" to byTitle, "9" to twin), get<FeedRepository>(FeedRepository::class.java).getEnabledArticles().associate { it.guid to it.feedId })
        }
    }
}
