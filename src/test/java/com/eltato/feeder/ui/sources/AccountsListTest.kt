/*
 * Drives the accounts tab with a Nextcloud News stub and a Miniflux stub, both saved through their
 * setup classes before the activity opens. The test checks that both accounts are listed. It
 * checks that deleting the Miniflux account first asks in a dialog, that the dialog survives a
 * settings change, and that cancelling it keeps the account. Confirming removes the account from
 * the preferences and the list and cancels its periodic work, while the Nextcloud account and its
 * work stay. A later Miniflux sync then sends nothing to its server.
 */
package com.eltato.feeder.ui.sources

import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.eltato.feeder.NeoApp
import com.eltato.feeder.R
import com.eltato.feeder.data.content.FeedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.miniflux.MinifluxStub
import stubs.nextcloud.NextcloudNewsStub
import unnamed.FeedSourceDao
import unnamed.MinifluxAccountSetup
import unnamed.MinifluxClient
import unnamed.NextcloudAccountSetup
import unnamed.PendingActionDao
import unnamed.minifluxAccount
import unnamed.nextcloudAccount
import unnamed.syncMinifluxAccount

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
class AccountsListTest {

    @Test
    fun addedAccountsAreListedAndOneIsDeletedAfterTheDialogConfirms() = NextcloudNewsStub("alice", "secret").use { nextcloud ->
        MinifluxStub("token-1", 7, "bob").use { miniflux ->
            val app = ApplicationProvider.getApplicationContext<NeoApp>()
            val prefs = get<FeedPreferences>(FeedPreferences::class.java)
            val workManager = get<WorkManager>(WorkManager::class.java)
            runBlocking {
                // Both accounts are saved before the activity exists, so the accounts tab finds
                // them when it first composes; the saves run inside runBlocking.
                NextcloudAccountSetup(prefs, workManager).apply { serverUrl = nextcloud.url; username = "alice"; password = "secret" }.save(app)
                MinifluxAccountSetup(prefs, get(MinifluxClient::class.java), get(FeedSourceDao::class.java), get(PendingActionDao::class.java), workManager)
                    .apply { serverUrl = miniflux.url; apiToken = "token-1" }.save(app)
            }
            val nextcloudName = "alice@" + nextcloud.url.substringAfter("://")
            val minifluxName = runBlocking { prefs.minifluxAccount()!!.name }
            // Both kinds of account keep their periodic work under the same "nextcloud_sync_"
            // prefix, keyed by the Miniflux name or the Nextcloud id; the lambda returns the state
            // of each entry, so an empty list means nothing was enqueued.
            val works = { name: String -> workManager.getWorkInfosForUniqueWork("nextcloud_sync_$name").get().map { it.state } }
            val nextcloudId = runBlocking { prefs.nextcloudAccount()!!.id }
            // Saving the Miniflux account enqueued exactly one unique work entry.
            assertEquals(1, works(minifluxName).size)

            // both are listed under the forms
            val activity = openAccountsTab()
            waitFor { texts(activity).containsAll(listOf(nextcloudName, minifluxName)) }

            // the Miniflux row's delete asks first; cancel keeps the account
            val delete = activity.getString(R.string.delete_account)
            // last = true takes the last matching clickable, here the Miniflux row's button, which
            // is listed below the Nextcloud row.
            click(activity, delete, last = true)
            waitFor { activity.getString(R.string.delete_account_confirm_message) in texts(activity) }
            assertTrue(activity.getString(R.string.delete_account_confirm) in texts(activity))
            // a change of the settings store meanwhile reloads the rows and keeps the dialog
            runBlocking { prefs.setBoolean("open_in_app", false) }
            // Idles and sleeps ten times, so the store change has about a second of real time to
            // reach the rows before the dialog is checked again.
            repeat(10) { idle(); Thread.sleep(100) }
            assertTrue(activity.getString(R.string.delete_account_confirm) in texts(activity))
            click(activity, activity.getString(R.string.cancel), last = true)
            waitFor { activity.getString(R.string.delete_account_confirm) !in texts(activity) }
            assertEquals(minifluxName, runBlocking { prefs.minifluxAccount()?.name })

            // confirmed, it leaves the store and the list, its periodic work is cancelled; the other stays
            click(activity, delete, last = true)
            waitFor { activity.getString(R.string.delete_account_confirm) in texts(activity) }
            // nodes() appends the dialog's window after the activity's, so the last node labelled
            // delete_account is the dialog's confirm button, not the row's.
            click(activity, delete, last = true)
            waitFor { minifluxName !in texts(activity) }
            assertTrue(nextcloudName in texts(activity))
            assertNull(runBlocking { prefs.minifluxAccount() })
            // Cancelled work stays in WorkManager's records, so the list holds one CANCELLED entry
            // rather than none.
            assertEquals(listOf(WorkInfo.State.CANCELLED), works(minifluxName))
            // single() also fails if the Nextcloud id has more than one work entry.
            assertFalse(works(nextcloudId).single().isFinished)
            assertEquals(nextcloudId, runBlocking { prefs.nextcloudAccount()?.id })

            // a later sync doesn't reach its server
            miniflux.requests.clear()
            // With no account stored, the sync returns null and the stub records no request.
            assertNull(runBlocking { syncMinifluxAccount(app) })
            assertTrue(miniflux.requests.isEmpty())
            // Flushes pending snapshot changes and idles, so none carry over into the next test.
            Snapshot.sendApplyNotifications()
            idle()
        }
    }
}
