/*
 * Checks how RSS items become articles. Each test wraps its item snippets in an RSS 2.0 channel
 * and parses it with ROME. Each entry then goes through SaveFeed.toArticle with SaveFeed.guidOf,
 * as saving a feed does. The checks cover which image becomes the lead image, which element
 * becomes the body and plain snippet, and how the guid falls back when an item lacks one.
 */
package unnamed

import com.eltato.feeder.NeoApp
import com.rometools.rome.io.SyndFeedInput
import java.io.StringReader
import java.net.URL
import kotlin.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedParsingTest {
    private val saveFeed = SaveFeed(Feed(id = 1, url = URL("http://x/feed.xml")), NeoApp.appContext, 0, true,
        Instant.fromEpochMilliseconds(5), lazyOf(Unit), lazyOf(Unit), null)

    /** The articles of the RSS items, as SaveFeed makes them. */
    private fun articles(vararg items: String): List<Article> = SyndFeedInput().build(StringReader(
        """<rss version="2.0" xmlns:media="http://search.yahoo.com/mrss/" xmlns:content="http://purl.org/rss/1.0/modules/content/">
<channel><title>R</title><link>http://x/</link><description>d</description>${items.joinToString("")}</channel></rss>"""
    )).entries.map { saveFeed.toArticle(it, SaveFeed.guidOf(it), null, HtmlToText()) }

    @Test
    fun leadImageIsTheWidestMediaImageThenAnImageEnclosureThenTheBodysImage() {
        // In "a" the 800-wide content wins over its 80-wide thumbnail, in "d" the group's 20-wide
        // image wins over the 10-wide one, and in "f" the 1-pixel-wide body image is passed over
        // for the next one.
        val images = articles(
            """<item><guid>a</guid><media:content url="http://x/big.jpg" medium="image" width="800"><media:thumbnail url="http://x/t.jpg" width="80"/></media:content></item>""",
            // a video is no image; its thumbnail is
            """<item><guid>b</guid><media:content url="http://x/clip.mp4" medium="video"><media:thumbnail url="/t2.jpg"/></media:content></item>""",
            // without a medium, the path's extension tells an image
            """<item><guid>c</guid><media:content url="http://x/p.PNG?s=1"/></item>""",
            """<item><guid>d</guid><media:group><media:content url="http://x/g.webp" width="10"/><media:content url="http://x/g2.webp" width="20"/></media:group></item>""",
            """<item><guid>e</guid><enclosure url="http://x/e.jpg" type="image/jpeg" length="1"/><description>&lt;img src="http://x/b.jpg"&gt;</description></item>""",
            """<item><guid>f</guid><description>&lt;img src="b.jpg" width="1"&gt;&lt;img src="c.jpg"&gt;</description></item>""",
            "<item><guid>g</guid><description>no image</description></item>",
        ).map { it.imageUrl }
        // Expected order: media image, video thumbnail resolved to the host, extension matched
        // case-insensitively with the query kept, widest group image, enclosure before the body
        // image, second body image, and null when there is no image.
        assertEquals(listOf("http://x/big.jpg", "http://x/t2.jpg", "http://x/p.PNG?s=1", "http://x/g2.webp", "http://x/e.jpg", "http://x/c.jpg", null), images)
    }

    @Test
    fun bodyIsTheContentThenTheDescriptionThenTheMediaDescription() {
        val bodies = articles(
            "<item><guid>a</guid><description>short</description><content:encoded>&lt;b&gt;full&lt;/b&gt; text</content:encoded></item>",
            "<item><guid>b</guid><description>short</description><media:description>media</media:description></item>",
            "<item><guid>c</guid><media:description>entry media</media:description><media:content url=\"http://x/1.jpg\"><media:description>content media</media:description></media:content></item>",
            "<item><guid>d</guid><media:content url=\"http://x/1.jpg\"><media:description> </media:description></media:content><media:content url=\"http://x/2.jpg\"><media:description>second content</media:description></media:content></item>",
            "<item><guid>e</guid><media:group><media:content url=\"http://x/1.jpg\"/><media:description>group media</media:description></media:group></item>",
            "<item><guid>f</guid><title>Only a title</title></item>",
        )
        // The raw body keeps its HTML. Entry-level media description comes before a content's
        // description, and a blank content description is skipped for the next content's. A
        // title-only item gets an empty body.
        assertEquals(listOf("<b>full</b> text", "short", "entry media", "second content", "group media", ""), bodies.map { it.description })
        // The plain snippet is the same text with the tags removed, for example "<b>full</b> text"
        // becomes "full text".
        assertEquals(listOf("full text", "short", "entry media", "second content", "group media", ""), bodies.map { it.plainSnippet })
    }

    @Test
    fun guidIsTheItemsGuidThenItsLinkThenItsTitle() {
        val guids = articles("<item><guid>g</guid><link>http://x/1</link></item>", "<item><link>http://x/2</link><title>T</title></item>",
            "<item><title>T3</title></item>").map { it.guid }
        // Each item lacks one more field: the guid is used first, then the link, then the title.
        assertEquals(listOf("g", "http://x/2", "T3"), guids)
    }
}
