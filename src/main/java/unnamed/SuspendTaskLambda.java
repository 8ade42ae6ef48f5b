/*
 * A coroutine body with three variants chosen by kind; invoke builds a fresh copy with create and
 * runs invokeSuspend on it. Kind 1 uses MastodonClient's OkHttp client to check an access token
 * against the server's verify_credentials endpoint, and returns the decoded account or a failure,
 * boxed as a Result. Kind 2 opens the pending URL held in an AuthUiState flow in a Custom Tab or a
 * plain VIEW intent, then clears that URL and runs a callback. Kind 3 probes the candidate base
 * URLs from ServerRegistry with basic credentials and caches the first one that works.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import java.io.IOException;
import java.util.Objects;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SuspendTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Not final because kind 1's create sets it after construction; kinds 2 and 3 pass it on to
     * the copy.
     */
    public Object target;

    /**
     * Takes the target first; create uses this form for kinds 2 and 3.
     */
    public SuspendTaskLambda(Object target, Object first, Object second, Object third, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 1:
                // Kind 1 uses the constructor without a target, then stores value, the scope
                // passed by invoke, as the target.
                SuspendTaskLambda task = new SuspendTaskLambda((String) first, (String) second, (MastodonClient) third, continuation, (byte) 1);
                task.target = value;
                return task;
            case 2:
                return new SuspendTaskLambda((StateFlow) this.target, (Context) first, (MastodonAccountSetup) second, (Function0) third, continuation, (byte) 2);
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
            case 1: {
                // Rethrows if the coroutine was resumed with a failure, before any work starts.
                ResultKt.throwOnFailure(result);
                String host = (String) first;
                String token = (String) second;
                MastodonClient client = (MastodonClient) third;
                String body = null;
                Object account;
                // Checks the access token against the account endpoint of the given server.
                try {
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://" + host + "/api/v1/accounts/verify_credentials");
                    requestBuilder.header("Authorization", "Bearer " + token);
                    Request request = requestBuilder.build();
                    OkHttpClient httpClient = (OkHttpClient) client.getHttpClient().getValue();
                    // execute runs the call synchronously, blocking the current thread until a
                    // response or an error arrives.
                    Response response = httpClient.newCall(request).execute();
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        body = responseBody.string();
                    }
                    // A failed response, a missing body and a blank body all become the same
                    // IllegalStateException. Its message carries the response code and any body
                    // text.
                    if (!response.isSuccessful() || body == null || StringsKt.isBlank(body)) {
                        throw new IllegalStateException("Failed to verify credentials: " + response.code() + " "
                                + (body == null ? "" : body));
                    }
                    account = (MastodonApiAccount) client.getJson().decodeFromString(MastodonApiAccount.Companion.serializer(), body);
                } catch (Throwable th) {
                    account = ResultKt.createFailure(th);
                }
                return RawResults.box(account);
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                String url = ((AuthUiState) ((StateFlow) this.target).getValue()).getUrl();
                // With no URL in the state, nothing is opened, the state is left unchanged and
                // onOpened is not called.
                if (url != null) {
                    Context context = (Context) first;
                    MastodonAccountSetup viewModel = (MastodonAccountSetup) second;
                    Function0 onOpened = (Function0) third;
                    try {
                        CustomTabsIntent customTabs = new CustomTabsIntent.Builder().build();
                        Uri uri = Uri.parse(url);
                        uri.getClass();
                        Intent intent = customTabs.intent;
                        intent.setData(uri);
                        context.startActivity(intent, customTabs.startAnimationBundle);
                    } catch (Exception e) {
                        Intent fallback = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url)));
                        fallback.addFlags(268435456);
                        context.startActivity(fallback);
                    }
                    // Clear the pending URL once it has been opened.
                    MutableStateFlow stateFlow = viewModel.getUiState();
                    // compareAndSet fails if another writer changed the state in between, and the
                    // loop then retries on the fresh value, so that writer's update is kept.
                    while (true) {
                        Object value = stateFlow.getValue();
                        AuthUiState state = (AuthUiState) value;
                        if (stateFlow.compareAndSet(value, AuthUiState.copy(state, false, null, null, 3))) {
                            break;
                        }
                    }
                    // onOpened runs only after the state update has succeeded.
                    onOpened.invoke();
                }
                return unit;
            }
            case 3:
                String username = (String) second;
                ResultKt.throwOnFailure(result);
                ServerRegistry registry = (ServerRegistry) this.target;
                // workingUrls is a ConcurrentHashMap, and a working base URL is stored under the
                // server string held in first.
                ConcurrentHashMap baseUrls = registry.workingUrls;
                String server = (String) first;
                Throwable error = null;
                // Probes each candidate base URL and remembers the first one that answers.
                for (String baseUrl : (ArrayList<String>) registry.candidateUrls(server)) {
                    // Endpoints are tried in the order version, status, feeds, user. The first
                    // result that is not a failure caches this base URL for the server and is
                    // returned.
                    String credentials = Credentials.basic(username, (String) third);
                    // The credential header is rebuilt for every candidate from username and the
                    // password held in third.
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
                    // Once all four endpoints have failed, the version error is kept. If its
                    // message contains 401, that failure is returned at once and the remaining
                    // candidates are not tried.
                    error = RawResults.exceptionOrNull(version);
                    if (error != null) {
                        String message = error.getMessage();
                        if (message != null && StringsKt.contains(message, "401", false)) {
                            return RawResults.box(ResultKt.createFailure(error));
                        }
                    }
                    // Without a version error, the status error is used instead. error is
                    // reassigned on each candidate, so the final failure comes from the last one:
                    // with two candidates whose version probes both time out, the second timeout
                    // is returned.
                    if (error == null) {
                        error = RawResults.exceptionOrNull(status);
                    }
                }
                // Also reached when there are no candidates at all, so an empty candidate list
                // yields this IOException.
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
            case 1:
                // Each call runs a new instance from create with Unit as the resumed value, so
                // invoke never changes this object's own target.
                return ((SuspendTaskLambda) create(coroutineScope, cont)).invokeSuspend(unit);
            case 2:
                SuspendTaskLambda task = (SuspendTaskLambda) create(coroutineScope, cont);
                task.invokeSuspend(unit);
                return unit;
            case 3:
                return ((SuspendTaskLambda) create(coroutineScope, cont)).invokeSuspend(unit);
            default:
                throw new IllegalStateException("kind " + kind + " is not in the build");
        }
    }

    /**
     * Leaves target null; for kind 1, create fills it in afterwards.
     */
    public SuspendTaskLambda(Object first, Object second, Object third, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
