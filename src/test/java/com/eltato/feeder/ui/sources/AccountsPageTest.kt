/*
 * Fills the Nextcloud News form against a stub that holds one folder, one feed and one item. A
 * wrong password must show a 401 error; the right one shows the connected user. Saving then
 * enqueues the periodic sync. The test also checks the Mastodon instance field: its hint shows,
 * and its validation error goes as soon as the text changes. It ends on the first screen tab,
 * where the feed brought by the first sync is listed.
 */
package com.eltato.feeder.ui.sources

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.WorkManager
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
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
import stubs.nextcloud.NextcloudNewsStub
import unnamed.nextcloudAccount

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
class AccountsPageTest {

    @Test
    fun accountFormTestsTheConnectionSavesAndTheFirstSyncBringsTheFeeds() = NextcloudNewsStub("alice", "secret").use { server ->
        server.folders += NextcloudNewsStub.Folder(1, "News")
        server.feeds += NextcloudNewsStub.Feed(10, "http://localhost/news.xml", "Stub news", 1)
        server.items += NextcloudNewsStub.Item(100, 10, "First", "Hello", "http://localhost/a", 1_700_000_000)
        val activity = openAccountsTab()

        // the Nextcloud form comes first, above the Miniflux and Mastodon forms
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.sortedBy { it.boundsInRoot.top }.take(4)
        for ((field, text) in fields.zip(listOf(server.url, "alice", "wrong", ""))) field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
        click(activity, activity.getString(R.string.nextcloud_test_connection))
        // Waits for a line made of the connection_failed text, then ": ", that also contains the
        // stub's 401 status.
        waitFor { texts(activity).any { it.startsWith(activity.getString(R.string.connection_failed) + ": ") && "401" in it } }

        // Index 2 is the password field in the same top-to-bottom order.
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.sortedBy { it.boundsInRoot.top }[2]
            .config[SemanticsActions.SetText].action!!(AnnotatedString("secret"))
        idle()
        click(activity, activity.getString(R.string.nextcloud_test_connection))
        // The success text runs straight into user@host, with the scheme cut from the server url.
        waitFor { activity.getString(R.string.connection_success) + "alice@" + server.url.substringAfter("://") in texts(activity) }

        click(activity, activity.getString(R.string.save))
        // The saved message is formatted with the argument 1.
        waitFor { activity.getString(R.string.nextcloud_account_saved, 1) in texts(activity) }
        val account = runBlocking { get<FeedPreferences>(FeedPreferences::class.java).nextcloudAccount()!! }
        // Saving enqueues one unique work entry named "nextcloud_sync_" plus the account's id.
        assertEquals(1, get<WorkManager>(WorkManager::class.java).getWorkInfosForUniqueWork("nextcloud_sync_" + account.id).get().size)


        // the Mastodon instance field shows its hint; an error goes as soon as the field changes
        assertTrue(activity.getString(R.string.mastodon_instance_hint) in texts(activity))
        // The instance field is the lowest text field on screen; it is a function so the node is
        // looked up again after each recomposition.
        fun instanceField() = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.maxBy { it.boundsInRoot.top }
        // A bare scheme padded with spaces must be rejected as an empty instance.
        instanceField().config[SemanticsActions.SetText].action!!(AnnotatedString("  https:// "))
        idle()
        click(activity, activity.getString(R.string.mastodon_connect))
        waitFor { "Instance cannot be empty" in texts(activity) }
        // A value with a host only replaces the text; no second connect click is needed for the
        // error to go.
        instanceField().config[SemanticsActions.SetText].action!!(AnnotatedString("  https://m"))
        idle()
        assertFalse("Instance cannot be empty" in texts(activity))

        // Tab 0 of the screen's own tabs is the sources list.
        screenTabs(activity)[0].config[SemanticsActions.OnClick].action!!()
        waitFor { "Stub news" in texts(activity) }
        // leave no state change or message pending for the next test's composition
        Snapshot.sendApplyNotifications()
        idle()
    }
}
