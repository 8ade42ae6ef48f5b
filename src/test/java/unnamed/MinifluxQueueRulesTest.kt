/*
 * Tests the pending-action queue of a Miniflux source against a local stub server. Read and star
 * changes made while the server is down are stored as rows in the shared DAO. A later flush
 * replays them in the order they were queued. Rows the flush cannot send stay queued, and rows of
 * other accounts are untouched. A further test checks how a typed server URL is normalised into
 * the API base.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import stubs.miniflux.MinifluxStub

/** The pending-action queue of a Miniflux account: what stays queued and what a flush sends. */
@RunWith(RobolectricTestRunner::class)
class MinifluxQueueRulesTest {
    /**
     * The same DAO instance the source writes to, so the tests can read and seed the queue
     * directly.
     */
    private val dao = get<PendingActionDao>(PendingActionDao::class.java)

    /**
     * The account's third argument is the same "t" each stub here is built with as its token, so
     * the stub's X-Auth-Token check passes once the server answers.
     */
    private fun source(server: MinifluxStub) = MinifluxSource(
        MinifluxAccount(MinifluxClient.normalizeUrl(server.url), server.url, "t"), get(MinifluxClient::class.java), dao,
    )

    @Test
    fun changesMadeWhileTheServerIsDownGoOutWithTheNextFlush() = runBlocking {
        MinifluxStub("t", 1, "bob").use { server ->
            server.entries += listOf(MinifluxStub.Entry(1), MinifluxStub.Entry(2, status = "read"), MinifluxStub.Entry(3))
            val source = source(server)
            assertTrue(source.flush()) // an empty queue sends nothing
            // Not even a request to check the account is made when nothing is queued.
            assertTrue(server.requests.isEmpty())

            server.stop()
            // With the stub stopped, each call returns false and its action is queued instead.
            assertFalse(source.markEntriesRead(listOf(1), true))
            assertFalse(source.markEntriesRead(listOf(2), false))
            assertFalse(source.setStarred(3, true))
            // One row per call, kept in call order; marking entry 2 with false queues MARK_UNREAD.
            assertEquals(listOf("MARK_READ", "MARK_UNREAD", "STAR"), dao.getPendingActions(source.account.name).map { it.actionType })

            server.restart()
            assertTrue(source.flush())
            // Traced: entry 1 goes unread to read, entry 2 goes read to unread, and entry 3 stays
            // unread because starring does not touch the status.
            assertEquals(listOf("read", "unread", "unread"), server.entries.map { it.status })
            assertTrue(server.entries[2].starred)
            // A flush that sends everything clears the account's queue.
            assertTrue(dao.getPendingActions(source.account.name).isEmpty())
        }
    }

    @Test
    fun starAndUnstarEachToggleAndUnknownActionsStayQueued() = runBlocking {
        MinifluxStub("t", 1, "bob").use { server ->
            server.entries += MinifluxStub.Entry(5)
            val source = source(server)
            val name = source.account.name
            dao.insert(PendingSyncAction(accountName = name, actionType = "STAR", minifluxEntryId = 5))
            dao.insert(PendingSyncAction(accountName = name, actionType = "UNSTAR", minifluxEntryId = 5))
            dao.insert(PendingSyncAction(accountName = name, actionType = "DELETE", minifluxEntryId = 5))
            dao.insert(PendingSyncAction(accountName = "other", actionType = "STAR", minifluxEntryId = 5))

            // Flush reports false because the DELETE row could not be sent, yet the rows it can
            // send still go out.
            assertFalse(source.flush())
            // STAR and UNSTAR both become the same bookmark PUT, which the stub flips, so the two
            // calls leave entry 5 unstarred. The other account's STAR sends nothing.
            assertEquals(listOf("PUT /v1/entries/5/bookmark", "PUT /v1/entries/5/bookmark"), server.requests)
            assertFalse(server.entries[0].starred)
            assertEquals(listOf("DELETE"), dao.getPendingActions(name).map { it.actionType })
            // Rows of another account name are neither sent nor removed.
            assertEquals(1, dao.getPendingActions("other").size)
        }
    }

    @Test
    fun serverUrlAsTypedBecomesTheApiBase() {
        // All three inputs reach one base: surrounding spaces are trimmed, a trailing slash is
        // dropped, and /v1 is appended when missing.
        assertEquals(
            listOf("http://localhost:1/v1", "http://localhost:1/v1", "http://localhost:1/v1"),
            listOf(" http://localhost:1/v1/ ", "http://localhost:1", "http://localhost:1/").map { MinifluxClient.normalizeUrl(it) },
        )
    }
}
