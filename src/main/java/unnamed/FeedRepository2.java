/*
 * Gives callers access to stored feed sources and to a sync indicator, doing the work on the IO
 * dispatcher. Suspending calls switch to an IO context with withContext and hand the task's result
 * back to the waiting caller. Fire-and-forget calls launch into backgroundScope and return at
 * once. Each operation is a task object whose trailing byte picks the variant to run. syncState
 * watches WorkManager work tagged with the FeedSyncer class name and stays collected from
 * construction onward.
 */
package unnamed;

import com.eltato.feeder.data.db.NeoFeedDb;
import com.eltato.feeder.manager.localrss.FeedSyncer;

import androidx.work.WorkManager;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import org.koin.java.KoinJavaComponent;

public final class FeedRepository2 {
    public final Lazy workerLazy;
    public final FeedSourceDao feedDao;
    /**
     * Context for the suspending calls: the IO dispatcher combined with a Job owned by this
     * repository, so withContext runs their tasks on IO while the caller waits for the result.
     */
    public final CoroutineContext scope;
    /**
     * Scope for the fire-and-forget launches and for keeping syncState collected; its coroutines
     * carry the name FeedSourceRepository.
     */
    public final CoroutineScope backgroundScope;
    public final CoroutineDispatcher dispatcher;
    public final StateFlow syncState;

    public FeedRepository2(NeoFeedDb database) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.dispatcher = Dispatchers.getIO();
        CompletableJob job = JobKt.Job(null);
        this.dispatcher.getClass();
        this.scope = this.dispatcher.plus(job);
        this.backgroundScope = CoroutineScopeKt.plus(CoroutineScopeKt.CoroutineScope(this.dispatcher), new CoroutineName("FeedSourceRepository"));
        this.feedDao = database.feedSourceDao();
        this.workerLazy = KoinJavaComponent.inject(WorkManager.class);
        final WorkManager holder = (WorkManager) this.workerLazy.getValue();
        // Work is looked up by FeedSyncer's fully qualified class name, used as the tag.
        final String tag = Reflection.getOrCreateKotlinClass(FeedSyncer.class).getQualifiedName();
        tag.getClass();
        // The work infos of the tag, as the library builds them from its work database.
        Flow workInfoFlow = holder.getWorkInfosByTagFlow(tag);
        SyncStateTransform collector = new SyncStateTransform(workInfoFlow, this, (byte) 11);
        // SyncStateTransform (mode 11) turns each list of work infos into a value, and
        // distinctUntilChanged drops repeats so syncState emits only on a real change.
        Flow inner = FlowKt.distinctUntilChanged(collector);
        // Eager sharing starts collecting at construction and keeps it running in backgroundScope;
        // readers see false until the first value arrives.
        this.syncState = FlowKt.stateIn(inner, this.backgroundScope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }

    public final Flow observeFeeds() {
        // flowOn moves the DAO query upstream onto IO, while collectors keep their own context.
        return FlowKt.flowOn(this.feedDao.observeAll(), this.dispatcher);
    }

    public final Object getFeedById(long id, Continuation continuation) {
        FeedIdTask task = new FeedIdTask(this, id, null, (byte) 1);
        return BuildersKt.withContext(this.scope, (Function2) task, continuation);
    }

    /**
     * Static helper that always calls saveFeed with isNew false.
     */
    public static Object addFeed(FeedRepository2 repository, Feed feed, Continuation continuation) {
        return repository.saveFeed(feed, false, continuation);
    }

    public final Object submitFeed(Feed feed, Continuation continuation) {
        FeedCallTask task = new FeedCallTask(this, feed, null, (byte) 28);
        return BuildersKt.withContext(this.scope, (Function2) task, continuation);
    }

    public final Object deleteAll(Continuation continuation) {
        FeedStateTask task = new FeedStateTask(this, 0L, false, null, (byte) 2);
        return BuildersKt.withContext(this.scope, (Function2) task, continuation);
    }

    /**
     * Returns at once; the task runs later in backgroundScope, so the caller gets neither a result
     * nor an exception.
     */
    public final void updateFeedState(long id, boolean enabled) {
        FeedStateTask task = new FeedStateTask(this, id, enabled, null, (byte) 0);
        BuildersKt.launch(this.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) task);
    }

    /** The delete-feed icon: removes one feed with its articles. */
    public final void deleteFeed(long id) {
        FeedStateTask task = new FeedStateTask(this, id, false, null, (byte) 1);
        BuildersKt.launch(this.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) task);
    }

    /** Adds the feed (id 0) and refreshes it, or writes a known feed back; returns its id. */
    public final Object saveFeed(Feed feed, boolean isNew, Continuation continuation) {
        // isNew picks task mode 1 when true and mode 0 when false; the suspended caller gets the
        // task's result.
        FeedCallTask task = new FeedCallTask(this, feed, null, (byte) (isNew ? 1 : 0));
        return BuildersKt.withContext(this.scope, (Function2) task, continuation);
    }

    public final void syncFeed(long id) {
        // Launches FeedIdTask in mode 0 without waiting, whereas getFeedById awaits mode 1 of the
        // same task.
        FeedIdTask task = new FeedIdTask(this, id, null, (byte) 0);
        BuildersKt.launch(this.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) task);
    }
}
