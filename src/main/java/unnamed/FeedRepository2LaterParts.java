// App parts of FeedRepository2 whose job is not in the build yet, kept out of the build: the
// sources CRUD of J3 (observe, get by id, add, submit, delete all, enable/disable, save). They go
// back into FeedRepository2 with the sources issue 6.
package unnamed;

// Skeleton only: the fields mirror those of FeedRepository2.
final class FeedRepository2LaterParts {
    FeedSourceDao feedDao;
    Object scope;
    Object backgroundScope;
    Object dispatcher;

    public final DataFlow observeFeeds() {
        TableFlow flow = RoomFlows.observeTables(this.feedDao.database, false, new String[]{"Feeds"}, new SimpleFunction((byte) 16));
        return FlowOps.runOn(new TableFlowMapper(flow, (byte) 0), this.dispatcher);
    }

    public final Object getFeedById(long id, ResumeHandle continuation) {
        FeedIdTask feedRepository2$getFeedById$1 = new FeedIdTask(this, id, null, (byte) 1);
        return Coroutines.runWith(this.scope, feedRepository2$getFeedById$1, continuation);
    }

    public static Object addFeed(FeedRepository2 repository, FeedEntity feed, ResumeHandle continuation) {
        return repository.saveFeed(feed, false, continuation);
    }

    public final Object submitFeed(FeedEntity feed, ResumeFrame continuation) {
        FeedCallTask feedRepository2$submitFeed$1 = new FeedCallTask(this, feed, null, (byte) 28);
        return Coroutines.runWith(this.scope, feedRepository2$submitFeed$1, continuation);
    }

    public final Object deleteAll(ResumeHandle continuation) {
        DeleteAllTask feedRepository2$deleteAll$1 = new DeleteAllTask(this, null, (byte) 0);
        return Coroutines.runWith(this.scope, feedRepository2$deleteAll$1, continuation);
    }

    public final void updateFeedState(long id, boolean z) {
        FeedStateTask feedRepository2$updateFeedState$1 = new FeedStateTask(this, id, z, null);
        Coroutines.launchTask(this.backgroundScope, null, null, feedRepository2$updateFeedState$1, 3);
    }

    public final Object saveFeed(FeedEntity feed, boolean isNew, ResumeHandle continuation) {
        SaveFeedTask feedRepository2$saveFeed$1 = new SaveFeedTask(this, feed, isNew, null);
        Object result = Coroutines.runWith(this.scope, feedRepository2$saveFeed$1, continuation);
        return result == SuspendState.COROUTINE_SUSPENDED ? result : VoidValue.INSTANCE;
    }
}
