/*
 * Adds an account through the Accounts tab against MinifluxStub, a local server, and follows it
 * through several syncs. The form first fails with a wrong token, then saves with the right one,
 * which imports the server's feeds with their categories as tags and enqueues the account's
 * periodic work. A pull then brings one article per entry. A bookmark toggle and 'Mark all as
 * read' each reach the server, a star set on the server comes back, and a bookmark removed while
 * the server is stopped is sent on the next sync. refresh() waits for any running sync to end
 * before it starts its own.
 */
package com.eltato.feeder.manager.miniflux

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.manager.localrss.FeedSyncer
import com.eltato.feeder.manager.markAllRead
import com.eltato.feeder.manager.toggleBookmark
import com.eltato.feeder.ui.sources.click
import com.eltato.feeder.ui.sources.idle
import com.eltato.feeder.ui.sources.nodes
import com.eltato.feeder.ui.sources.openAccountsTab
import com.eltato.feeder.ui.sources.screenTabs
import com.eltato.feeder.ui.sources.tabs
import com.eltato.feeder.ui.sources.texts
import com.eltato.feeder.ui.sources.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.miniflux.MinifluxStub
import unnamed.FeedRepository
import unnamed.FeedRepository2
import unnamed.FeedSourceDao
import unnamed.MinifluxAccountSetup

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
class MinifluxAccountTest {

    @Test
    fun addAccountTestImportSyncMarkReadAndStar() = MinifluxStub("token-1", 7, "alice").use { server ->
        server.feeds += listOf(
            MinifluxStub.Feed(1, "Tech", "http://localhost/tech.xml", "Work"),
            MinifluxStub.Feed(2, "Cats", "http://localhost/cats.xml", "Fun"),
            MinifluxStub.Feed(3, "Food", "http://localhost/food.xml", "Fun"),
        )
        // published today: a refresh drops articles older than "Keep articles for"
        val today = java.time.Instant.now().toString()
        // Entry ids become the articles' guids as strings, each entry under its own feed.
        server.entries += listOf(MinifluxStub.Entry(11, feedId = 1, title = "Chips", publishedAt = today),
            MinifluxStub.Entry(12, feedId = 2, title = "Naps", publishedAt = today), MinifluxStub.Entry(13, feedId = 3, title = "Soup", publishedAt = today))
        val activity = openAccountsTab()

        // the Miniflux form (server URL, API token) follows the Nextcloud form's four fields
        fun field(index: Int) = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.sortedBy { it.boundsInRoot.top }[4 + index]
        field(0).config[SemanticsActions.SetText].action!!(AnnotatedString(server.url))
        field(1).config[SemanticsActions.SetText].action!!(AnnotatedString("wrong"))
        // Lets the typed token reach the form's state before the click.
        idle()
        click(activity, activity.getString(R.string.nextcloud_test_connection), last = true)
        // A wrong token must show the failure message, which starts with the string formatted with
        // an empty argument and names the status 401.
        waitFor { texts(activity).any { it.startsWith(activity.getString(R.string.nextcloud_connection_failed, "")) && "401" in it } }

        field(1).config[SemanticsActions.SetText].action!!(AnnotatedString("token-1"))
        idle()
        click(activity, activity.getString(R.string.nextcloud_test_connection), last = true)
        // Success shows the user name that the server returns.
        waitFor { activity.getString(R.string.nextcloud_connection_success, "alice") in texts(activity) }

        click(activity, activity.getString(R.string.save), last = true)
        // All three feeds are counted as imported.
        waitFor { activity.getString(R.string.miniflux_feeds_imported, 3) in texts(activity) }
        // The first screen tab lists the feeds.
        screenTabs(activity)[0].config[SemanticsActions.OnClick].action!!()
        waitFor { texts(activity).containsAll(listOf("Cats", "Food", "Tech")) }
        val feeds = get<FeedSourceDao>(FeedSourceDao::class.java)
        val source = runBlocking {
            // In title order, each feed's category is its tag and its source type is 'miniflux'.
            assertEquals(
                listOf(Triple("Cats", "Fun", "miniflux"), Triple("Food", "Fun", "miniflux"), Triple("Tech", "Work", "miniflux")),
                feeds.loadAll().map { Triple(it.title, it.tag, it.sourceType) },
            )
            // Builds a setup from the app's own dependencies to read the saved source back, which
            // must exist.
            MinifluxAccountSetup(get(FeedPreferences::class.java), get(unnamed.MinifluxClient::class.java), feeds,
                get(unnamed.PendingActionDao::class.java), get(WorkManager::class.java)).source()!!
        }
        // saving applied the login: the account's periodic work is enqueued under its name
        assertEquals(server.url, source.account.baseUrl)
        // The unique work name joins the 'nextcloud_sync_' prefix and the account's name, and
        // exactly one such work is queued.
        assertEquals(1, get<WorkManager>(WorkManager::class.java).getWorkInfosForUniqueWork("nextcloud_sync_" + source.account.name).get().size)

        // a pull brings each feed's entry as an article under its feed, shown on the Feed tab
        refresh()
        // The Feed tab is the leftmost of the tabs on the lowest row.
        tabs(activity).let { all -> all.filter { it.boundsInRoot.top == all.maxOf { t -> t.boundsInRoot.top } } }.minBy { it.boundsInRoot.left }
            .config[SemanticsActions.OnClick].action!!()
        waitFor { texts(activity).containsAll(listOf("Chips", "Naps", "Soup")) }
        val articles = get<FeedRepository>(FeedRepository::class.java)
        // Maps each guid to its read and bookmarked flags.
        val state = { runBlocking { articles.getEnabledArticles().associate { it.guid to (it.isRead to it.bookmarked) } } }
        runBlocking {
            val feedIds = feeds.loadAll().associate { it.title to it.id }
            // Entry 11 of server feed 1 must land under the local Tech feed, and likewise for the
            // others, matched by feed title.
            assertEquals(mapOf("11" to feedIds["Tech"], "12" to feedIds["Cats"], "13" to feedIds["Food"]),
                articles.getEnabledArticles().associate { it.guid to it.feedId })
        }

        // a card's toggle stars its entry, the menu's "Mark all as read" sends one batch
        server.requests.clear()
        toggleBookmark(activity, "Chips")
        // entries[0] is entry 11, Chips.
        waitFor { server.entries[0].starred }
        markAllRead(activity)
        waitFor { server.entries.all { it.status == "read" } }
        // One PUT for the toggle, then one PUT for all read entries, in that order.
        assertEquals(listOf("PUT /v1/entries/11/bookmark", "PUT /v1/entries"), server.requests)
        // an entry starred on the server shows so after the next sync, which keeps the app's changes
        server.entries[2].starred = true
        refresh()
        // All stay read and Chips stays bookmarked from the app's changes, while Soup is
        // bookmarked from the server.
        assertEquals(mapOf("11" to (true to true), "12" to (true to false), "13" to (true to true)), state())

        // a bookmark removed while the server is away stays queued: the next sync unstars the entry first
        server.stop()
        toggleBookmark(activity, "Chips")
        // Waits for the logged failure to send entry 11, which leaves the action queued.
        waitFor { org.robolectric.shadows.ShadowLog.getLogsForTag("MinifluxSource").any { "entry 11" in it.msg } }
        server.restart()
        refresh()
        // The queued unstar reached the server.
        assertFalse(server.entries[0].starred)
        assertEquals(mapOf("11" to (true to false), "12" to (true to false), "13" to (true to true)), state())
        // leave no state change or message pending
        Snapshot.sendApplyNotifications()
        idle()
    }

    /** Refreshes all feeds as a pull does and waits until the refresh has succeeded. */
    private fun refresh() {
        val works = { get<WorkManager>(WorkManager::class.java).getWorkInfosByTag(FeedSyncer::class.java.name).get() }
        val repository = get<FeedRepository2>(FeedRepository2::class.java)
        // Waits until any earlier sync has ended, so the state checked below belongs to this
        // refresh.
        waitFor { works().all { it.state.isFinished } && repository.syncState.value != true }
        val before = works().map { it.id }.toSet()
        repository.syncFeed(0)
        waitFor { works().any { it.id !in before && it.state == WorkInfo.State.SUCCEEDED } && repository.syncState.value != true }
    }
}
