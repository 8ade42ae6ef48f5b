/*
 * Tests OPML export and parsing as a round trip, and the refusal of text that is not OPML.
 */
package unnamed

import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OpmlTest {
    /**
     * These cover an untagged feed, a title and URL with XML special characters, a tag containing
     * "&", and a disabled feed.
     */
    private val feeds = listOf(
        Feed(id = 1, title = "Plain", url = URL("http://h/a.xml")),
        Feed(id = 2, title = "Q&A <\"best\">", url = URL("http://h/b.xml?x=1&y=2"), tag = "News & Co"),
        Feed(id = 3, title = "Other", url = URL("http://h/c.xml"), tag = "News & Co", isEnabled = false),
    )

    @Test
    fun feedsAreWrittenNestedByTagEscapedAndReadBack() = runBlocking {
        val text = OpmlDocument.export(feeds)
        // Untagged feeds sit directly in body, and each tag becomes an enclosing outline. &, <, >
        // and " are escaped in attributes. The disabled feed is exported like the others.
        assertEquals("""<?xml version="1.0" encoding="UTF-8"?>
<opml version="1.1">
  <head>
    <title>NeoFeed</title>
  </head>
  <body>
    <outline title="Plain" text="Plain" type="rss" xmlUrl="http://h/a.xml"/>
    <outline title="News &amp; Co" text="News &amp; Co">
      <outline title="Q&amp;A &lt;&quot;best&quot;&gt;" text="Q&amp;A &lt;&quot;best&quot;&gt;" type="rss" xmlUrl="http://h/b.xml?x=1&amp;y=2"/>
      <outline title="Other" text="Other" type="rss" xmlUrl="http://h/c.xml"/>
    </outline>
  </body>
</opml>
""", text)
        // Parsing gives back each feed's title, URL and tag in export order, with the tag taken
        // from the enclosing outline.
        assertEquals(feeds.map { Triple(it.title, it.url, it.tag) }, OpmlDocument.parse(text).map { Triple(it.title, it.url, it.tag) })
        // an outline's text stands in for a missing title
        assertEquals(listOf("T"), OpmlDocument.parse("<opml><body><outline text=\"T\" xmlUrl=\"http://h/t\"/></body></opml>").map { it.title })
    }

    @Test
    fun textThatIsNotOpmlIsRefused() {
        // Empty text, plain words, HTML, OPML without a body, an unclosed body and JSON must each
        // throw IllegalArgumentException from BackupFile.parse.
        for (bad in listOf("", "just words", "<html><body/></html>", "<opml><head/></opml>", "<opml><body>", "{\"x\": 1}")) {
            assertThrows(IllegalArgumentException::class.java) { BackupFile.parse(bad) }
        }
    }
}
