package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Suspend block taking two arguments, with behaviour chosen by kind 0 to 4. first, second and
 * third hold the captured values for that kind. target is either a captured value or the scope
 * passed in.
 */
public final class SuspendTaskLambda extends ux5 implements p02 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public Object target;

    public SuspendTaskLambda(Object target, Object first, Object second, Object third, dt0 continuation, byte b) {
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
    public final dt0 f(dt0 continuation, Object value) {
        byte kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((vj4) first, (c26) second, (k36) third, continuation, (byte) 0);
                suspendTaskLambda.target = value;
                return suspendTaskLambda;
            case 1:
                SuspendTaskLambda suspendTaskLambda2 = new SuspendTaskLambda((String) first, (String) second, (MastodonClient) third, continuation, (byte) 1);
                suspendTaskLambda2.target = value;
                return suspendTaskLambda2;
            case 2:
                return new SuspendTaskLambda((rr3) this.target, (Context) first, (LoginViewModel) second, (a02) third, continuation, (byte) 2);
            case 3:
                return new SuspendTaskLambda((ServerRegistry) this.target, (String) first, (String) second, (String) third, continuation, (byte) 3);
            default:
                return new SuspendTaskLambda((rr3) this.target, (rr3) first, (rr3) second, (rr3) third, continuation, (byte) 4);
        }
    }

    @Override
    public final Object n(Object result) {
        byte kind = this.kind;
        vh6 unit = vh6.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // Both tasks share one holder and are started in this order with the UNDISPATCHED
                // option. n returns without waiting for them.
                fv0 scope = (fv0) this.target;
                di1.P(result);
                vj4 holder = (vj4) first;
                w6.y(scope, null, iv0.UNDISPATCHED, new ku0(holder, (c26) second, null, (byte) 0), 1);
                w6.y(scope, null, iv0.UNDISPATCHED, new p0(holder, (k36) third, null, (byte) 23), 1);
                return unit;
            case 1:
                fv0 requestScope = (fv0) this.target;
                di1.P(result);
                String host = (String) first;
                String token = (String) second;
                MastodonClient client = (MastodonClient) third;
                String body = null;
                Object account;
                // Checks the access token against the account endpoint of the given server.
                try {
                    i7 requestBuilder = new i7((byte) 10);
                    requestBuilder.R("https://" + host + "/api/v1/accounts/verify_credentials");
                    requestBuilder.H("Authorization", "Bearer " + token);
                    nk request = new nk(requestBuilder);
                    u44 httpClient = (u44) client.httpClient.getValue();
                    x15 response = new dv4(httpClient, request).d();
                    z15 responseBody = response.u;
                    if (responseBody != null) {
                        body = responseBody.j();
                    }
                    // A failed response, a missing body and a body for which kv5.o0 is true all
                    // become the same IllegalStateException. Its message carries response.r and
                    // any body text.
                    if (!response.E || body == null || kv5.o0(body)) {
                        throw new IllegalStateException("Failed to verify credentials: " + response.r + " "
                                + (body == null ? "" : body));
                    }
                    account = (MastodonAccount) client.json.a((er2) MastodonAccount.Companion.serializer(), body);
                } catch (Throwable th) {
                    account = new c25(th);
                }
                return new d25(account);
            case 2:
                di1.P(result);
                String url = ((LoginState) ((rr3) this.target).getValue()).url;
                if (url != null) {
                    Context context = (Context) first;
                    LoginViewModel viewModel = (LoginViewModel) second;
                    a02 onOpened = (a02) third;
                    // Any Exception from the tab launch falls back to a plain VIEW intent. A
                    // failure of that fallback is not caught here.
                    try {
                        gd2 customTabs = new d70().b();
                        Uri uri = Uri.parse(url);
                        uri.getClass();
                        Intent intent = (Intent) customTabs.p;
                        intent.setData(uri);
                        context.startActivity(intent, (Bundle) customTabs.q);
                    } catch (Exception e) {
                        Intent fallback = new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url)));
                        fallback.addFlags(268435456);
                        context.startActivity(fallback);
                    }
                    // Clear the pending URL once it has been opened.
                    gt5 stateFlow = viewModel.state;
                    // Retries the compare-and-set until no concurrent update intervenes, so state
                    // changes made meanwhile are kept.
                    while (true) {
                        Object value = stateFlow.getValue();
                        LoginState state = (LoginState) value;
                        if (stateFlow.j(value, LoginState.copy(state, false, null, null, 3))) {
                            break;
                        }
                    }
                    // Runs only after the state update, and never when url is null.
                    onOpened.a();
                }
                return unit;
            case 3:
                String username = (String) second;
                di1.P(result);
                ServerRegistry registry = (ServerRegistry) this.target;
                ConcurrentHashMap baseUrls = registry.baseUrls;
                String server = (String) first;
                Throwable error = null;
                // Probes each candidate base URL and remembers the first one that answers.
                for (String baseUrl : (ArrayList<String>) registry.candidateUrls(server)) {
                    // Endpoints are tried in the order version, status, feeds, user. The first
                    // result that is not a c25 caches this base URL for the server and is
                    // returned.
                    String credentials = ve6.q(username, (String) third);
                    Object version = registry.request(lq3.y(baseUrl, "/version"), credentials, new l04(registry, username, (byte) 0));
                    if (!(version instanceof c25)) {
                        baseUrls.put(server, baseUrl);
                        return new d25(version);
                    }
                    Object status = registry.request(lq3.y(baseUrl, "/status"), credentials, new l04(registry, username, (byte) 1));
                    if (!(status instanceof c25)) {
                        baseUrls.put(server, baseUrl);
                        return new d25(status);
                    }
                    Object feeds = registry.request(lq3.y(baseUrl, "/feeds"), credentials, new ra(username, (byte) 13));
                    if (!(feeds instanceof c25)) {
                        baseUrls.put(server, baseUrl);
                        return new d25(feeds);
                    }
                    Object user = registry.request(lq3.y(baseUrl, "/user"), credentials, new j04(registry, (byte) 3));
                    if (!(user instanceof c25)) {
                        baseUrls.put(server, baseUrl);
                        return new d25(user);
                    }
                    // When all four fail, a 401 in the version error ends the search without
                    // trying further base URLs. Otherwise error falls back to the status error.
                    error = d25.a(version);
                    if (error != null) {
                        String message = error.getMessage();
                        if (message != null && kv5.f0(message, "401", false)) {
                            return new d25(new c25(error));
                        }
                    }
                    if (error == null) {
                        error = d25.a(status);
                    }
                }
                // error holds the failure from the last candidate tried. An empty candidate list
                // gives the IOException.
                if (error == null) {
                    error = new IOException("Failed to connect to Nextcloud News");
                }
                return new d25(new c25(error));
            default:
                di1.P(result);
                rr3 destination = (rr3) this.target;
                rr3 applied = (rr3) first;
                rr3 blocked = (rr3) second;
                dt5 input = (rr3) third;
                // Copies input into destination at most once: only while applied and blocked are
                // both false and kv5.o0 is false for input's b. Setting applied makes later runs
                // do nothing.
                if (!((Boolean) applied.getValue()).booleanValue() && !((Boolean) blocked.getValue()).booleanValue() && !kv5.o0(((fp5) input.getValue()).b)) {
                    destination.setValue((fp5) input.getValue());
                    applied.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }

    /**
     * Kinds 1 and 3 return the d25 result of n. The other kinds discard it and return unit.
     */
    @Override
    public final Object x(Object scope, Object continuation) {
        byte kind = this.kind;
        vh6 unit = vh6.a;
        fv0 coroutineScope = (fv0) scope;
        dt0 cont = (dt0) continuation;
        switch (kind) {
            case 0:
                SuspendTaskLambda suspendTaskLambda = (SuspendTaskLambda) f(cont, coroutineScope);
                suspendTaskLambda.n(unit);
                return unit;
            case 1:
                return ((SuspendTaskLambda) f(cont, coroutineScope)).n(unit);
            case 2:
                SuspendTaskLambda suspendTaskLambda2 = (SuspendTaskLambda) f(cont, coroutineScope);
                suspendTaskLambda2.n(unit);
                return unit;
            case 3:
                return ((SuspendTaskLambda) f(cont, coroutineScope)).n(unit);
            default:
                SuspendTaskLambda suspendTaskLambda3 = (SuspendTaskLambda) f(cont, coroutineScope);
                suspendTaskLambda3.n(unit);
                return unit;
        }
    }

    /**
     * Leaves target null. For kinds 0 and 1, f sets it to the incoming value before n runs.
     */
    public SuspendTaskLambda(Object first, Object second, Object third, dt0 continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
