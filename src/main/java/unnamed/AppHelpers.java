/*
 * Schedules a recurring background sync for one account through WorkManager, requiring a connected
 * network and passing the account id to the worker as input data; the class also carries a shared
 * instance slot and a per-object kind byte fixed at construction.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.utils.NetworkRequestCompat;

import com.eltato.feeder.manager.nextcloud.NextcloudSyncWorker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * One class serves many interfaces; the per-instance kind byte picks the behavior of b() and p().
 * In the build: the sync scheduling; the library bodies lie in AppHelpersLibraryParts.java.
 */
public final class AppHelpers {

    /**
     * Volatile, so an instance stored by one thread is seen by others without extra locking.
     */
    public static volatile AppHelpers instance;
    public final byte kind;

    public AppHelpers(byte kind) {
        this.kind = kind;
    }

    public static void enqueueSyncWork(WorkManager workManager, String accountId, int interval) {
        // Left empty, so the constraints carry no content-URI triggers.
        LinkedHashSet triggers = new LinkedHashSet<>();
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set contentTriggers = CollectionsKt.toSet(triggers);
        // Only a connected network is required; the false flags add no charging, idle, battery or
        // storage conditions.
        Constraints constraints = new Constraints(networkRequest, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, contentTriggers);

        // Clamped up to WorkManager's 15-minute minimum: 5 becomes 15, 60 stays 60.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(NextcloudSyncWorker.class, Math.max(interval, 15), TimeUnit.MINUTES);
        builder.setConstraints(constraints);
        Pair[] pairs = {new Pair("account_id", accountId)};
        Data.Builder dataBuilder = new Data.Builder();
        Pair pair = pairs[0];
        dataBuilder.putString((String) pair.getFirst(), (String) pair.getSecond());
        builder.setInputData(dataBuilder.build());
        builder.addTag("NextcloudSyncWorker");
        PeriodicWorkRequest request = builder.build();

        // One unique name per account; UPDATE rewrites an existing schedule instead of adding a
        // second, so calling again with a new interval changes it in place.
        workManager.enqueueUniquePeriodicWork("nextcloud_sync_" + accountId, ExistingPeriodicWorkPolicy.UPDATE, request);
    }
}
