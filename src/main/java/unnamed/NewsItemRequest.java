package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

// Tries each candidate base URL for the key in turn and remembers the first one that answers successfully.
// Mode 0 reads the resource and parses the body; any other mode sends the body by POST, retrying with PUT on 405.
public final class NewsItemRequest extends ux5 implements p02 {
    public final byte mode;
    public final ServerRegistry servers;
    public final String key;
    public final String path;
    public final String username;
    public final String password;
    public final Object payload;

    public NewsItemRequest(ServerRegistry servers, String key, String path, String username, String password, Object payload, dt0 completion, byte mode) {
        this.mode = mode;
        this.servers = servers;
        this.key = key;
        this.path = path;
        this.username = username;
        this.password = password;
        this.payload = payload;
        super(2, completion);
    }

    @Override
    public final dt0 f(dt0 completion, Object value) {
        switch(mode) {
            case 0: {
                // Returns a fresh copy bound to the given completion, so each run starts from the
                // stored fields.
                return new NewsItemRequest(servers, key, path, username, password, (l02) payload, completion, (byte) 0);
            }
            default: {
                // Any nonzero mode is copied as mode 1, and both take the same path in n.
                return new NewsItemRequest(servers, key, path, username, password, (String) payload, completion, (byte) 1);
            }
        }
    }

    @Override
    public final Object n(Object resumeValue) {
        ServerRegistry servers = this.servers;
        String key = this.key;
        String path = this.path;
        String username = this.username;
        String password = this.password;
        Object payload = this.payload;
        switch(this.mode) {
            case 0: {
                di1.P(resumeValue);
                Exception error = null;
                // With no candidate URLs the loop is skipped and the generic failure below is
                // returned.
                for(String baseUrl : (ArrayList<String>) servers.candidateUrls(key)) {
                    String url = baseUrl + "/" + path;
                    i7 builder = new i7((byte) 10);
                    builder.R(url);
                    builder.H("Authorization", ve6.q(username, password));
                    builder.B();
                    nk request = new nk(builder);
                    x15 response;
                    l02 parser;
                    try {
                        u44 client = servers.client;
                        response = new dv4(client, request).d();
                        parser = (l02) payload;
                    }
                    catch(Exception e) {
                        error = e;
                        continue;
                    }
                    d25 result = null;
                    try {
                        try {
                            if(response.E) {
                                // The URL is stored before parsing, so it stays remembered even if
                                // parsing then throws and the loop moves on.
                                ConcurrentHashMap workingUrls = servers.workingUrls;
                                workingUrls.put(key, baseUrl);
                                Object parsed = parser.l(response.u.j());
                                result = new d25(parsed);
                            }
                            else {
                                int code = response.r;
                                // 404 and 405 mean "try the next base URL"; any other failing code
                                // ends the search at once with that status.
                                if(code != 404 && code != 405) {
                                    String message = "HTTP " + code + ": " + response.q;
                                    Exception failure = new IOException(message);
                                    c25 failed = new c25(failure);
                                    result = new d25(failed);
                                }
                                else {
                                    error = new IOException("HTTP " + code + ": " + response.q);
                                }
                            }
                        }
                        catch(Throwable cause) {
                            // Close the response while keeping the original failure.
                            yr4.i(response, cause);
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
                // Only the last recorded error is kept; earlier ones are overwritten as the loop
                // advances.
                Exception failure = error == null ? new IOException("Failed to connect to Nextcloud News") : error;
                c25 failed = new c25(failure);
                return new d25(failed);
            }
            default: {
                String body = (String) payload;
                di1.P(resumeValue);
                ConcurrentHashMap workingUrls = servers.workingUrls;
                u44 client = servers.client;
                ri3 contentType = servers.contentType;
                Exception error = null;
                // Same fallback order as mode 0, but only 404 moves on directly, while 405 first
                // retries with PUT on the same URL.
                for(String baseUrl : (ArrayList<String>) servers.candidateUrls(key)) {
                    String url = baseUrl + "/" + path;
                    String authorization = ve6.q(username, password);
                    i7 builder = new i7((byte) 10);
                    builder.R(url);
                    builder.H("Authorization", authorization);
                    int ignored = d15.a;
                    // The body is encoded again for the PUT retry rather than reusing this
                    // request.
                    builder.J("POST", dh1.m(body, contentType));
                    nk request = new nk(builder);
                    x15 response;
                    try {
                        response = new dv4(client, request).d();
                    }
                    catch(Exception e) {
                        error = e;
                        continue;
                    }
                    d25 result = null;
                    try {
                        try {
                            if(response.E) {
                                workingUrls.put(key, baseUrl);
                                // A successful action returns vh6.a as its value, not any response
                                // content.
                                result = new d25(vh6.a);
                            }
                            else {
                                int code = response.r;
                                if(code != 405) {
                                    if(code == 404) {
                                        error = new IOException("HTTP " + code + ": " + response.q);
                                    }
                                    else {
                                        String message = "HTTP " + code + ": " + response.q;
                                        Exception failure = new IOException(message);
                                        c25 failed = new c25(failure);
                                        result = new d25(failed);
                                    }
                                }
                                else {
                                    // POST is not allowed here; retry the same action with PUT.
                                    i7 retryBuilder = new i7((byte) 10);
                                    retryBuilder.R(url);
                                    retryBuilder.H("Authorization", authorization);
                                    retryBuilder.J("PUT", dh1.m(body, contentType));
                                    nk retryRequest = new nk(retryBuilder);
                                    // An exception here reaches the outer handler, which closes
                                    // the first response and records the error for the next URL.
                                    x15 retryResponse = new dv4(client, retryRequest).d();
                                    IOException retryError = null;
                                    try {
                                        if(retryResponse.E) {
                                            workingUrls.put(key, baseUrl);
                                            result = new d25(vh6.a);
                                        }
                                        else {
                                            int retryCode = retryResponse.r;
                                            // A retry that also gets 404 or 405 falls through to
                                            // the next base URL instead of failing at once.
                                            if(retryCode == 404 || retryCode == 405) {
                                                retryError = new IOException("HTTP " + retryCode + ": " + retryResponse.q);
                                            }
                                            else {
                                                String message = "HTTP " + retryCode + ": " + retryResponse.q;
                                                Exception failure = new IOException(message);
                                                c25 failed = new c25(failure);
                                                result = new d25(failed);
                                            }
                                        }
                                    }
                                    catch(Throwable retryCause) {
                                        yr4.i(retryResponse, retryCause);
                                        throw retryCause;
                                    }
                                    retryResponse.close();
                                    // An earlier error is replaced only when the retry produced
                                    // one.
                                    if(retryError != null) {
                                        error = retryError;
                                    }
                                }
                            }
                        }
                        catch(Throwable cause) {
                            // Close the response while keeping the original failure.
                            yr4.i(response, cause);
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
                // If every URL failed to connect or was skipped, the last error is reported; with
                // no candidates at all, the generic message is.
                Exception failure = error == null ? new IOException("Failed to execute item action") : error;
                c25 failed = new c25(failure);
                return new d25(failed);
            }
        }
    }

    @Override
    public final Object x(Object scope, Object completion) {
        // Both modes are handled the same way: bind a copy to the completion, then run it with
        // vh6.a as the resume value.
        switch(mode) {
            case 0: {
                return ((NewsItemRequest) this.f((dt0) completion, (fv0) scope)).n(vh6.a);
            }
            default: {
                return ((NewsItemRequest) this.f((dt0) completion, (fv0) scope)).n(vh6.a);
            }
        }
    }
}
