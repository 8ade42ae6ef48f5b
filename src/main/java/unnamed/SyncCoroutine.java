package unnamed;

import android.content.Context;

import com.eltato.feeder.data.content.FeedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * One suspend lambda with three bodies selected by caseIndex (case 0 here, cases 1 and 2 in
 * SyncCoroutineLaterParts.java). value and first to fourth hold the
 * captured arguments of each case.
 */
public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte caseIndex;
    public Object value;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte caseIndex = this.caseIndex;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0:
                return new SyncCoroutine((FeedPreferences) this.value, (CoroutineScope) first, (Context) second, (Article) third, (ArticleNavigator) fourth, continuation, (byte) 0);
            default:
                // Cases 1 and 2 wait in SyncCoroutineLaterParts.java.
                throw new IllegalStateException("SyncCoroutine case " + caseIndex);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte caseIndex = this.caseIndex;
        Object success = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0: {
                Article article = (Article) third;
                ResultKt.throwOnFailure(obj);
                // If openInApp is true, the in-app opening is launched in the captured scope. Otherwise
                // the link is opened outside the app with UiHelpers.openUrl.
                if (((Boolean) ((FeedPreferences) this.value).openInApp.get()).booleanValue()) {
                    BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ArticleNavigatorKt.openInAppBlock((ArticleNavigator) fourth, article));
                } else {
                    Context context = (Context) second;
                    String str = article.getLink();
                    // getClass() throws NullPointerException if the link is null.
                    str.getClass();
                    UiHelpers.openUrl(context, str);
                }
                return success;
            }
            default:
                throw new IllegalStateException("SyncCoroutine case " + caseIndex);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (caseIndex) {
            case 0:
                ((SyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalStateException("SyncCoroutine case " + caseIndex);
        }
    }

    /**
     * Constructor for cases 0 and 2 (case 2 waits in SyncCoroutineLaterParts.java), where value holds the first captured argument.
     */
    public SyncCoroutine(Object value, Object first, Object second, Object third, Object fourth, Continuation continuation, byte caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

}
