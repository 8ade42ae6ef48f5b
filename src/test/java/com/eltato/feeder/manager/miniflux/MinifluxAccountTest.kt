package com.eltato.feeder.manager.miniflux

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import stubs.miniflux.MinifluxStub
import unnamed.FeedSourceDao
import unnamed.MinifluxAccountSetup

@RunWith(RobolectricTestRunner::class)
class MinifluxAccountTest {

    @Test
    fun addAccountTestImportMarkReadAndStar() = runBlocking {
        MinifluxStub("token-1", 7, "alice").use { server ->
            server.feeds += listOf(
                MinifluxStub.Feed(1, "Tech", "http://localhost/tech.xml", "Work"),
                MinifluxStub.Feed(2, "Cats", "http://localhost/cats.xml", "Fun"),
            )
            server.entries += listOf(MinifluxStub.Entry(11), MinifluxStub.Entry(12), MinifluxStub.Entry(13))
            val setup = MinifluxAccountSetup(get(com.eltato.feeder.data.content.FeedPreferences::class.java), get(unnamed.MinifluxClient::class.java),
                get(FeedSourceDao::class.java), get(unnamed.PendingActionDao::class.java))
            setup.serverUrl = server.url
            setup.apiToken = "wrong"
            assertTrue(setup.testConnection().exceptionOrNull()!!.message!!.contains("401"))
            setup.apiToken = "token-1"
            val user = setup.testConnection().getOrThrow()
            assertEquals(7L to "alice", user.id to user.username)

            assertEquals(2, setup.importFeeds().getOrThrow())
            assertEquals(
                listOf(Triple("Cats", "Fun", "miniflux"), Triple("Tech", "Work", "miniflux")),
                get<FeedSourceDao>(FeedSourceDao::class.java).loadAll().map { Triple(it.title, it.tag, it.sourceType) },
            )

            val source = setup.save()
            server.requests.clear()
            assertTrue(source.markEntriesRead(listOf(11, 12), true))
            assertEquals(listOf("PUT /v1/entries"), server.requests)
            assertEquals(listOf("read", "read", "unread"), server.entries.map { it.status })

            assertTrue(source.setStarred(13, true))
            assertTrue(server.entries[2].starred)
            assertTrue(source.setStarred(13, false))
            assertFalse(server.entries[2].starred)
        }
    }
}
