/*
 * Collects flow values for a MenuHost and launches one coroutine per value in the owner's scope,
 * returning Unit without waiting for it. switching_field picks the handler: 0 treats each value as
 * a Boolean and starts FontSuspendLambda for the view. Any other value treats it as a ViewEvent
 * and starts ViewClickAction.
 */
package unnamed;

import android.view.View;

public final class ViewCollector implements FlowCollector {
    public final byte switching_field;
    public final MenuHost owner;
    public final View view;

    public ViewCollector(MenuHost owner, View views, byte switching_field) {
        this.switching_field = switching_field;
        this.owner = owner;
        this.view = views;
    }

    @Override
    public final Object emit(Object value, Continuation continuations) {
        switch(this.switching_field){
            case 0: {

                // A null or non-Boolean value throws here before anything is launched.
                final boolean activation = ((Boolean) value).booleanValue();
                CoroutineBuildersKt.launch(this.owner.scope, null, null, new FontSuspendLambda(view,
                        activation, null), 3);
                return Unit.INSTANCE;
            }
            default: {

                final ViewEvent event = (ViewEvent) value;
                MenuHost me = this.owner;
                CoroutineBuildersKt.launch(me.scope, null, null, new ViewClickAction(
                        me, view, event, null,
                        (byte) 7), 3);
                return Unit.INSTANCE;

            }
        }

    }
}
