/*
 * Out of the build. SyncCoroutine bodies that nothing in the tree creates: case 1 (launches the
 * source sync jobs; the account syncs run from their workers and forms), with its constructor.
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

    // from invoke
            case 1:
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
