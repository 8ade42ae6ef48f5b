package unnamed

import java.io.StringReader
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * The OPML feed list: export writes the feeds grouped by tag (BackgroundJobContinuation kind
 * 2: untagged feeds at the top level, one outline per tag holding its feeds); import reads the
 * feeds back with the tag of the outline that holds them.
 */
object OpmlDocument {

    /** The OPML text of the feeds. */
    @JvmStatic
    suspend fun export(feeds: List<Feed>): String {
        val writer = XmlBuilderScope()
        writer.line("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
        writer.line("<opml version=\"1.1\">")
        writer.depth++
        writer.line("<head>")
        writer.depth++
        writer.line("<title>NeoFeed</title>")
        writer.depth--
        writer.line("</head>")
        writer.line("<body>")
        writer.depth++
        val groups = LinkedHashMap<String, List<Feed>>()
        groups[""] = feeds.filter { it.tag.isBlank() }
        for ((tag, tagged) in feeds.filter { it.tag.isNotBlank() }.groupBy { it.tag.trim() }) {
            groups[tag] = tagged
        }
        val body = BackgroundJobContinuation(groups, null, 2.toByte())
        suspendCoroutineUninterceptedOrReturn<Any?> { body.invoke(writer, it) }
        writer.depth--
        writer.line("</body>")
        writer.depth--
        writer.line("</opml>")
        return writer.toString()
    }

    /**
     * The feeds of an OPML text, each with the title of the outline holding it as its tag.
     * Throws [IllegalArgumentException] when the text is not OPML.
     */
    @JvmStatic
    fun parse(text: String): List<Feed> {
        val root = try {
            val factory = DocumentBuilderFactory.newInstance()
            factory.isExpandEntityReferences = false
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            factory.newDocumentBuilder().parse(InputSource(StringReader(text))).documentElement
        } catch (e: Exception) {
            throw IllegalArgumentException("Not an OPML document", e)
        }
        if (root.tagName != "opml") throw IllegalArgumentException("Not an OPML document: " + root.tagName)
        val body = root.getElementsByTagName("body").item(0) as Element?
            ?: throw IllegalArgumentException("OPML without a body")
        val feeds = ArrayList<Feed>()
        collect(body, "", feeds)
        return feeds
    }

    private fun collect(parent: Element, tag: String, into: MutableList<Feed>) {
        val children = parent.childNodes
        for (i in 0 until children.length) {
            val node = children.item(i) as? Element ?: continue
            if (node.tagName != "outline") continue
            val title = node.getAttribute("title").ifEmpty { node.getAttribute("text") }
            val xmlUrl = node.getAttribute("xmlUrl")
            if (xmlUrl.isNotEmpty()) {
                val url = try { URL(xmlUrl) } catch (e: Exception) { continue }
                into.add(Feed(title = title, url = url, tag = tag))
            } else {
                collect(node, title, into)
            }
        }
    }
}
