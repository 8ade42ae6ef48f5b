/*
 * Turns Mastodon statuses into articles for one feed. Each status, or the post it boosts, is
 * filtered by the feed's reply, link and image settings. It is then matched to a stored article by
 * public URL and feed id, and copied onto that article or a blank one. The output keeps input
 * order and pairs each article with the post's HTML.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import kotlin.time.Instant

object MastodonFeedParser {

    // Captures the target of every http(s) link in a post's HTML.
    val HREF_PATTERN = Regex("<a[^>]+href=\\\"(https?://[^\\\"]+)\\\"[^>]*>", RegexOption.IGNORE_CASE)

    suspend fun parseItems(
        items: List<Status>,
        feed: Feed,
        now: Instant,
        asyncContext: ArticleRepository
    ): List<ParsedArticle> {
        val entries = mutableListOf<ParsedArticle>()
        val converter = HtmlToText()

        for (item in items) {
            // Filters and content use the boosted post when there is one, but the public URL and
            // creation time come from the outer status.
            val uv = item.reblog ?: item

            if (feed.excludeReplies && uv.inReplyToId != null) continue

            if (feed.requireLink) {
                val html = uv.content
                var hasNonTag = false
                val linkMatches = HREF_PATTERN.findAll(html)
                for (m in linkMatches) {
                    val url = m.groupValues[1]
                    // Path of the link; mentions ("@user") and hashtag pages ("tags/...") don't count.
                    val after = url.substringAfter("://").substringAfter('/', "")
                    if (!after.startsWith("@") && !after.startsWith("tags/", ignoreCase = true)) {
                        hasNonTag = true
                        break
                    }
                }
                // Posts with no link, or with only links to mentions or hashtag pages, are
                // dropped; a path of "tags/kotlin" doesn't count, while "blog/post" does.
                if (!hasNonTag) continue
            }

            if (feed.requireImage) {
                val encs = uv.mediaAttachments
                // A null or empty attachment list drops the post, so it needs at least one
                // attachment whose type starts with image or gifv.
                if (encs != null && encs.isEmpty()) {
                    continue
                }
                val hasImage = encs?.any { it.type.startsWith("image") || it.type.startsWith("gifv") } ?: false
                if (!hasImage) continue
            }

            val publicUrl = item.url
            val feedId = feed.id
            val existing = withContext(asyncContext.dispatcher) {
                asyncContext.find(publicUrl, feedId)
            }

            val html = uv.content
            var author = uv.account.displayName
            if (author.isBlank()) {
                author = uv.account.username
            }
            // The first 200 plain-text characters serve as the title, plain title and snippet.
            val summary = converter.toPlainText(html).take(200)
            val createdAt = item.createdAt
            // An unparsable timestamp is logged and replaced by the system clock, not by the now
            // argument.
            val published = try {
                Instant.parse(createdAt).toEpochMilliseconds()
            } catch (e: Throwable) {
                Log.e("MastodonFeedParser", "Failed to parse date: $createdAt", e)
                Clock.System.now().toEpochMilliseconds()
            }
            // Dates in the future are clamped to now.
            var date = now
            // A zero or negative value leaves date at now; otherwise the earlier of the parsed
            // time and now is used.
            if (published > 0L) {
                val parsed = Instant.fromEpochMilliseconds(published)
                if (now > parsed) {
                    date = parsed
                }
            }
            // Fields the copy doesn't set, such as firstSyncedTime, categories, pinned, bookmarked
            // and isRead, keep the stored article's values; a new article starts unread, with
            // firstSyncedTime set to now.
            val base = existing ?: Article(
                uuid = "", guid = publicUrl, title = "", plainTitle = "", imageUrl = null, enclosureLink = null,
                plainSnippet = "", description = "", author = null, pubDateV2 = 0L, link = null, feedId = feed.id,
                firstSyncedTime = now, primarySortTime = now, categories = ArrayList(), pinned = false,
                bookmarked = false, isRead = false,
            )
            val id = existing?.uuid ?: ""
            val imageUrl = uv.mediaAttachments?.firstOrNull()?.url
            val link = uv.link ?: uv.uri
            val entry = base.copy(
                uuid = id, guid = publicUrl, title = summary, plainTitle = summary, imageUrl = imageUrl,
                enclosureLink = null, plainSnippet = summary, description = uv.content, author = author,
                pubDateV2 = published, link = link, feedId = feed.id, primarySortTime = date,
            )
            entries.add(ParsedArticle(entry, html))
        }
        return entries
    }
}
