package com.eltato.feeder.manager.miniflux

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
import com.eltato.feeder.ui.sources.click
import com.eltato.feeder.ui.sources.idle
import com.eltato.feeder.ui.sources.nodes
import com.eltato.feeder.ui.sources.openAccountsTab
import com.eltato.feeder.ui.sources.screenTabs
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
import unnamed.FeedSourceDao
import unnamed.MinifluxAccountSetup

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
class MinifluxAccountTest {

    @Test
    fun addAccountTestImportMarkReadAndStar() = MinifluxStub("token-1", 7, "alice").use { server ->
        server.feeds += listOf(
            MinifluxStub.Feed(1, "Tech", "http://localhost/tech.xml", "Work"),
            MinifluxStub.Feed(2, "Cats", "http://localhost/cats.xml", "Fun"),
        )
        server.entries += listOf(MinifluxStub.Entry(11), MinifluxStub.Entry(12), MinifluxStub.Entry(13))
        val activity = openAccountsTab()

        // the Miniflux form (server URL, API token) follows the Nextcloud form's four fields
        fun field(index: Int) = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.sortedBy { it.boundsInRoot.top }[4 + index]
        field(0).config[SemanticsActions.SetText].action!!(AnnotatedString(server.url))
        field(1).config[SemanticsActions.SetText].action!!(AnnotatedString("wrong"))
        idle()
        click(activity, activity.getString(R.string.nextcloud_test_connection), last = true)
        waitFor { texts(activity).any { it.startsWith(activity.getString(R.string.nextcloud_connection_failed, "")) && "401" in it } }

        field(1).config[SemanticsActions.SetText].action!!(AnnotatedString("token-1"))
        idle()
        click(activity, activity.getString(R.string.nextcloud_test_connection), last = true)
        waitFor { activity.getString(R.string.nextcloud_connection_success, "alice") in texts(activity) }

        click(activity, activity.getString(R.string.save), last = true)
        waitFor { activity.getString(R.string.miniflux_feeds_imported, 2) in texts(activity) }
        screenTabs(activity)[0].config[SemanticsActions.OnClick].action!!()
        waitFor { texts(activity).containsAll(listOf("Cats", "Tech")) }

        runBlocking {
            assertEquals(
                listOf(Triple("Cats", "Fun", "miniflux"), Triple("Tech", "Work", "miniflux")),
                get<FeedSourceDao>(FeedSourceDao::class.java).loadAll().map { Triple(it.title, it.tag, it.sourceType) },
            )
            // the account the form saved sends the entry changes
            val source = MinifluxAccountSetup(get(FeedPreferences::class.java), get(unnamed.MinifluxClient::class.java),
                get(FeedSourceDao::class.java), get(unnamed.PendingActionDao::class.java)).source()!!
            assertEquals(server.url, source.account.baseUrl)
            server.requests.clear()
            assertTrue(source.markEntriesRead(listOf(11, 12), true))
            assertEquals(listOf("PUT /v1/entries"), server.requests)
            assertEquals(listOf("read", "read", "unread"), server.entries.map { it.status })

            assertTrue(source.setStarred(13, true))
            assertTrue(server.entries[2].starred)
            assertTrue(source.setStarred(13, false))
            assertFalse(server.entries[2].starred)
        }
        // leave no state change or message pending
        Snapshot.sendApplyNotifications()
        idle()
    }
}
