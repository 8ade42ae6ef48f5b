/*
 * Sets up an account on the NextcloudNewsStub server through NextcloudAccountSetup with one folder
 * excluded, and checks the first sync's feeds and articles. On the Feed tab, a bookmark toggle and
 * 'Mark all as read' are queued as pending actions in the preferences' data store.
 * NextcloudSyncWorker.sync sends them to the server, and the app keeps its own changes. Removing
 * the bookmark then queues an unstar, which the next sync sends.
 */
package com.eltato.feeder.manager.nextcloud

import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.eltato.feeder.MainActivity
import com.eltato.feeder.NeoApp
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.manager.markAllRead
import com.eltato.feeder.manager.toggleBookmark
import com.eltato.feeder.ui.sources.texts
import com.eltato.feeder.ui.sources.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import stubs.nextcloud.NextcloudNewsStub
import unnamed.FeedRepository
import unnamed.FeedSourceDao
import unnamed.NextcloudAccountSetup
import unnamed.getAllFeeds
import unnamed.nextcloudAccount

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
class NextcloudAccountTest {

    @Test
    fun addAccountSyncItAndSendBookmarksAndReadMarks() = NextcloudNewsStub("alice", "secret").use { server ->
        server.folders += listOf(NextcloudNewsStub.Folder(1, "News"), NextcloudNewsStub.Folder(2, "Muted"))
        // Each feed's last number is its folder's id.
        server.feeds += listOf(
            NextcloudNewsStub.Feed(10, "http://localhost/news.xml", "News feed", 1),
            NextcloudNewsStub.Feed(11, "http://localhost/muted.xml", "Muted feed", 2),
        )
        // published minutes ago: older articles leave with the "Keep articles for" period
        val now = System.currentTimeMillis() / 1000
        server.items += listOf(
            NextcloudNewsStub.Item(100, 10, "Starred", "<p>Hello <b>there</b></p>", "http://localhost/a", now - 600, unread = true, starred = true),
            NextcloudNewsStub.Item(101, 10, "Seen", "Old news", "http://localhost/b", now - 300, unread = false),
            NextcloudNewsStub.Item(102, 11, "Muted item", "x", "http://localhost/c", now - 200),
        )
        val app = ApplicationProvider.getApplicationContext<NeoApp>()
        val prefs = get<FeedPreferences>(FeedPreferences::class.java)
        val setup = NextcloudAccountSetup(prefs, get(WorkManager::class.java))
        setup.serverUrl = server.url
        setup.username = "alice"
        setup.password = "secret"
        // Feeds in the folder Muted are left out together with their items.
        setup.excludedFolders = "Muted"
        val articles = get<FeedRepository>(FeedRepository::class.java)
        val state = { runBlocking { articles.getEnabledArticles().associate { it.guid to (it.isRead to it.bookmarked) } } }
        val account = runBlocking {
            // save imports and syncs at once, and the checks below read its results.
            assertTrue(setup.save(app).success)

            val feeds = get<FeedSourceDao>(FeedSourceDao::class.java)
            // Only the News feed comes in, tagged with its folder's name.
            assertEquals(listOf("News feed" to "News"), feeds.getAllFeeds().map { it.title to it.tag })
            val byId = articles.getEnabledArticles().associateBy { it.guid }
            // The item's HTML body becomes plain text.
            assertEquals("Hello there", byId.getValue("100").plainSnippet)
            // Pairs are (read, bookmarked): 100 is unread and starred, 101 is read, and 102 of the
            // excluded folder is absent.
            assertEquals(mapOf("100" to (false to true), "101" to (true to false)), state())
            prefs.nextcloudAccount()!!
        }
        // One periodic work is queued, named by the account id.
        assertEquals(1, get<WorkManager>(WorkManager::class.java).getWorkInfosForUniqueWork("nextcloud_sync_" + account.id).get().size)

        // on the Feed tab, a card's toggle bookmarks "Seen" and the menu marks all read: the next sync sends both first
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { texts(activity).containsAll(listOf("Starred", "Seen")) }
        // The set of pending actions; orEmpty gives an empty set before any is stored.
        val queued = { runBlocking { prefs.dataStore.data.first()[stringSetPreferencesKey("nextcloud_pending_actions")].orEmpty() } }
        toggleBookmark(activity, "Seen")
        markAllRead(activity)
        // Only 100 was unread, so marking all read queues read:100 beside star:101.
        waitFor { queued() == setOf("star:101", "read:100") }
        // Nothing is sent yet: the server still has 100 unread and starred, and 101 read and
        // unstarred.
        assertEquals(listOf(true to true, false to false), server.items.take(2).map { it.unread to it.starred })
        // The sync sends both queued actions.
        runBlocking { assertTrue(NextcloudSyncWorker.sync(account, app).success) }
        assertEquals(listOf(false to true, false to true), server.items.take(2).map { it.unread to it.starred })
        assertEquals(mapOf("100" to (true to true), "101" to (true to true)), state())

        // the bookmark removed is unstarred, and stays removed after the sync
        toggleBookmark(activity, "Seen")
        // The sync cleared the earlier actions, so only the unstar is pending.
        waitFor { queued() == setOf("unstar:101") }
        runBlocking { assertTrue(NextcloudSyncWorker.sync(account, app).success) }
        assertEquals(false, server.items[1].starred)
        // The sync doesn't bring the bookmark on 101 back.
        assertEquals(mapOf("100" to (true to true), "101" to (true to false)), state())
    }
}
