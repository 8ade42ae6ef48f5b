package unnamed;

import com.eltato.feeder.data.db.NeoFeedDb;
import com.eltato.feeder.manager.localrss.FeedSyncer;

public final class FeedRepository2 {
    public final LazyRef workerLazy;
    public final FeedSourceDao feedDao;
    public final TaskContext scope;
    public final TaskScope backgroundScope;
    public final BackgroundDispatcher dispatcher;
    public final StateHolder syncState;

    public FeedRepository2(NeoFeedDb database) {
        DispatcherBase defaultDispatcher = DispatcherDefaults.DEFAULT;
        this.dispatcher = BackgroundDispatcher.INSTANCE;
        JobHandle job = JobFactory.newJob();
        this.dispatcher.getClass();
        this.scope = ContextOps.combine(this.dispatcher, job);
        this.backgroundScope = Scopes.plus(Scopes.scopeOf(this.dispatcher), new ScopeName("FeedSourceRepository"));
        this.feedDao = database.feedSourceDao();
        this.workerLazy = Injection.lazyGet(WorkRuntime.class);
        final WorkRuntime holder = (WorkRuntime) this.workerLazy.getValue();
        final String tag = ClassNames.FACTORY.classOf(FeedSyncer.class).qualifiedName();
        tag.getClass();
        WorkSpecStore workManager = holder.workDatabase.workSpecDao();
        ExecutorContext context = holder.taskExecutor.dispatcher;
        workManager.getClass();
        TableFlow flow = RoomFlows.observeTables(workManager.database, true, new String[]{"WorkTag", "WorkProgress", "workspec", "worktag"}, new WorkInfoQuery(tag, workManager, (byte) 23));
        DataFlow workInfoFlow = FlowOps.runOn(FlowFilters.distinct(new TableFlowMapper(flow, (byte) 1)), context);
        SyncStateTransform collector = new SyncStateTransform(workInfoFlow, this, (byte) 11);
        SimpleFunction initial = new SimpleFunction((byte) 25);
        ChainedFlow inner = new ChainedFlow(initial, collector, null);
        this.syncState = StateFlows.toState(new WrappedFlow((byte) 2, inner), this.backgroundScope, SharingPolicy.STANDARD, Boolean.FALSE);
    }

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

    public final void syncFeed(long id) {
        FeedIdTask feedRepository2$syncFeed$1 = new FeedIdTask(this, id, null, (byte) 0);
        Coroutines.launchTask(this.backgroundScope, null, null, feedRepository2$syncFeed$1, 3);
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
