package unnamed

import kotlin.coroutines.Continuation

/** Writes OPML outline elements. */
object OpmlOutlines {
    /**
     * One `<outline>` with the title (and text) and, for a feed, its xmlUrl; both are already
     * escaped. [body] writes the children (a group's feeds) between the start and end tags; an
     * outline without children is written as one empty element. The writes do not suspend, so
     * the body completes within this call. [defaults] is the caller's default-argument mask.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun outline(writer: XmlBuilderScope?, title: String, xmlUrl: String?, body: Any?, continuation: Continuation<*>, defaults: Int): Any? {
        val w = writer!!
        val attrs = StringBuilder()
        attrs.append("title=\"").append(title).append("\" text=\"").append(title).append('"')
        if (xmlUrl != null) attrs.append(" type=\"rss\" xmlUrl=\"").append(xmlUrl).append('"')
        val mark = w.out.length
        w.line("<outline $attrs>")
        val childrenStart = w.out.length
        w.depth++
        val result = (body as Function2<Any?, Any?, Any?>).invoke(w, continuation)
        w.depth--
        if (w.out.length == childrenStart) {
            w.out.setLength(mark)
            w.line("<outline $attrs/>")
        } else {
            w.line("</outline>")
        }
        return result
    }
}
