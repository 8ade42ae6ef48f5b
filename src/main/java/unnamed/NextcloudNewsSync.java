/*
 * Syncs one Nextcloud News account. sync switches to the IO dispatcher and runs
 * NextcloudNewsSource, which receives this object and the context. The static toArticle turns a
 * fetched NewsItem, optionally together with an already stored Article, into a new Article. The
 * REST client, article and feed stores and preferences are kept in public fields set once in the
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.eltato.feeder.data.content.FeedPreferences;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlin.time.Instant;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.HttpUrl;

public final class NextcloudNewsSync implements AccountSync {

    public final NextcloudAccount account;
    public final ServerRegistry api;
    public final FeedRepository articleStore;
    public final FeedSourceDao feedStore;
    public final FeedPreferences pendingStore;
    /**
     * Set from the account's accountName and returned by accountName().
     */
    public final String domain;

    static {
        NextcloudAccount.Companion companion = NextcloudAccount.Companion;
    }

    public NextcloudNewsSync(NextcloudAccount account, ServerRegistry nextcloudRestClient, FeedRepository articleDao, FeedSourceDao feedManager, FeedPreferences pendingStore) {
        this.account = account;
        this.api = nextcloudRestClient;
        this.articleStore = articleDao;
        this.feedStore = feedManager;
        this.pendingStore = pendingStore;
        this.domain = account.accountName;
        HttpUrl.Companion urlCompanion = HttpUrl.Companion;
        if (!StringsKt.isBlank(account.getServerUrl())) {
            String url = account.getServerUrl();
            StringsKt.substringBefore(StringsKt.substringAfter(url, "://", url), "/", url);
        }
    }

    /**
     * Builds a new Article from a fetched NewsItem. When an existing article is given, it supplies
     * the uuid and the fallbacks for image, link and first-synced time.
     */
    public static Article toArticle(NewsItem imageRequest, long sourceId, Article article, Instant now, HtmlToText jsoupParser) {
        String content = imageRequest.content;
        String link = imageRequest.url;
        if (content == null) {
            content = "";
        }
        // The summary is the plain text of the content, cut to its first 200 characters; null
        // content is treated as empty.
        String text = StringsKt.take(jsoupParser.toPlainText(content), 200);
        long published = imageRequest.publishedSeconds;
        // publishedSeconds is in seconds, so 1700000000 becomes 1700000000000 ms. Zero or a
        // negative value falls back to now.
        long publishedMillis = published > 0 ? 1000 * published : now.toEpochMilliseconds();
        String titleSource = imageRequest.title;
        String title = titleSource != null ? StringsKt.take(titleSource, 200) : "";
        // The existing article's uuid is kept; with no article or no uuid, the key is empty.
        String key = (article == null || article.getUuid() == null) ? "" : article.getUuid();
        String mimeType = imageRequest.mimeType;
        String image;
        // The link counts as the image when the mime type starts with image/. Failing that, it
        // counts when the lowercased link ends in .jpg, .jpeg, .png, .webp or .gif, so a link
        // ending .PNG with no mime type matches.
        if (mimeType == null || !StringsKt.startsWith(mimeType, "image/", false)) {
            if (link != null) {
                String lower = link.toLowerCase(Locale.ROOT);
                if (StringsKt.endsWith(lower, ".jpg", false) || StringsKt.endsWith(lower, ".jpeg", false) || StringsKt.endsWith(lower, ".png", false)
                        || StringsKt.endsWith(lower, ".webp", false) || StringsKt.endsWith(lower, ".gif", false)) {
                    image = link;
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
        } else {
            image = link;
        }
        String extracted = ImageUrls.extractImage(content, imageRequest.baseUrl);
        if (image == null) {
            // Otherwise the image that ImageUrls.extractImage returns for the content and base URL
            // is used, then the existing article's image URL, else null.
            image = extracted != null ? extracted : article != null ? article.getImageUrl() : null;
        }
        String id = String.valueOf(imageRequest.id);
        // A missing link falls back to the existing article's enclosure link.
        if (link == null) {
            link = article != null ? article.getEnclosureLink() : null;
        }
        String detail = imageRequest.detail;
        String baseUrl = imageRequest.baseUrl;
        Instant updated = article != null ? article.getFirstSyncedTime() : null;
        // now is used when there is no existing article or that article has no first-synced time.
        if (updated == null) {
            updated = now;
        }
        Instant defaultInstant = Instant.Companion.getDISTANT_PAST();
        Instant publishedAt = Instant.Companion.fromEpochMilliseconds(publishedMillis);
        boolean marked = imageRequest.marked;
        // title and marked are each passed twice, and isRead is the inverse of unread.
        return new Article(key, id, title, title, image, link, text, content, detail, publishedMillis, baseUrl, sourceId, updated, publishedAt, new ArrayList<>(), marked, marked, !imageRequest.unread);
    }

    @Override
    public final String accountName() {
        return this.domain;
    }

    @Override
    public final Object sync(Context context, boolean flag, Continuation continuation) {
        CoroutineDispatcher io = Dispatchers.getIO();
        // The fetch runs as NextcloudNewsSource on the IO dispatcher.
        return BuildersKt.withContext(io, new NextcloudNewsSource(this, context), continuation);
    }
}
