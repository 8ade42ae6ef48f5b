/*
 * Coroutine body that makes one blocking authenticated GET against a feed server. Mode 0 checks
 * the connection by calling /me and decodes a MinifluxUser. Any other mode calls /feeds and
 * decodes a list of MinifluxFeed. The invoke method calls create to bind a fresh copy to the
 * completion, then runs invokeSuspend. That returns a boxed Result holding either the decoded
 * value or a failure built from an HTTP error status or a thrown exception.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import okhttp3.Request;
import okhttp3.Response;

public final class MinifluxRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the /me connection check, and any other value selects the /feeds fetch.
     */
    public final byte mode;
    public final MinifluxClient client;
    public final String serverUrl;
    public final String apiToken;

    public MinifluxRequest(MinifluxClient minifluxClient, String serverUrl, String apiToken, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.client = minifluxClient;
        this.serverUrl = serverUrl;
        this.apiToken = apiToken;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The copy keeps the behaviour, because mode 0 stays 0 and any other value becomes 1,
        // which still takes the default branch. For example, mode 5 is copied as mode 1.
        switch (this.mode) {
            case 0:
                return new MinifluxRequest(this.client, this.serverUrl, this.apiToken, continuation, (byte) 0);
            default:
                return new MinifluxRequest(this.client, this.serverUrl, this.apiToken, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both branches do the same thing. The scope is cast to CoroutineScope, so a non-scope
        // argument throws ClassCastException before any request is built.
        switch (this.mode) {
            case 0:
                return ((MinifluxRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MinifluxRequest) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MinifluxClient minifluxClient = this.client;
        String token = this.apiToken;
        switch (this.mode) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failed Result; a fresh start passes
                // Unit and carries on.
                ResultKt.throwOnFailure(result);
                String url = MinifluxClient.normalizeUrl(this.serverUrl).concat("/me");
                Log.d("MinifluxClient", "checkConnection GET ".concat(url));
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                // Trimming keeps surrounding whitespace, such as a trailing newline from pasted
                // input, out of the X-Auth-Token header.
                builder.header("X-Auth-Token", StringsKt.trim((CharSequence) token).toString());
                builder.get();
                Request request = builder.build();
                Object value = null;
                try {
                    // execute() blocks the calling thread until the response arrives. Network
                    // errors throw IOException, which the outer catch turns into a failed Result.
                    Response response = minifluxClient.httpClient.newCall(request).execute();
                    Object failure = null;
                    try {
                        // When the response is not successful, the body is never parsed. The status code and
                        // message become an IOException, wrapped in a failed Result.
                        if (!response.isSuccessful()) {
                            // For example, a 401 with message Unauthorized yields "HTTP 401:
                            // Unauthorized".
                            String status = "HTTP " + response.code() + ": " + response.message();
                            Log.e("MinifluxClient", "checkConnection failed: ".concat(status));
                            IOException iOException = new IOException(status);
                            failure = RawResults.box(ResultKt.createFailure(iOException));
                        } else {
                            // The whole body is read as a string and decoded with the client's
                            // parser. A decoding error goes through the inner catch, which closes
                            // the response, and then reaches the outer catch as a failure.
                            MinifluxUser minifluxUser = (MinifluxUser) minifluxClient.parser.decodeFromString(MinifluxUser.Companion.serializer(), response.body().string());
                            value = minifluxUser;
                            Log.d("MinifluxClient", "checkConnection success for user=" + minifluxUser.username);
                        }
                    } catch (Throwable th) {
                        // Close the response, then rethrow the original failure
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    // Closes the response on both the success path and the HTTP-error path before
                    // anything is returned.
                    response.close();
                    // An HTTP error returns its already boxed failure at once, skipping the final
                    // box.
                    if (failure != null) {
                        return failure;
                    }
                } catch (Exception e) {
                    Log.e("MinifluxClient", "checkConnection exception: " + e.getMessage(), e);
                    // value now holds a failure object, so the final box yields a failed Result
                    // rather than a success holding null.
                    value = ResultKt.createFailure(e);
                }
                // Holds the parsed MinifluxUser on success, or the failure after an exception.
                return RawResults.box(value);
            }
            // Same flow as mode 0, but against /feeds, decoding a JSON array of feeds.
            default: {
                ResultKt.throwOnFailure(result);
                String url = MinifluxClient.normalizeUrl(this.serverUrl).concat("/feeds");
                Log.d("MinifluxClient", "fetchFeeds GET ".concat(url));
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                builder.header("X-Auth-Token", StringsKt.trim((CharSequence) token).toString());
                builder.get();
                Request request = builder.build();
                Object value = null;
                try {
                    Response response = minifluxClient.httpClient.newCall(request).execute();
                    Object failure = null;
                    try {
                        if (!response.isSuccessful()) {
                            String status = "HTTP " + response.code() + ": " + response.message();
                            Log.e("MinifluxClient", "fetchFeeds failed: ".concat(status));
                            IOException iOException = new IOException(status);
                            failure = RawResults.box(ResultKt.createFailure(iOException));
                        } else {
                            // ListSerializer wraps the per-feed serializer so the array body
                            // decodes into a List. An empty array yields an empty list and logs
                            // "fetched 0 feeds".
                            List list = (List) minifluxClient.parser.decodeFromString(BuiltinSerializersKt.ListSerializer(MinifluxFeed.Companion.serializer()), response.body().string());
                            value = list;
                            Log.d("MinifluxClient", "fetchFeeds success: fetched " + list.size() + " feeds");
                        }
                    } catch (Throwable th) {
                        // Close the response, then rethrow the original failure
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    response.close();
                    if (failure != null) {
                        return failure;
                    }
                } catch (Exception e) {
                    Log.e("MinifluxClient", "fetchFeeds exception: " + e.getMessage(), e);
                    value = ResultKt.createFailure(e);
                }
                // Boxes the feed list on success, or the failure after an exception.
                return RawResults.box(value);
            }
        }
    }
}
