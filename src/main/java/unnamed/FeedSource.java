/*
 * Declares what a feed source exposes: two states, feed info, options, an enabled flag, items, a
 * copy, and a variant for a given FeedFilter.
 */
package unnamed;

import java.util.ArrayList;

public interface FeedSource extends FeedElement, FeedMember {
    FeedState getPrimaryState();

    FeedInfo getFeedInfo();

    boolean isEnabled();

    FeedSource withFilter(FeedFilter filter);

    FeedState getSecondaryState();

    FeedSource copy();

    ArrayList getItems();

    FeedOptions getFeedOptions();
}
