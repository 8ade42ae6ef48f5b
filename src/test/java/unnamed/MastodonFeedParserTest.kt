/*
 * Feeds lists of Status objects through MastodonFeedParser.parseItems with a fixed "now" and
 * checks the resulting articles. One test covers the feed options that drop posts: replies, posts
 * without a real link and posts without an image. The other covers the title, snippet, author,
 * body and sort time taken from plain posts and boosts.
 */
package unnamed

import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** The timeline parser's rules: which posts the feed's options keep, and what an article takes from a post. */
@RunWith(RobolectricTestRunner::class)
class MastodonFeedParserTest {
    /**
     * A fixed clock; post dates after it are expected to be clamped to it.
     */
    private val now = Instant.parse("2025-06-10T12:00:00Z")
    private val alice = StatusAccount("alice", "Alice A.")

    private fun post(id: String, content: String = "<p>post $id</p>", reply: String? = null, media: List<String>? = null,
                     reblog: Status? = null, createdAt: String = "2025-06-10T04:00:00Z", account: StatusAccount = alice) =
        Status(id, "https://m.example/@alice/$id", "urn:$id", createdAt, content, reply, reblog, account,
            media?.map { MediaAttachment(it, "https://m.example/$id.$it") })

    /**
     * parseItems returns pairs, and only the article half is kept.
     */
    private fun parse(feed: Feed, vararg items: Status) = runBlocking {
        MastodonFeedParser.parseItems(items.toList(), feed, now, ArticleRepository(get(FeedRepository::class.java)))
            .map { it.first }
    }

    @Test
    fun theFeedsOptionsLeaveOutRepliesPostsWithoutALinkAndPostsWithoutAnImage() {
        val boostOfReply = post("b", reblog = post("r2", reply = "0"))
        // Without options every post stays; a boost's guid is the booster's post URL, so it ends
        // in "b".
        assertEquals(listOf("1", "2", "b"),
            parse(Feed(id = 1), post("1"), post("2", reply = "1"), boostOfReply).map { it.guid.substringAfterLast('/') })
        // With excludeReplies, both the direct reply and the boost of a reply are dropped.
        assertEquals(listOf("1"), parse(Feed(id = 1, excludeReplies = true), post("1"), post("2", reply = "1"), boostOfReply)
            .map { it.guid.substringAfterLast('/') })

        // mentions ("/@user") and hashtag pages ("/tags/...") are not links
        val mention = post("m", "<p><a href=\"https://m.example/@bob\">@bob</a> <a href=\"https://m.example/tags/cats\">#cats</a></p>")
        val linked = post("l", "<p>see <a href=\"https://news.example/story\">this</a></p>")
        // Only a link to another site counts, so the post with a mention and a hashtag is dropped
        // like the plain one.
        assertEquals(listOf("l"), parse(Feed(id = 1, requireLink = true), post("1"), mention, linked)
            .map { it.guid.substringAfterLast('/') })

        // images and gifv count; no list, an empty list or only video do not
        val kept = parse(Feed(id = 1, requireImage = true), post("none"), post("empty", media = emptyList()),
            post("video", media = listOf("video")), post("gif", media = listOf("gifv")), post("img", media = listOf("video", "image")))
        // Only posts with an image or gifv attachment remain.
        assertEquals(listOf("gif", "img"), kept.map { it.guid.substringAfterLast('/') })
        // The lead image is the first attachment, here the video listed before the image.
        assertEquals("https://m.example/img.video", kept[1].imageUrl)
    }

    @Test
    fun anArticleTakesThePostsTextAsTitleItsAuthorAndAPastDate() {
        // The boosted account has a blank display name, so the username is expected as author.
        val boost = post("b", reblog = post("o", "<p>Hello <b>world</b></p>", account = StatusAccount("bob", " ")),
            createdAt = "2025-06-10T05:00:00Z")
        val future = post("f", createdAt = "2025-07-01T00:00:00Z")
        val (fromBoost, fromFuture) = parse(Feed(id = 1), boost, future)
        // The guid is the boost's URL, while the title, snippet and HTML body come from the
        // boosted post's content.
        assertEquals(listOf("https://m.example/@alice/b", "Hello world", "Hello world", "bob", "<p>Hello <b>world</b></p>"),
            listOf(fromBoost.guid, fromBoost.title, fromBoost.plainSnippet, fromBoost.author, fromBoost.description))
        // The sort time is the boost's own date (05:00), not the boosted post's default 04:00.
        assertEquals(Instant.parse("2025-06-10T05:00:00Z"), fromBoost.primarySortTime)
        // A post dated after "now" is sorted at now, and the author is the display name when it is
        // not blank.
        assertEquals(listOf("post f", "Alice A.", now), listOf(fromFuture.title, fromFuture.author, fromFuture.primarySortTime))
    }
}
