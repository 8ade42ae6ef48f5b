package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Credentials;

/**
 * Suspend block taking two arguments, with behaviour chosen by kind 0 to 4. first, second and
 * third hold the captured values for that kind. target is either a captured value or the scope
 * passed in.
 */
public final class SuspendTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public Object target;

    public SuspendTaskLambda(Object target, Object first, Object second, Object third, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Creates a fresh instance bound to the continuation. Kinds 0 and 1 store value as their
     * target, while kinds 2 to 4 copy the existing target and ignore value.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 3:
                return new SuspendTaskLambda((ServerRegistry) this.target, (String) first, (String) second, (String) third, continuation, (byte) 3);
            default:
                throw new IllegalStateException("kind " + kind + " is not in the build");
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 3:
                String username = (String) second;
                ResultChecks.throwOnFailure(result);
                ServerRegistry registry = (ServerRegistry) this.target;
                ConcurrentHashMap baseUrls = registry.workingUrls;
                String server = (String) first;
                Throwable error = null;
                // Probes each candidate base URL and remembers the first one that answers.
                for (String baseUrl : (ArrayList<String>) registry.candidateUrls(server)) {
                    // Endpoints are tried in the order version, status, feeds, user. The first
                    // result that is not a failure caches this base URL for the server and is
                    // returned.
                    String credentials = Credentials.basic(username, (String) third);
                    Object version = registry.request(baseUrl + "/version", credentials, new ConnectionProbe(registry, username, (byte) 0));
                    if (!(version instanceof Result.Failure)) {
                        baseUrls.put(server, baseUrl);
                        return RawResults.box(version);
                    }
                    Object status = registry.request(baseUrl + "/status", credentials, new ConnectionProbe(registry, username, (byte) 1));
                    if (!(status instanceof Result.Failure)) {
                        baseUrls.put(server, baseUrl);
                        return RawResults.box(status);
                    }
                    Object feeds = registry.request(baseUrl + "/feeds", credentials, new ConnectionProbe(username, (byte) 13));
                    if (!(feeds instanceof Result.Failure)) {
                        baseUrls.put(server, baseUrl);
                        return RawResults.box(feeds);
                    }
                    Object user = registry.request(baseUrl + "/user", credentials, new ConnectionProbe(registry, (byte) 3));
                    if (!(user instanceof Result.Failure)) {
                        baseUrls.put(server, baseUrl);
                        return RawResults.box(user);
                    }
                    // When all four fail, a 401 in the version error ends the search without
                    // trying further base URLs. Otherwise error falls back to the status error.
                    error = RawResults.exceptionOrNull(version);
                    if (error != null) {
                        String message = error.getMessage();
                        if (message != null && StringsKt.contains(message, "401", false)) {
                            return RawResults.box(ResultKt.createFailure(error));
                        }
                    }
                    if (error == null) {
                        error = RawResults.exceptionOrNull(status);
                    }
                }
                // error holds the failure from the last candidate tried. An empty candidate list
                // gives the IOException.
                if (error == null) {
                    error = new IOException("Failed to connect to Nextcloud News");
                }
                return RawResults.box(ResultKt.createFailure(error));
            default:
                throw new IllegalStateException("kind " + kind + " is not in the build");
        }
    }

    /**
     * Kinds 1 and 3 return the Result of invokeSuspend. The other kinds discard it and return unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (kind) {
            case 3:
                return ((SuspendTaskLambda) create(coroutineScope, cont)).invokeSuspend(unit);
            default:
                throw new IllegalStateException("kind " + kind + " is not in the build");
        }
    }

    /**
     * Leaves target null. For kinds 0 and 1, f sets it to the incoming value before n runs.
     */
    public SuspendTaskLambda(Object first, Object second, Object third, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
