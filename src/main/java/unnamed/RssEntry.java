package unnamed;

/** What a story card shows of an article: its title, summary, image, link and feed. */
public final class RssEntry {
    public final String title;
    public final String summary;
    public final String imageUrl;
    public final String link;
    public final Feed feed;

    public RssEntry(String title, String summary, String imageUrl, String link, Feed feed) {
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.link = link;
        this.feed = feed;
    }
}
