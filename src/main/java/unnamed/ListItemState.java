package unnamed;

/** One open list while HtmlToText walks a document: ordered lists count their items. */
public final class ListItemState {
    public final boolean ordered;
    public int number = 1;

    public ListItemState(boolean ordered) {
        this.ordered = ordered;
    }
}
