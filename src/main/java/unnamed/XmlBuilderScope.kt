package unnamed

/**
 * The text of an XML document being written, with its indentation: OPML export writes its
 * outlines through it (BackgroundJobContinuation kind 2, FeedOutlinesLambda, OpmlOutlines).
 */
class XmlBuilderScope(@JvmField val out: StringBuilder = StringBuilder()) {
    @JvmField
    var depth: Int = 0

    /** Writes one line at the current depth. */
    fun line(text: String) {
        repeat(depth) { out.append("  ") }
        out.append(text).append('\n')
    }

    override fun toString(): String = out.toString()
}
