package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.List;

/**
 * One class serves two requests chosen by mode: 0 requests /me to check the connection, and any
 * other value requests /feeds.
 */
public final class MinifluxRequest extends ux5 implements p02 {
    public final byte mode;
    public final MinifluxClient client;
    public final String serverUrl;
    public final String apiToken;

    public MinifluxRequest(MinifluxClient minifluxClient, String serverUrl, String apiToken, dt0 continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.client = minifluxClient;
        this.serverUrl = serverUrl;
        this.apiToken = apiToken;
    }

    @Override
    public final dt0 f(dt0 continuation, Object obj) {
        switch (this.mode) {
            case 0:
                MinifluxClient minifluxClient = this.client;
                return new MinifluxRequest(minifluxClient, this.serverUrl, this.apiToken, continuation, (byte) 0);
            default:
                MinifluxClient minifluxClient2 = this.client;
                return new MinifluxRequest(minifluxClient2, this.serverUrl, this.apiToken, continuation, (byte) 1);
        }
    }

    @Override
    public final Object x(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((MinifluxRequest) f((dt0) obj2, (fv0) obj)).n(vh6.a);
            default:
                return ((MinifluxRequest) f((dt0) obj2, (fv0) obj)).n(vh6.a);
        }
    }

    @Override
    public final Object n(Object obj) {
        MinifluxClient minifluxClient = this.client;
        String token = this.apiToken;
        switch (this.mode) {
            case 0: {
                di1.P(obj);
                String url = MinifluxClient.normalizeUrl(this.serverUrl).concat("/me");
                Log.d("MinifluxClient", "checkConnection GET ".concat(url));
                i7 builder = new i7((byte) 10);
                builder.R(url);
                builder.H("X-Auth-Token", kv5.O0(token).toString());
                builder.B();
                nk request = new nk(builder);
                Object value = null;
                try {
                    x15 response = new dv4(minifluxClient.httpClient, request).d();
                    d25 failure = null;
                    try {
                        // When response.E is false, the body is never parsed. The status code and
                        // message become an IOException, wrapped in c25 and then d25.
                        if (!response.E) {
                            String status = "HTTP " + response.r + ": " + response.q;
                            Log.e("MinifluxClient", "checkConnection failed: ".concat(status));
                            IOException iOException = new IOException(status);
                            failure = new d25(new c25(iOException));
                        } else {
                            MinifluxUser minifluxUser = (MinifluxUser) minifluxClient.parser.a((er2) MinifluxUser.Companion.serializer(), response.u.j());
                            value = minifluxUser;
                            Log.d("MinifluxClient", "checkConnection success for user=" + minifluxUser.username);
                        }
                    } catch (Throwable th) {
                        // Close the response, then rethrow the original failure
                        yr4.i(response, th);
                        throw th;
                    }
                    // Closing happens before the early return, so the response is released on both
                    // the HTTP-error path and the success path.
                    response.close();
                    if (failure != null) {
                        return failure;
                    }
                } catch (Exception e) {
                    Log.e("MinifluxClient", "checkConnection exception: " + e.getMessage(), e);
                    value = new c25(e);
                }
                // Holds the parsed MinifluxUser on success, or the c25 after an exception.
                return new d25(value);
            }
            default: {
                di1.P(obj);
                String url = MinifluxClient.normalizeUrl(this.serverUrl).concat("/feeds");
                Log.d("MinifluxClient", "fetchFeeds GET ".concat(url));
                i7 builder = new i7((byte) 10);
                builder.R(url);
                builder.H("X-Auth-Token", kv5.O0(token).toString());
                builder.B();
                nk request = new nk(builder);
                Object value = null;
                try {
                    x15 response = new dv4(minifluxClient.httpClient, request).d();
                    d25 failure = null;
                    try {
                        if (!response.E) {
                            String status = "HTTP " + response.r + ": " + response.q;
                            Log.e("MinifluxClient", "fetchFeeds failed: ".concat(status));
                            IOException iOException = new IOException(status);
                            failure = new d25(new c25(iOException));
                        } else {
                            // The body is decoded as a list of MinifluxFeed. An empty list still
                            // counts as success.
                            List list = (List) minifluxClient.parser.a(new cs(MinifluxFeed.Companion.serializer(), (byte) 0), response.u.j());
                            value = list;
                            Log.d("MinifluxClient", "fetchFeeds success: fetched " + list.size() + " feeds");
                        }
                    } catch (Throwable th) {
                        // Close the response, then rethrow the original failure
                        yr4.i(response, th);
                        throw th;
                    }
                    response.close();
                    if (failure != null) {
                        return failure;
                    }
                } catch (Exception e) {
                    Log.e("MinifluxClient", "fetchFeeds exception: " + e.getMessage(), e);
                    value = new c25(e);
                }
                return new d25(value);
            }
        }
    }
}
