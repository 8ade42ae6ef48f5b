/*
 * Checks the app's database two ways: a file written by hand in the version-3 schema must open
 * with its rows carried over, and rows inserted through the DAOs must come back through the app's
 * queries, with disabled feeds left out and tags matched whole. The second test also calls the
 * suspending FeedRepository.saveArticles from plain code and records what it hands to its
 * callback.
 */
package com.eltato.feeder.data.db

import android.database.sqlite.SQLiteDatabase
import com.eltato.feeder.MainActivity
import com.eltato.feeder.NeoApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Article
import unnamed.Feed
import unnamed.FeedRepository
import unnamed.FeedSourceDao
import java.net.URL
import java.time.ZonedDateTime
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
class NeoFeedDbTest {

    @Test
    fun versionThreeDatabaseMigratesWithItsRows() {
        val app = NeoApp.appContext
        // The parent folder is made first so that the database file can be created in it.
        val file = app.getDatabasePath(NeoApp.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        // use closes this handle before the app opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE Feeds (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, url TEXT NOT NULL, feedImage TEXT NOT NULL, lastSync INTEGER NOT NULL, alternateId INTEGER NOT NULL, fullTextByDefault INTEGER NOT NULL, tag TEXT NOT NULL, currentlySyncing INTEGER NOT NULL, isEnabled INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE FeedArticle (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, guid TEXT NOT NULL, title TEXT NOT NULL, plainTitle TEXT NOT NULL, imageUrl TEXT, enclosureLink TEXT, plainSnippet TEXT NOT NULL, description TEXT NOT NULL, content_html TEXT NOT NULL, author TEXT, pubDate TEXT, link TEXT, feedId INTEGER NOT NULL, firstSyncedTime INTEGER NOT NULL, primarySortTime INTEGER NOT NULL, categories TEXT NOT NULL, pinned INTEGER NOT NULL, bookmarked INTEGER NOT NULL, FOREIGN KEY(feedId) REFERENCES Feeds(id) ON DELETE CASCADE)")
            db.execSQL("INSERT INTO Feeds VALUES (1, 'News', 'd', 'https://example.org/feed', 'https://example.org/i.png', 5, 0, 1, 'news', 0, 1)")
            // pubDate holds zoned text, whose epoch milliseconds the migrated pubDateV2 must hold;
            // categories holds a JSON array that must become a list.
            db.execSQL("INSERT INTO FeedArticle VALUES (7, 'g1', 'T1', 'T1', NULL, NULL, 's', 'd', '<p>x</p>', 'a', '2024-05-01T10:00+02:00[Europe/Paris]', 'https://example.org/1', 1, 10, 20, '[\"c\"]', 0, 1)")
            // Null pubDate, author and link and an empty categories array are the edge cases here:
            // pubDateV2 must come out as 0.
            db.execSQL("INSERT INTO FeedArticle VALUES (8, 'g2', 'T2', 'T2', NULL, NULL, 's', 'd', '', NULL, NULL, NULL, 1, 11, 21, '[]', 0, 0)")
            // The user version marks the file as the old schema, so opening it through the app
            // must upgrade it rather than start a new one.
            db.version = 3
        }

        // The pattern has commas around the tag, yet the old row's bare tag 'news' must match it:
        // a tag is matched whole within the list, as the second test checks too.
        val feeds = runBlocking { NeoApp.instance.database.feedSourceDao().loadFeedsByTag("%,news,%") }
        assertEquals(listOf("News"), feeds.map { it.title })
        // Old rows had no source type and must get 'rss'.
        assertEquals("rss", feeds[0].sourceType)
        // The query's order isn't checked, so rows are sorted by guid to put g1 first.
        val articles = runBlocking { NeoApp.instance.database.articleDao().getEnabledArticles() }.sortedBy { it.guid }
        assertEquals(listOf("g1", "g2"), articles.map { it.guid })
        // Each migrated row must get a uuid and start unread.
        assertTrue(articles.all { it.uuid.isNotEmpty() && !it.isRead })
        assertEquals(ZonedDateTime.parse("2024-05-01T10:00+02:00[Europe/Paris]").toInstant().toEpochMilli(), articles[0].pubDateV2)
        // The NULL pubDate of g2 migrates to 0.
        assertEquals(0L, articles[1].pubDateV2)
        assertEquals(listOf("c"), articles[0].categories)
        assertTrue(articles[0].bookmarked)
    }

    @Test
    fun feedsAndArticlesReadBackThroughTheAppQueries() = runBlocking {
        // The activity is created, started and resumed before the Koin lookup below.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val feedDao = org.koin.java.KoinJavaComponent.get<FeedSourceDao>(FeedSourceDao::class.java)
        val articleDao = NeoApp.instance.database.articleDao()
        // insert returns the new row id, used as the articles' feedId.
        val news = feedDao.insert(Feed(title = "News", url = URL("https://example.org/a"), tag = "news,tech"))
        // Sport is disabled: its bookmarked article u3 must stay out of every list, though a
        // lookup by uuid still finds it.
        val sport = feedDao.insert(Feed(title = "Sport", url = URL("https://example.org/b"), tag = "sport", isEnabled = false))
        articleDao.insert(article("u1", news, bookmarked = true, pubDate = 2))
        articleDao.insert(article("u3", sport, bookmarked = true, pubDate = 3))
        val saved = mutableListOf<Pair<Any?, Any?>>()
        // The callback records each article and text it is handed.
        val onSaved: suspend (Any?, Any?) -> Unit = { a, link -> saved += a to link }
        @Suppress("UNCHECKED_CAST")
        suspendCoroutineUninterceptedOrReturn<Any?> {
            // saveArticles is called outside Kotlin's suspend syntax: the current coroutine's
            // continuation is passed last, and the two-argument suspend lambda takes a
            // continuation as its third argument, so it is cast to Function3. The article's empty
            // uuid is for the repository to fill in.
            FeedRepository.saveArticles(articleDao, listOf(Pair(article("", news, bookmarked = false, pubDate = 1), "body")),
                onSaved as Function3<Any?, Any?, Any?, Any?>, it)
        }

        // The single callback carries the saved article, with the uuid the repository gave it.
        val newUuid = (saved.single().first as Article).uuid
        assertEquals("body", saved.single().second)
        // getArticles is a Flow: first() takes its current list, which holds u1 and the new
        // article but not u3 of the disabled feed.
        assertEquals(setOf("u1", newUuid), articleDao.getArticles().first().map { it.article.uuid }.toSet())
        assertTrue(articleDao.getArticles().first().all { it.feed.title == "News" })
        // Only u1: the new article isn't bookmarked and u3's feed is disabled.
        assertEquals(listOf("u1"), articleDao.getBookmarks().first().map { it.article.uuid })
        assertEquals(setOf("u1", newUuid), articleDao.getEnabledArticles().map { it.uuid }.toSet())
        // getArticle finds an article by uuid even when its feed is disabled.
        assertEquals("t-u3", articleDao.getArticle("u3")!!.title)
        assertNull(articleDao.getArticle("missing"))
        assertEquals(listOf("News"), feedDao.loadFeedsByTag("%,tech,%").map { it.title })
        // 'tec' is a prefix of 'tech' but not a whole tag, so nothing matches.
        assertEquals(emptyList<String>(), feedDao.loadFeedsByTag("%,tec,%").map { it.title })
    }

    /**
     * Guid, title and plain title derive from the uuid, so 'u3' gives the title 't-u3'; pubDate is
     * also given as the second Instant.
     */
    private fun article(uuid: String, feedId: Long, bookmarked: Boolean, pubDate: Long) = Article(
        uuid, "g-$uuid", "t-$uuid", "t-$uuid", null, null, "s", "d", null, pubDate, "https://example.org/$uuid", feedId,
        Instant.fromEpochMilliseconds(1), Instant.fromEpochMilliseconds(pubDate), arrayListOf("c"), false, bookmarked, false,
    )
}
