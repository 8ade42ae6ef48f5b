// Out of the build: the app bodies of SuspendTaskLambda whose jobs are not in the build yet:
// kinds 1 (verify a Mastodon login) and 2 (open the Mastodon sign-in page) of J9, issue 12;
// kinds 0 (start two UI tasks) and 4 (copy a text field state once), whose screens are not
// identified yet. Moved unchanged from SuspendTaskLambda.java, case by case of f(), n() and x().
package unnamed;

final class SuspendTaskLambdaLaterParts {
    // f(continuation, value)
    Object f() {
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
            default:
                return new SuspendTaskLambda((rr3) this.target, (rr3) first, (rr3) second, (rr3) third, continuation, (byte) 4);
        }
    }

    // n(result)
    Object n() {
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

    // x(scope, continuation)
    Object x() {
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
            default:
                SuspendTaskLambda suspendTaskLambda3 = (SuspendTaskLambda) f(cont, coroutineScope);
                suspendTaskLambda3.n(unit);
                return unit;
        }
    }
}
