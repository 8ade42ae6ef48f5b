package unnamed;

import android.content.Context;

import java.util.Locale;

public final class ImageRequestFactory implements kz3 {

    public final ImageConfig config;
    public final ServerRegistry client;
    public final ny5 dataSource;
    public final FeedRepository2 scope;
    public final FetchScope fetchScope;
    public final String domain;

    static {
        ImageConfigCompanion companion = ImageConfig.Companion;
    }

    public ImageRequestFactory(ImageConfig imageConfig, ServerRegistry nextcloudRestClient, ny5 articleDao, FeedRepository2 feedManager, FetchScope imageDownloader) {
        this.config = imageConfig;
        this.client = nextcloudRestClient;
        this.dataSource = articleDao;
        this.scope = feedManager;
        this.fetchScope = imageDownloader;
        String str = imageConfig.accountName;
        this.domain = str;
        UrlCompanion companion = UrlSpec.Companion;
        if (StringUtils.isNotBlank(imageConfig.endpoint)) {
            String url = imageConfig.url;
            StringUtils.beforeDelimiter(StringUtils.afterDelimiter(url, "://", url), "/");
        }
    }

    /**
     * Builds an Article from the request. article is an existing entry that may be null and
     * supplies fallback key, image, link and time.
     */
    public static Article toImageResult(ImageRequest imageRequest, long sourceId, Article article, Instant2 now, HtmlToText jsoupParser) {
        String content = imageRequest.content;
        String link = imageRequest.url;
        if (content == null) {
            content = "";
        }
        // The body is turned into plain text and truncated to 200.
        String text = StringUtils.truncate(200, jsoupParser.htmlToText(content));
        long published = imageRequest.publishedSeconds;
        // Seconds become milliseconds, so 1200 gives 1200000. A zero or negative value falls back
        // to now.
        long publishedMillis = published > 0 ? 1000 * published : now.toEpochMillis();
        String titleSource = imageRequest.title;
        String title = titleSource != null ? StringUtils.truncate(200, titleSource) : "";
        String key = (article == null || article.key == null) ? "" : article.key;
        String mimeType = imageRequest.mimeType;
        String image;
        // The link is used as the image when the MIME type starts with image/. Otherwise it is
        // used only when its lowercased form ends in a listed image extension.
        if (mimeType == null || !StringMatchers.startsWith(mimeType, "image/", false)) {
            if (link != null) {
                String lower = link.toLowerCase(Locale.ROOT);
                if (StringMatchers.endsWith(lower, ".jpg", false) || StringMatchers.endsWith(lower, ".jpeg", false) || StringMatchers.endsWith(lower, ".png", false)
                        || StringMatchers.endsWith(lower, ".webp", false) || StringMatchers.endsWith(lower, ".gif", false)) {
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
        // Fallback order for the image is the image extracted from the content, then the existing
        // article's image.
        if (image == null) {
            image = extracted != null ? extracted : article != null ? article.image : null;
        }
        String id = String.valueOf(imageRequest.id);
        if (link == null) {
            link = article != null ? article.link : null;
        }
        String detail = imageRequest.detail;
        String baseUrl = imageRequest.baseUrl;
        Instant2 updated = article != null ? article.addedAt : null;
        // The updated time keeps the existing article's addedAt, or is now for a new one.
        if (updated == null) {
            updated = now;
        }
        Instant2 defaultInstant = Instant2.DEFAULT;
        Instant2 publishedAt = AppHelpers.instantOf(publishedMillis);
        boolean marked = imageRequest.marked;
        // title and marked are each passed twice, and unread is the inverse of seen.
        return new Article(key, id, title, title, image, link, text, content, detail, publishedMillis, baseUrl, sourceId, updated, publishedAt, null, marked, marked, !imageRequest.seen, 16384);
    }

    @Override
    public final String a() {
        return this.domain;
    }

    @Override
    public final Object b(Context context, boolean flag, ResumeHandle continuation) {
        DispatcherRef io = DispatcherRefs.io;
        // The fetch runs as NextcloudNewsSource on IoContexts.shared.
        return CoroutineBuildersKt.runInContext(IoContexts.shared, new NextcloudNewsSource(this, context, null), continuation);
    }
}
