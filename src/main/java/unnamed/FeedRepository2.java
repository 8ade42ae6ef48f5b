package unnamed;

import com.eltato.feeder.data.db.NeoFeedDb;
import com.eltato.feeder.manager.localrss.FeedSyncer;

import androidx.work.WorkManager;

import kotlin.Lazy;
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
    public final CoroutineContext scope;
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
        final String tag = Reflection.getOrCreateKotlinClass(FeedSyncer.class).getQualifiedName();
        tag.getClass();
        // The work infos of the tag, as the library builds them from its work database.
        Flow workInfoFlow = holder.getWorkInfosByTagFlow(tag);
        SyncStateTransform collector = new SyncStateTransform(workInfoFlow, this, (byte) 11);
        Flow inner = FlowKt.distinctUntilChanged(collector);
        this.syncState = FlowKt.stateIn(inner, this.backgroundScope, SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }

    public final void syncFeed(long id) {
        FeedIdTask feedRepository2$syncFeed$1 = new FeedIdTask(this, id, null, (byte) 0);
        BuildersKt.launch(this.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) feedRepository2$syncFeed$1);
    }
}
