/*
 * Runs an authenticated blocking HTTP call against the servers registered for a key, packaged as a
 * two-argument suspend lambda. The invoke method binds a copy to the caller's continuation through
 * create and then runs invokeSuspend once. Both branches walk servers.candidateUrls(key) and
 * execute each request on the shared servers.client. On success they write the base URL into the
 * shared servers.workingUrls map. A 404 or 405, or an exception, only records the latest error
 * before moving on. If no URL produces a result, that error, or a generic IOException when there
 * is none, is returned as a boxed failure instead of being thrown.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Tries each candidate base URL for the key in turn and remembers the first one that answers successfully.
// Mode 0 reads the resource and parses the body; any other mode sends the body by POST, retrying with PUT on 405.
public final class NewsItemRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch. At 0 the payload is a parser applied to the response text; any other
     * value means the payload is the request body string.
     */
    public final byte mode;
    public final ServerRegistry servers;
    public final String key;
    public final String path;
    public final String username;
    public final String password;
    /**
     * Holds a Function1 or a String depending on mode. Both create and invokeSuspend cast it to
     * match, so a payload of the wrong type fails with ClassCastException.
     */
    public final Object payload;

    public NewsItemRequest(ServerRegistry servers, String key, String path, String username, String password, Object payload, Continuation completion, byte mode) {
        super(2, completion);
        this.mode = mode;
        this.servers = servers;
        this.key = key;
        this.path = path;
        this.username = username;
        this.password = password;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored and only the fields are copied. Any nonzero mode is
        // normalised to 1, which still selects the default branch in invokeSuspend.
        switch(mode) {
            case 0: {
                return new NewsItemRequest(servers, key, path, username, password, (Function1) payload, completion, (byte) 0);
            }
            default: {
                return new NewsItemRequest(servers, key, path, username, password, (String) payload, completion, (byte) 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ServerRegistry servers = this.servers;
        String key = this.key;
        String path = this.path;
        String username = this.username;
        String password = this.password;
        Object payload = this.payload;
        switch(this.mode) {
            case 0: {
                // Rethrows if the resume value is a failed Result. The invoke method always passes
                // Unit, so this only matters for other callers.
                ResultKt.throwOnFailure(resumeValue);
                Exception error = null;
                // URLs are tried in list order. The error variable keeps only the most recent
                // failure, so earlier ones are overwritten.
                for(String baseUrl : (ArrayList<String>) servers.candidateUrls(key)) {
                    String url = baseUrl + "/" + path;
                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    builder.header("Authorization", Credentials.basic(username, password));
                    builder.get();
                    Request request = builder.build();
                    Response response;
                    Function1 parser;
                    // If the call cannot be executed, for example because the connection fails,
                    // the exception is recorded and the next URL is tried; there is no response to
                    // close.
                    try {
                        OkHttpClient client = servers.client;
                        response = client.newCall(request).execute();
                        parser = (Function1) payload;
                    }
                    catch(Exception e) {
                        error = e;
                        continue;
                    }
                    Object result = null;
                    try {
                        try {
                            if(response.isSuccessful()) {
                                ConcurrentHashMap workingUrls = servers.workingUrls;
                                // The URL is stored before parsing. If the parser then throws, the
                                // map already points at this URL, and the exception is caught
                                // below, so the loop continues with the next candidate.
                                workingUrls.put(key, baseUrl);
                                Object parsed = parser.invoke(response.body().string());
                                result = RawResults.box(parsed);
                            }
                            else {
                                int code = response.code();
                                // Any status except 404 and 405 ends the search. For example, a
                                // 401 returns the boxed failure "HTTP 401: ..." at once, without
                                // trying other URLs. A 404 or 405 instead means this URL lacks the
                                // endpoint, so the loop continues.
                                if(code != 404 && code != 405) {
                                    String message = "HTTP " + code + ": " + response.message();
                                    Exception failure = new IOException(message);
                                    Object failed = ResultKt.createFailure(failure);
                                    result = RawResults.box(failed);
                                }
                                else {
                                    error = new IOException("HTTP " + code + ": " + response.message());
                                }
                            }
                        }
                        catch(Throwable cause) {
                            // Close the response while keeping the original failure.
                            CloseableKt.closeFinally(response, cause);
                            throw cause;
                        }
                        // Reached only on normal completion. On the exceptional path the response
                        // was already closed by closeFinally.
                        response.close();
                    }
                    catch(Exception e) {
                        error = e;
                        continue;
                    }
                    // The result is still null only after a 404 or 405, which lets the loop
                    // advance. Anything set above, whether a success or a failure, is returned
                    // immediately.
                    if(result != null) {
                        return result;
                    }
                }
                // When the candidate list is empty the loop never runs and the error is still
                // null, so this generic IOException becomes the failure.
                Exception failure = error == null ? new IOException("Failed to connect to Nextcloud News") : error;
                Object failed = ResultKt.createFailure(failure);
                return RawResults.box(failed);
            }
            default: {
                String body = (String) payload;
                ResultKt.throwOnFailure(resumeValue);
                // These values are read once and shared across iterations. The authorization
                // header, by contrast, is rebuilt for each URL.
                ConcurrentHashMap workingUrls = servers.workingUrls;
                OkHttpClient client = servers.client;
                MediaType contentType = servers.contentType;
                Exception error = null;
                for(String baseUrl : (ArrayList<String>) servers.candidateUrls(key)) {
                    String url = baseUrl + "/" + path;
                    String authorization = Credentials.basic(username, password);
                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    builder.header("Authorization", authorization);
                    // The body is sent as POST with the registry's content type. The same body
                    // string is reused if a PUT retry follows.
                    builder.method("POST", RequestBody.Companion.create(body, contentType));
                    Request request = builder.build();
                    Response response;
                    try {
                        response = client.newCall(request).execute();
                    }
                    catch(Exception e) {
                        error = e;
                        continue;
                    }
                    Object result = null;
                    try {
                        try {
                            if(response.isSuccessful()) {
                                workingUrls.put(key, baseUrl);
                                // A successful action returns Unit as its value, not any response
                                // content.
                                result = RawResults.box(Unit.INSTANCE);
                            }
                            else {
                                int code = response.code();
                                // A 405 triggers a PUT to the same URL. A 404 records an error so
                                // the next URL is tried. Any other code returns a failure
                                // immediately.
                                if(code != 405) {
                                    if(code == 404) {
                                        error = new IOException("HTTP " + code + ": " + response.message());
                                    }
                                    else {
                                        String message = "HTTP " + code + ": " + response.message();
                                        Exception failure = new IOException(message);
                                        Object failed = ResultKt.createFailure(failure);
                                        result = RawResults.box(failed);
                                    }
                                }
                                else {
                                    // POST is not allowed here; retry the same action with PUT.
                                    Request.Builder retryBuilder = new Request.Builder();
                                    retryBuilder.url(url);
                                    retryBuilder.header("Authorization", authorization);
                                    retryBuilder.method("PUT", RequestBody.Companion.create(body, contentType));
                                    Request retryRequest = retryBuilder.build();
                                    // If this call throws, the inner catch below closes the
                                    // original response and rethrows. The outer catch then records
                                    // the error and moves to the next URL.
                                    Response retryResponse = client.newCall(retryRequest).execute();
                                    IOException retryError = null;
                                    try {
                                        if(retryResponse.isSuccessful()) {
                                            workingUrls.put(key, baseUrl);
                                            result = RawResults.box(Unit.INSTANCE);
                                        }
                                        else {
                                            int retryCode = retryResponse.code();
                                            // A 404 or 405 on the retry also falls through to the
                                            // next URL. Other codes stop the search with a boxed
                                            // failure.
                                            if(retryCode == 404 || retryCode == 405) {
                                                retryError = new IOException("HTTP " + retryCode + ": " + retryResponse.message());
                                            }
                                            else {
                                                String message = "HTTP " + retryCode + ": " + retryResponse.message();
                                                Exception failure = new IOException(message);
                                                Object failed = ResultKt.createFailure(failure);
                                                result = RawResults.box(failed);
                                            }
                                        }
                                    }
                                    catch(Throwable retryCause) {
                                        CloseableKt.closeFinally(retryResponse, retryCause);
                                        throw retryCause;
                                    }
                                    retryResponse.close();
                                    // The retry's error is copied into the loop's error only after
                                    // the retry response has been closed. A successful retry
                                    // leaves the earlier error untouched.
                                    if(retryError != null) {
                                        error = retryError;
                                    }
                                }
                            }
                        }
                        catch(Throwable cause) {
                            // Close the response while keeping the original failure.
                            CloseableKt.closeFinally(response, cause);
                            throw cause;
                        }
                        response.close();
                    }
                    catch(Exception e) {
                        error = e;
                        continue;
                    }
                    if(result != null) {
                        return result;
                    }
                }
                // Used when the list is empty or every URL ended in an exception, 404 or 405. In
                // the latter cases the recorded error is returned instead of this one.
                Exception failure = error == null ? new IOException("Failed to execute item action") : error;
                Object failed = ResultKt.createFailure(failure);
                return RawResults.box(failed);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both modes are handled the same way: bind a copy to the completion, then run it with
        // Unit as the resume value.
        switch(mode) {
            case 0: {
                return ((NewsItemRequest) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((NewsItemRequest) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
