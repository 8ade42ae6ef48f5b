package unnamed;

import kotlin.coroutines.Continuation;

/** The Feeds queries of the local sync, for compiled bodies that pass their continuation. */
public final class FeedQueries {
    private FeedQueries() {}

    /** The feeds to sync (see FeedSourceDao.feedsToSync): a List of Feed, or the suspension marker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object feedsToSync(FeedSourceDao store, long id, String key, long staleTime, boolean fullSync, Continuation continuation) {
        return store.feedsToSync(id, key, staleTime, fullSync, continuation);
    }
}
