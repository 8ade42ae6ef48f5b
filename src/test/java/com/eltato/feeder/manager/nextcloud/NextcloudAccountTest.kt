package com.eltato.feeder.manager.nextcloud

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.eltato.feeder.NeoApp
import com.eltato.feeder.data.content.FeedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import stubs.nextcloud.NextcloudNewsStub
import unnamed.FeedRepository
import unnamed.FeedSourceDao
import unnamed.NextcloudAccountSetup
import unnamed.getAllFeeds
import unnamed.markArticleRead
import unnamed.nextcloudAccount

@RunWith(RobolectricTestRunner::class)
class NextcloudAccountTest {

    @Test
    fun addAccountSyncItAndSendAReadMark() = runBlocking {
        NextcloudNewsStub("alice", "secret").use { server ->
            server.folders += listOf(NextcloudNewsStub.Folder(1, "News"), NextcloudNewsStub.Folder(2, "Muted"))
            server.feeds += listOf(
                NextcloudNewsStub.Feed(10, "http://localhost/news.xml", "News feed", 1),
                NextcloudNewsStub.Feed(11, "http://localhost/muted.xml", "Muted feed", 2),
            )
            server.items += listOf(
                NextcloudNewsStub.Item(100, 10, "Starred", "<p>Hello <b>there</b></p>", "http://localhost/a", 1_700_000_000, unread = true, starred = true),
                NextcloudNewsStub.Item(101, 10, "Seen", "Old news", "http://localhost/b", 1_700_000_100, unread = false),
                NextcloudNewsStub.Item(102, 11, "Muted item", "x", "http://localhost/c", 1_700_000_200),
            )
            val app = ApplicationProvider.getApplicationContext<NeoApp>()
            val prefs = get<FeedPreferences>(FeedPreferences::class.java)
            val setup = NextcloudAccountSetup(prefs, get(WorkManager::class.java))
            setup.serverUrl = server.url
            setup.username = "alice"
            setup.password = "secret"
            setup.excludedFolders = "Muted"

            assertTrue(setup.save(app).success)

            val feeds = get<FeedSourceDao>(FeedSourceDao::class.java)
            assertEquals(listOf("News feed" to "News"), feeds.getAllFeeds().map { it.title to it.tag })
            val articles = get<FeedRepository>(FeedRepository::class.java)
            val byId = articles.getEnabledArticles().associateBy { it.guid }
            assertEquals(setOf("100", "101"), byId.keys)
            assertEquals("Hello there", byId.getValue("100").plainSnippet)
            assertTrue(byId.getValue("100").bookmarked && !byId.getValue("100").isRead && byId.getValue("101").isRead)
            val account = prefs.nextcloudAccount()!!
            assertEquals(1, get<WorkManager>(WorkManager::class.java).getWorkInfosForUniqueWork("nextcloud_sync_" + account.id).get().size)

            markArticleRead(prefs, articles, feeds, byId.getValue("100"), true)
            assertTrue(server.items.first { it.id == 100L }.unread)
            assertTrue(NextcloudSyncWorker.sync(account, app).success)
            assertTrue(!server.items.first { it.id == 100L }.unread)
            assertTrue(articles.getArticle(byId.getValue("100").uuid)!!.isRead)
        }
    }
}
