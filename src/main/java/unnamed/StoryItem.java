package unnamed;

/** One story card of the overlay: the stored article and what its card shows. */
public final class StoryItem {
    public final Article article;
    public final RssEntry entry;

    public StoryItem(Article article, RssEntry entry) {
        this.article = article;
        this.entry = entry;
    }

    /** The card of an article of the database, with its feed. */
    public static StoryItem of(ArticleWithFeed item) {
        Article article = item.getArticle();
        String image = article.getImageUrl() == null ? "" : article.getImageUrl();
        return new StoryItem(article, new RssEntry(article.getTitle(), article.getPlainSnippet(), image,
                article.getLink(), item.getFeed()));
    }

    public RssEntry getEntry() {
        return this.entry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StoryItem && ((StoryItem) other).article.equals(this.article)
                && ((StoryItem) other).entry.feed.equals(this.entry.feed);
    }

    @Override
    public int hashCode() {
        return this.article.hashCode();
    }
}
