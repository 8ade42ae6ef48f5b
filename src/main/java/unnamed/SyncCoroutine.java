/*
 * Case 0 opens an article as the openInApp preference dictates. Case 2 sends a list of items in
 * one PUT to the normalized base URL plus /entries with a trimmed X-Auth-Token header, and returns
 * a boxed Result: Unit on success, or a failure for an unsuccessful response or a thrown
 * exception. invoke runs a fresh instance from create once per call.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import com.eltato.feeder.data.content.FeedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * One suspend lambda with three bodies selected by caseIndex (cases 0 and 2 here, case 1 in
 * SyncCoroutineLaterParts.java). value and first to fourth hold the
 * captured arguments of each case.
 */
public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every method here throws IllegalStateException for values other than 0 and 2.
     */
    public final byte caseIndex;
    /**
     * value is the only non-final capture: the FeedPreferences in case 0, the item list in case 2.
     */
    public Object value;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        byte caseIndex = this.caseIndex;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0:
                // Case 0 captures preferences, scope, context, article and navigator in that
                // order.
                return new SyncCoroutine((FeedPreferences) this.value, (CoroutineScope) first, (Context) second, (Article) third, (ArticleNavigator) fourth, continuation, (byte) 0);
            case 2:
                return new SyncCoroutine((List) this.value, (MinifluxClient) first, (String) second, (String) third, (String) fourth, continuation, (byte) 2);
            default:
                // Case 1 lies in SyncCoroutineLaterParts.java.
                throw new IllegalStateException("SyncCoroutine case " + caseIndex);
        }
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        byte caseIndex = this.caseIndex;
        Object success = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0: {
                Article article = (Article) third;
                // throwOnFailure rethrows a failed resume value before any work starts.
                ResultKt.throwOnFailure(resumeResult);
                // If openInApp is true, the in-app opening is launched in the captured scope. Otherwise
                // the link is opened outside the app with UiHelpers.openUrl.
                if (((Boolean) ((FeedPreferences) this.value).openInApp.get()).booleanValue()) {
                    // launch returns at once, so this body finishes without waiting for the in-app
                    // opening.
                    BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ArticleNavigatorKt.openInAppBlock((ArticleNavigator) fourth, article));
                } else {
                    Context context = (Context) second;
                    String link = article.getLink();
                    // getClass() throws NullPointerException if the link is null.
                    link.getClass();
                    UiHelpers.openUrl(context, link);
                }
                return success;
            }
            case 2: {
                // For case 2, second is the server base, third the extra ItemsBody argument and
                // fourth the token.
                MinifluxClient apiClient = (MinifluxClient) first;
                ResultKt.throwOnFailure(resumeResult);
                List list = (List) this.value;
                Object result;
                // An empty list sends nothing and is reported as success.
                if (list.isEmpty()) {
                    result = RawResults.box(success);
                } else {
                    String url = MinifluxClient.normalizeUrl((String) second).concat("/entries");
                    ItemsBody itemsBody = new ItemsBody(list, (String) third);
                    // apiClient.parser serializes the ItemsBody, and apiClient.contentType labels
                    // the body.
                    RequestBody requestBody = RequestBody.Companion.create(apiClient.parser.encodeToString(ItemsBody.Companion.serializer(), itemsBody), apiClient.contentType);
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    requestBuilder.header("X-Auth-Token", StringsKt.trim((CharSequence) fourth).toString());
                    requestBuilder.method("PUT", requestBody);
                    Request request = requestBuilder.build();
                    try {
                        // execute() blocks this thread until the server answers; connection errors
                        // throw IOException to the outer catch.
                        Response response = apiClient.httpClient.newCall(request).execute();
                        Object failed = null;
                        try {
                            // When the response is not successful, the result is a failure holding an
                            // IOException built from its code and message.
                            if (!response.isSuccessful()) {
                                Object failure = ResultKt.createFailure(new IOException("HTTP " + response.code() + ": " + response.message()));
                                // Example: a 404 with message Not Found becomes IOException("HTTP
                                // 404: Not Found") inside the failure.
                                failed = RawResults.box(failure);
                            }
                        } catch (Throwable e) {
                            // A throw during the check is rethrown only after closeFinally receives the
                            // response and the exception.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(response, e);
                            }
                        }
                        // The response is closed on the normal path, whatever its status, before a
                        // failure is returned.
                        response.close();
                        // failed stays null for a successful response, so control falls through to
                        // boxing Unit.
                        if (failed != null) {
                            return failed;
                        }
                    } catch (Exception e) {
                        // Any Exception from the call, from closing, or from the inner rethrow
                        // becomes a failure Result rather than leaving the method.
                        success = ResultKt.createFailure(e);
                    }
                    // At this point success is either Unit or the caught failure.
                    result = RawResults.box(success);
                }
                return result;
            }
            default:
                throw new IllegalStateException("SyncCoroutine case " + caseIndex);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (caseIndex) {
            case 0:
                ((SyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((SyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                throw new IllegalStateException("SyncCoroutine case " + caseIndex);
        }
    }

    public SyncCoroutine(Object value, Object first, Object second, Object third, Object fourth, Continuation continuation, byte caseIndex) {
        // Arity 2 matches the two parameters of Function2.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

}
