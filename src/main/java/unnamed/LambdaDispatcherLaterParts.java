// App bodies of LambdaDispatcher (a merged class) that nothing in the first commit creates, kept out of
// the build: 17 and 27 (overlay: card actions,
// options), 22 (reader text size) and the unclear 5, 6, 11, 19 and 20. Their types (SearchState,
// CardActionsView, SizeConverter...) are not in the tree; 26 (the overlay menu) and 23 (the Mastodon
// instance field) are in the build.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltato.feeder.NeoApp;
import com.eltato.neofeed.R;

import java.util.ArrayList;
import java.util.List;

// Skeleton only: the fields and locals mirror those of LambdaDispatcher, whose stateTag picked these cases.
final class LambdaDispatcherLaterParts {
    /**
     * Selects the branch of invoke that runs; each tag gives captured1 to captured3 different
     * types, so they are cast only inside the matching case.
     */
    byte stateTag;
    Object captured1;
    Object captured3;
    Object captured2;

    /**
     * Maps an OptionKind ordinal to one of three flags: ordinal 0 sets captured1, 1 sets captured2
     * and 2 sets captured3, each to true. No flag is ever reset here, and any other ordinal calls
     * FontLog.fail and returns null instead of Unit.
     */
    private final Object handleStateChange(Object input) {
        MutableBoolean first = (MutableBoolean) this.captured1;
        MutableBoolean second = (MutableBoolean) this.captured2;
        MutableBoolean third = (MutableBoolean) this.captured3;
        OptionKind state = (OptionKind) input;
        // Throws on a null input before the ordinal is read.
        state.getClass();
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    third.setValue(Boolean.TRUE);
                } else {
                    FontLog.fail();
                    return null;
                }
            } else {
                second.setValue(Boolean.TRUE);
            }
        } else {
            first.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    // The moved cases of LambdaDispatcher.invoke, with the locals invoke defined around them.
    Object invoke(Object input) {
            // The three captures are read once and cast per case; a tag with no case leaves the
            // switch and reaches the exception at the end.
            byte tag = this.stateTag;
            Unit unit = Unit.INSTANCE;
            Object third = this.captured3;
            Object second = this.captured2;
            Object first = this.captured1;
            switch (tag) {
                case 5: {
                    CoroutineScope scope = (CoroutineScope) first;
                    MutableBoolean els = (MutableBoolean) second;
                    SearchState state = (SearchState) third;
                    SearchEvent event = (SearchEvent) input;
                    // The event, flag and search state go to a suspend state machine launched in
                    // the captured scope, so invoke returns Unit before the event is handled.
                    CoroutineBuildersKt.launch(scope, null, null, new SuspendStateMachine(event, els, state, null, (byte) 7), 3);
                    return unit;
                }
                case 6: {
                    String eventId = (String) first;
                    CoroutineScope scope2 = (CoroutineScope) second;
                    SearchState state3 = (SearchState) third;
                    Subscriber subscriber = (Subscriber) input;
                    // The error handler pairs the scope with the search state; the callback wraps
                    // it together with the event id and is registered on the subscriber at
                    // Priority.c.
                    ErrorReport handler = new ErrorReport(scope2, state3, (byte) 14);
                    Descriptor[] descriptors = DescriptorRegistry.a;
                    Priority priority = Priority.c;
                    subscriber.h(priority, new Callback(eventId, handler));
                    return unit;
                }
                case 11: {
                    Serializer ser = (Serializer) first;
                    Sorter sorter = (Sorter) second;
                    BodyHolder bodyCtx = (BodyHolder) third;
                    List arr = (List) input;
                    // Sized to the input because each element yields exactly one entry, in input
                    // order: three raw items give three ParsedEntry objects, which are then
                    // wrapped with the serializer and sorter.
                    ArrayList transformed = new ArrayList(arr.size());
                    int idx3 = 0;
                    int n2 = arr.size();
                    while (idx3 < n2) {
                        int j = idx3;
                        idx3++;
                        Object raw = arr.get(j);
                        // A null raw element or a null parse result throws here rather than being
                        // added to the list.
                        raw.getClass();
                        BodyParser fn = (BodyParser) bodyCtx.q;
                        Object parsed = fn.invoke(raw);
                        parsed.getClass();
                        ParsedEntry el = (ParsedEntry) parsed;
                        transformed.add(el);
                    }
                    return new ResultWrapper(transformed, ser, sorter);
                }
                case 17: {
                    ArrayList list2 = (ArrayList) first;
                    String id = (String) second;
                    CardActionsView view = (CardActionsView) third;
                    boolean add = (Boolean) input;
                    // True adds the id and false removes its first occurrence; adding the same id
                    // twice leaves a duplicate. The view's e() is called in both cases.
                    if (add) {
                        list2.add(id);
                    } else {
                        list2.remove(id);
                    }
                    int ver = CardActionsView.version;
                    view.e();
                    return unit;
                }
                case 19: {
                    CoroutineScope2 scope6 = (CoroutineScope2) first;
                    BodyParser route = (BodyParser) second;
                    HostState channel = (HostState) third;
                    Provider2 theme = (Provider2) input;
                    // Builds composable content around the route and the host state and submits it
                    // to the captured scope.
                    ActionHandler handler1 = new ActionHandler(route, channel, (byte) 1);
                    ComposableLambda3 composed = new ComposableLambda3(731542448, true, handler1);
                    CoroutineScope2.R(scope6, null, composed, 3);
                    return unit;
                }
                case 20: {
                    CoroutineScope2 scope7 = (CoroutineScope2) first;
                    String title3 = (String) second;
                    Resumable callback2 = (Resumable) third;
                    Provider2 theme2 = (Provider2) input;
                    // The input theme is handed to the content lambda together with the title and
                    // the callback before submission to the scope.
                    ComposeLambda handler2 = new ComposeLambda(title3, theme2, callback2, (byte) 0);
                    ComposableLambda3 content = new ComposableLambda3(1870996029, true, handler2);
                    CoroutineScope2.R(scope7, null, content, 3);
                    return unit;
                }
                case 22: {
                    SizeConverter bindings = (SizeConverter) first;
                    Sizes bodyTextSize = (Sizes) second;
                    ReadableState size = (ReadableState) third;
                    Builder baseStyle = (Builder) input;
                    // The size state is read on every call, so a later change shows up the next
                    // time a style is built; the base value is converted with toFontSize before it
                    // is set, then the body text sizes are applied.
                    FloatUtils fu = (FloatUtils) size.getValue();
                    float base = fu.i;
                    long fontSize = bindings.toFontSize(base);
                    baseStyle.m(fontSize);
                    baseStyle.n(bodyTextSize);
                    baseStyle.f(false);
                    return unit;
                }
                case 27:
                    // Delegates to handleStateChange, which returns null for an ordinal other than
                    // 0, 1 or 2.
                    return handleStateChange(input);
            }
            throw new IllegalStateException("Unexpected stateTag " + tag);
    }
}
