/*
 * Out of the build. SyncCoroutine bodies of jobs not in the build yet: case 1 (launches the
 * source sync jobs, J7/J8) and case 2 (Miniflux entries PUT, J8), with the case-1 constructor.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.List;

final class SyncCoroutineLaterParts {

    // from create
            case 1: {
                // Only case 1 stores the incoming argument in value, and invokeSuspend later reads
                // it as the CoroutineScope to launch in.
                SyncCoroutine coroutine = new SyncCoroutine((ArticleSource) first, (ev2) second, (Provider2) third, (FeedCallback) fourth, continuation);
                coroutine.value = obj;
                return coroutine;
            }
            default:
                return new SyncCoroutine((List) this.value, (ApiClient) first, (String) second, (String) third, (String) fourth, continuation, (byte) 2);

    // from invokeSuspend
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.value;
                di1.P(obj);
                ArticleSource source = (ArticleSource) first;
                // Both jobs are launched in one scope, and only the second launch's result is
                // returned.
                w6.y(scope, null, null, new SuspendStateMachine(source, (ev2) second, (Provider2) third, null, (byte) 8), 3);
                return w6.y(scope, null, null, new CoroutineBlock(source, (FeedCallback) fourth, null, (byte) 15), 3);
            }
            default: {
                ApiClient apiClient = (ApiClient) first;
                di1.P(obj);
                List list = (List) this.value;
                Result result;
                // An empty list succeeds immediately without any request being made.
                if (list.isEmpty()) {
                    result = new Result(success);
                } else {
                    // second forms the base URL, third is sent in the body with the list, and
                    // fourth becomes the token header.
                    String url = ApiClient.a((String) second).concat("/entries");
                    ItemsBody itemsBody = new ItemsBody(list, (String) third);
                    int constant = HttpConstants.a;
                    RequestBody requestBody = ParserUtils.m(apiClient.b.b(ItemsBody.Companion.serializer(), itemsBody), apiClient.c);
                    i7 requestBuilder = new i7((byte) 10);
                    requestBuilder.R(url);
                    requestBuilder.H("X-Auth-Token", kv5.O0((String) fourth).toString());
                    requestBuilder.J("PUT", requestBody);
                    Request2 request = new Request2(requestBuilder);
                    try {
                        Response2 response = new dv4(apiClient.a, request).d();
                        Result failed = null;
                        try {
                            // When response.E is false, the result is a Failure holding an
                            // IOException built from r and q.
                            if (!response.E) {
                                Failure failure = new Failure(new IOException("HTTP " + response.r + ": " + response.q));
                                failed = new Result(failure);
                            }
                        } catch (Throwable e) {
                            // A throw during the check is rethrown only after yr4.i receives the
                            // response and the exception.
                            try {
                                throw e;
                            } finally {
                                yr4.i(response, e);
                            }
                        }
                        // On the normal path the response is closed before any failure is
                        // returned.
                        response.close();
                        if (failed != null) {
                            return failed;
                        }
                    } catch (Exception e) {
                        success = new Failure(e);
                    }
                    // At this point success is either Unit or the caught Failure.
                    result = new Result(success);
                }
                return result;
            }

    // from invoke
            case 1:
                return ((SyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((SyncCoroutine) create(continuation, coroutineScope)).invokeSuspend(unit);

    // from ctor
    /**
     * Constructor for case 1. value stays unset until create assigns it.
     */
    public SyncCoroutine(ArticleSource source, ev2 target, Provider2 provider, FeedCallback callback, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 1;
        this.first = source;
        this.second = target;
        this.third = provider;
        this.fourth = callback;
    }
}
