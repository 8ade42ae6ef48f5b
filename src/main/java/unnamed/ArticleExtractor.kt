/*
 * Turns one HTML page into an ArticleResult. init parses the markup with jsoup against baseUri and
 * builds the helpers, and grabArticle then edits that single Document in place, so a second call
 * starts from the already stripped tree. grabArticle filters scripts, unwraps or drops noscript,
 * removes style and form nodes, folds runs of br into paragraphs and renames font to span. It then
 * derives title, description and author from meta tags, the title element and headings. The
 * cleaned document and that metadata go to ContentGrabber.grab; when it returns an element, lazy
 * image sources, amp-img children, relative URIs and class names are repaired before it becomes
 * the article content.
 */
package unnamed

import java.net.URI
import java.util.Locale
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Attributes
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Tag

class ArticleExtractor(
    val baseUri: String,
    html: String
) {

    val options: OptionsHolder
    val grabber: ContentGrabber
    val uriFixer: ContentPostprocessor
    val utilsCache: DocumentPreparer
    /**
     * utilsCache is read only for its patterns in the br walk; textUtils gives patterns and is the
     * reader passed to NodeUtils.innerText for title fallbacks.
     */
    val textUtils: MetadataReader
    val document: Document

    /**
     * The preparer, the metadata reader and the grabber all receive the same RegexPatterns
     * instance built here.
     */
    init {
        val optionsHolder = OptionsHolder(17)
        val patterns = RegexPatterns()
        val preparer = DocumentPreparer(patterns)
        val metadataReader = MetadataReader(patterns)
        val contentGrabber = ContentGrabber(optionsHolder, patterns)
        val postprocessor = ContentPostprocessor()

        document = Jsoup.parse(html, baseUri)
        this.options = optionsHolder
        this.utilsCache = preparer
        this.textUtils = metadataReader
        this.grabber = contentGrabber
        this.uriFixer = postprocessor
    }

    companion object {
        @JvmField
        val log = ClassLoggers.of(ArticleExtractor::class.java)
    }

    fun grabArticle(): ArticleResult {
        val article = ArticleResult(16.toByte())
        DocumentPreparer.log.debug("Starting to prepare document")

        val doc = document
        NodeUtils.removeNodes(doc, "script", NodeFilters.scriptFilter)

        // An image with a blank src always counts as remaining. Any other image drops out as soon
        // as a select for its src finds another image anywhere in the document. A noscript with images
        // left is unwrapped; otherwise it is removed.
        for (noscript in doc.getElementsByTag("noscript")) {
            val images = noscript.select("img")
            if (images.size > 0) {
                val remaining = ArrayList(images)
                for (image in images) {
                    val src = image.attr("src")
                    if (src.isBlank()) {
                        continue
                    }
                    // The select covers the whole document, including this noscript, so the
                    // identity check skips the image itself. For example, an img with src a.jpg
                    // inside noscript drops out when the body holds another a.jpg img, and if it
                    // was the only image the noscript is removed.
                    val duplicates = doc.select("img[src=$src]")
                    if (duplicates.any { it !== image }) {
                        remaining.remove(image)
                    }
                }
                if (remaining.size > 0) {
                    noscript.unwrap()
                    continue
                }
            }
            NodeUtils.printAndRemove(noscript, "removeScripts('noscript')")
        }
        NodeUtils.removeNodes(doc, "style", null)
        NodeUtils.removeNodes(doc, "form", null)
        DocumentPreparer.cleanDocument(doc)

        val patterns = utilsCache.patterns
        // The br list is taken before any edits. For each br, the following brs that nextElement
        // reaches are removed one by one, and only when at least one went does the first br turn
        // into a p.
        for (br in doc.body().select("br")) {
            var next = NodeUtils.nextElement(br.nextSibling(), patterns)
            var replaced = false
            while (next != null && next.nodeName() == "br") {
                val nextSibling = next.nextSibling()
                NodeUtils.printAndRemove(next, "replaceBrs")
                next = NodeUtils.nextElement(nextSibling, patterns)
                replaced = true
            }
            if (replaced) {
                val paragraph = br.ownerDocument()!!.createElement("p")
                br.replaceWith(paragraph)

                var sibling = paragraph.nextSibling()
                while (sibling != null) {
                    if (sibling.nodeName() == "br") {
                        // The p absorbs following siblings and stops at a br whose next element is
                        // another br, leaving that pair for its own pass; a lone br is absorbed
                        // like any other node.
                        if (NodeUtils.nextElement(sibling.nextSibling(), patterns)?.let { it.tagName() == "br" } == true)
                            break
                    }
                    // appendChild moves the node into the paragraph as its last child, so its next
                    // sibling must be read first or the walk would stop after one node.
                    val following = sibling.nextSibling()
                    paragraph.appendChild(sibling)
                    sibling = following
                }
            }
        }

        val fonts = doc.getElementsByTag("font")
        for (font in fonts) {
            // tagName renames in place, keeping attributes and children.
            font.tagName("span")
        }

        val textPatterns = textUtils.patterns
        val metadata = MetadataHolder(8.toByte(), false)
        metadata.title = null
        metadata.author = null
        metadata.description = null
        val values = HashMap<String, String>()

        // Flag 2 is Pattern.CASE_INSENSITIVE. patternOther accepts a name of title or description
        // with an optional twitter: prefix and loose spacing; patternOg accepts og:title or
        // og:description from property.
        val patternOther = Pattern.compile("^\\s*((twitter)\\s*:\\s*)?(description|title)\\s*$", 2)
        val patternOg = Pattern.compile("^\\s*og\\s*:\\s*(description|title)\\s*$", 2)

        val metas = doc.select("meta")
        for (meta in metas) {
            var name: String? = meta.attr("name")
            val property = meta.attr("property")

            // Any meta with name or property author sets author to its content, so the last such
            // tag wins even when its content is empty.
            if (name != "author" && property != "author") {
                // A matching name beats the property; otherwise the property is used only when it
                // is an og key, and a null name skips the tag.
                if (!patternOther.matcher(name).find()) {
                    name = if (patternOg.matcher(property).find()) property else null
                }

                if (name != null) {
                    val content = meta.attr("content")
                    if (content != null && !content.isBlank()) {
                        // Keys are lowercased and stripped of all whitespace, so Twitter : Title
                        // becomes twitter:title. Values are trimmed, and pairs of spaces become
                        // one in a single pass, so three spaces shrink to two. A later tag with
                        // the same key overwrites an earlier one.
                        val lowerCase = name.lowercase(Locale.getDefault())
                        val matcher = Pattern.compile("\\s").matcher(lowerCase)
                        values[matcher.replaceAll("")] = content.trim().replace("  ", " ")
                    }
                }
            } else {
                metadata.author = meta.attr("content")
            }
        }

        // Precedence is plain description, then og:description, then twitter:description; it is
        // null if none was seen.
        val description = values["description"] ?: values["og:description"] ?: values["twitter:description"]
        metadata.description = description

        var curTitle: String
        // The title element wins, and only a blank one falls back to the inner text of the first
        // #title element. A failure in that fallback keeps the blank title, while a failure
        // reading the title element leaves an empty one.
        try {
            curTitle = doc.title()
            try {
                if (curTitle.isBlank()) {
                    val titleElement = doc.select("#title").first()
                    if (titleElement != null) {
                        curTitle = NodeUtils.innerText(textUtils, titleElement, textPatterns, 4)
                    }
                }
            } catch (ex: Exception) {
                // keep the title read so far
            }
        } catch (ex: Exception) {
            curTitle = ""
        }

        var origTitle = curTitle
        val hadHierarchicalSeparators: Boolean
        // A separator counts only with a space on each side, and hadHierarchicalSeparators is set
        // just for slash, > and », not for | or -.
        if (Pattern.compile(" [\\|\\-\\/>»] ").matcher(curTitle).find()) {
            hadHierarchicalSeparators = Pattern.compile(" [\\/>»] ").matcher(curTitle).find()
            // Flag 66 is CASE_INSENSITIVE plus UNICODE_CASE. The greedy group keeps everything
            // before the last separator followed by a space, so Big Story Here | Site keeps Big
            // Story Here. Under 3 words switches to the text after the first separator, so Home |
            // Site Name gives Site Name with a leading space.
            curTitle = Pattern.compile("(.*)[\\|\\-\\/>»] .*", 66).matcher(origTitle).replaceAll("$1")
            if (MetadataReader.wordCount(curTitle) < 3) {
                curTitle = Pattern.compile("[^\\|\\-\\/>»]*[\\|\\-\\/>»](.*)", 66).matcher(origTitle).replaceAll("$1")
            }
        } else if (curTitle.contains(": ", false)) {
            val matchingHeadings = ArrayList<Element>()
            val iterator = doc.select("h1, h2").iterator()
            while (iterator.hasNext()) {
                val heading = iterator.next()
                if (heading.wholeText() == curTitle) {
                    matchingHeadings.add(heading)
                }
            }
            if (matchingHeadings.size <= 0) {
                curTitle = origTitle.substring(origTitle.lastIndexOf(':') + 1)
                if (MetadataReader.wordCount(curTitle) < 3) {
                    curTitle = origTitle.substring(origTitle.indexOf(':') + 1)
                } else if (MetadataReader.wordCount(origTitle.substring(0, origTitle.indexOf(':'))) > 5) {
                    curTitle = origTitle
                }
            }
            hadHierarchicalSeparators = false
        } else {
            // Titles over 150 or under 15 characters are replaced only when the page has exactly
            // one h1.
            if (curTitle.length > 150 || curTitle.length < 15) {
                val headings = doc.getElementsByTag("h1")
                if (headings.size == 1) {
                    curTitle = NodeUtils.innerText(textUtils, headings[0], textPatterns, 4)
                }
            }
            hadHierarchicalSeparators = false
        }

        val trimmed = curTitle.trim()
        val wordCount = MetadataReader.wordCount(trimmed)
        // A cleaned title of more than 4 words is always adopted. A shorter one is adopted only
        // after a slash, > or » split, and only with exactly one word fewer than the raw title
        // with separators removed. For example, Alpha Beta » Site reduces to Site, against Alpha
        // Beta Site, so the raw title stays.
        if (wordCount <= 4) {
            if (hadHierarchicalSeparators) {
                val withoutSeparators = Pattern.compile("[\\|\\-\\/>»]+").matcher(origTitle).replaceAll("")
                if (wordCount == MetadataReader.wordCount(withoutSeparators) - 1) {
                    origTitle = trimmed
                }
            }
        } else {
            origTitle = trimmed
        }
        metadata.title = origTitle

        // Only a blank result falls back to og:title, then twitter:title, then the empty string.
        if (origTitle.isBlank()) {
            metadata.title = values["og:title"] ?: values["twitter:title"] ?: ""
        }

        val charset = doc.charset()
        if (charset != null) {
            charset.name()
        }

        // A null result leaves the article content unset and skips the image, URI and class
        // repairs as well as the excerpt fallback.
        val page = ContentGrabber.grab(grabber, doc, metadata)
        log.debugValue(page, "Grabbed: {}")

        if (page != null) {
            // options.values is joined with defaultClasses to form the set passed to cleanClasses
            // below.
            val preserved = options.values as Collection<*>
            for (image in page.select("img")) {
                // The first non-blank lazy attribute in this order overwrites src, so a blank
                // data-src and a data-original of b.jpg give src b.jpg. Images with none of them
                // keep their src.
                val lazySrcAttributes = listOf(
                    "data-src", "data-original", "data-actualsrc", "data-lazy-src",
                    "data-delayed-url", "data-li-src", "data-pagespeed-lazy-src"
                )
                for (attr in lazySrcAttributes) {
                    val lazySrc = image.attr(attr)
                    if (!lazySrc.isBlank()) {
                        image.attr("src", lazySrc)
                        break
                    }
                }
            }

            for (ampImage in page.getElementsByTag("amp-img")) {
                // Only empty amp-img elements get a child img. It copies alt and the trimmed
                // srcset, which are empty strings when absent, and never src.
                if (ampImage.childNodeSize() == 0) {
                    val img = Attributes()
                    img.put("decoding", "async")
                    img.put("alt", ampImage.attr("alt"))
                    img.put("srcset", ampImage.attr("srcset").trim())
                    ampImage.appendChild(Element(Tag.valueOf("img"), "", img))
                }
            }

            // URI.create rejects a malformed baseUri, and an opaque one has a null path, so the
            // substring fails. Each failure is logged and the page keeps its URIs unchanged.
            try {
                val uri = URI.create(baseUri)
                try {
                    val scheme = uri.scheme
                    val schemeAndHost = uri.scheme + "://" + uri.host
                    val path = uri.path
                    // pathBase is scheme, host and path up to its last slash, so a path of
                    // /news/a.html gives a base ending in /news/. A base element in head replaces
                    // it with its raw href.
                    val pathBase = uri.scheme + "://" + uri.host + path.substring(0, uri.path.lastIndexOf("/") + 1)
                    val baseElement = doc.head().select("base").first()
                    val baseHref = baseElement?.attr("href")
                    try {
                        uriFixer.fixRelativeUris(doc, page, scheme, schemeAndHost, if (baseHref != null) baseHref else pathBase)
                    } catch (ex: Exception) {
                        ContentPostprocessor.log.error("Could not fix relative urls for $page with base uri $baseUri", ex)
                    }
                } catch (ex: Exception) {
                    ContentPostprocessor.log.error("Could not fix relative urls for $page with base uri $baseUri", ex)
                }
            } catch (ex: Exception) {
                ContentPostprocessor.log.error("Could not fix relative urls for $page with base uri $baseUri", ex)
            }

            val classLists = listOf(ContentPostprocessor.defaultClasses, preserved)
            // toSet drops class names present in both lists.
            ContentPostprocessor.cleanClasses(page, classLists.flatten().toSet())
            article.content = page
        }

        // With no meta description, the text of the first p in the grabbed content becomes the
        // description; content without a p leaves it unset.
        val excerpt = metadata.description as String?
        if ((excerpt == null || excerpt.isBlank()) && page != null) {
            val paragraphs = page.getElementsByTag("p")
            if (paragraphs != null) {
                val firstParagraph = paragraphs.first()
                if (firstParagraph != null) {
                    metadata.description = firstParagraph.text().trim()
                }
            }
        }

        val author = metadata.author as String?
        if (author != null) {
            author.isBlank()
        }

        return article
    }
}
