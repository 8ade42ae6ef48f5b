// Library bodies moved out of DispatchingLambda (a merged class): no app code reaches them; kept out of the build.
// Cases 0 (lazy-list prefetch), 2-3 (LazySaveableStateHolder; DisposableCache, LIB, builds case 2), 4-5
// and 12, 14 (placement; ComposableLambda2 kind 7, LIB, builds case 5), 8-10, 11 (OutlinedTextField
// label clip), 13, 15 (GraphicsLayerElement split), 16 (pointerInteropFilter), 17, 18, 20, 21, 22
// (Recomposer shutdown), 23 (lifecycle observer), 24 (route from a Bundle), 25, 26 (click semantics),
// 27 (drag delta), 28 (launch UNDISPATCHED).
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

// Skeleton only: the fields mirror those of DispatchingLambda, whose caseIndex picked these cases.
final class DispatchingLambdaLibraryParts {
    /**
     * caseIndex selects the branch of invoke. payload and extra are the two captured values that
     * each case casts to its own types, so an instance must be built with the pair its case
     * expects or the casts fail.
     */
    byte caseIndex;
    Object payload;
    Object extra;

    /**
     * obj is the per-call argument. Most cases return vh6.a after their side effects. Cases 2, 3,
     * 17 and 23 return a newly built handle, case 15 returns Boolean.TRUE, and case 24 returns the
     * decoded value.
     */
    Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 1: {
                BodyParser callback = (BodyParser) this.payload;
                OrientedLayout layout = (OrientedLayout) this.extra;
                MeasureInfo info = (MeasureInfo) obj;
                // When the callback is null, nothing is measured or reported. Otherwise each
                // packed size adds its low 32 bits when the layout is vertical and its high 32
                // bits otherwise. For example, (3L << 32) | 7 adds 7 for vertical and 3 for
                // horizontal.
                if (callback != null) {
                    SizeArray sizes = info.sizes;
                    // A null sizes array counts as zero entries. In that case the loop is skipped
                    // and the callback still receives MeasuredSize(0).
                    int count = sizes != null ? sizes.count() : 0;
                    int total = 0;
                    for (int index = 0; index < count; index++) {
                        SizeArray current = info.sizes;
                        // info.sizes is read again on every pass. If it has become null, that
                        // index contributes 0 instead of failing.
                        long packed = current != null ? current.get(index) : 0L;
                        total += (int) (layout.orientation == b84.Vertical ? packed & 0xffffffffL : packed >> 32);
                    }
                    callback.invoke(new MeasuredSize(total));
                }
                return vh6.a;
            }
            case 0: {
                ScrollPosition position = (ScrollPosition) this.extra;
                PrefetchScope prefetchScope = (PrefetchScope) obj;
                // The first visible index is read between enterUnobserved and restore. The finally
                // block puts the previous snapshot and its read observer back even when
                // firstVisibleIndex throws.
                SnapshotHandle snapshot = SnapshotOps.current();
                BodyParser observer = snapshot != null ? snapshot.readObserver() : null;
                SnapshotHandle previous = SnapshotOps.enterUnobserved(snapshot);
                int firstIndex;
                try {
                    firstIndex = position.firstVisibleIndex();
                } finally {
                    SnapshotOps.restore(snapshot, previous, observer);
                }
                // Two items are prefetched unless the scope asks for a specific count.
                int count = 2;
                // A prefetchCount of -1 keeps the default of 2. Any other value replaces it,
                // including 0, which schedules nothing. For example, firstIndex 10 with the
                // default schedules indices 10 and 11.
                int requested = prefetchScope.prefetchCount;
                if (requested != -1) {
                    count = requested;
                }
                for (int offset = 0; offset < count; offset++) {
                    prefetchScope.schedulePrefetch(firstIndex + offset);
                }
                return vh6.a;
            }
            case 2: {
                DisposableCache cache = (DisposableCache) this.payload;
                Object key = this.extra;
                StateChange change = (StateChange) obj;
                // The key is added to the cache's pending collection before the DisposeAction
                // (kind 2) over the same cache and key is returned.
                cache.pending.add(key);
                return new DisposeAction(cache, key, (byte) 2);
            }
            case 3: {
                TileRegistry registry = (TileRegistry) this.payload;
                TileAction action = (TileAction) this.extra;
                Map map = (Map) obj;
                // Each call builds a fresh DisposableCache from the captured registry and action
                // plus the map passed in.
                return new DisposableCache(registry, map, action);
            }
            case 4: {
                List list = (List) this.payload;
                ListConfig config = (ListConfig) this.extra;
                lh4 scope = (lh4) obj;
                // Entries are placed in the order matchEntries returns them. A null result places
                // nothing, and an entry whose offset provider is null is placed at packed offset
                // 0L.
                ArrayList matches = SizeModifiers.matchEntries(list, config.value);
                if (matches != null) {
                    int size = matches.size();
                    for (int index = 0; index < size; index++) {
                        ResultPair pair = (ResultPair) matches.get(index);
                        Constraints2 placeable = (Constraints2) pair.first;
                        Provider2 offset = (Provider2) pair.second;
                        lh4.m(scope, placeable, offset != null ? ((SizeUtil) offset.get()).packed : 0L);
                    }
                }
                return vh6.a;
            }
            case 5: {
                Constraints2 placeable = (Constraints2) this.payload;
                ListState state = (ListState) this.extra;
                ((lh4) obj).j(placeable, 0, 0, state.level());
                return vh6.a;
            }
            case 8: {
                ((ComposableFunction) this.payload).invoke((String) this.extra, (PackedSize) obj);
                return vh6.a;
            }
            case 9: {
                EventQueue queue = (EventQueue) this.payload;
                Listener listener = (Listener) this.extra;
                // obj is only queued together with the listener; nothing is delivered to the
                // listener here.
                queue.events.add(new QueuedEvent(obj, listener));
                return vh6.a;
            }
            case 10: {
                DisposableHolder holder = (DisposableHolder) this.payload;
                so4 sink = (so4) this.extra;
                cr0 result = (cr0) obj;
                // The holder is cancelled with a null cause before the sink receives the result.
                holder.cancel(null);
                sink.b(result);
                return vh6.a;
            }
            case 11: {
                ValueSupplier labelSize = (ValueSupplier) this.payload;
                ha4 padding = (ha4) this.extra;
                aw2 scope = (aw2) obj;
                long size = ((PackedSize) labelSize.get()).packed;
                // The label's width comes from the high 32 bits of the packed size and its height
                // from the low 32 bits, each as float bits. A width of zero or less skips clipping
                // and draws directly.
                float labelWidth = Float.intBitsToFloat((int) (size >> 32));
                if (labelWidth > 0.0f) {
                    // Clip out the area behind the label before drawing the rest.
                    float gap = scope.e0(4.0f);
                    CanvasState canvasState = scope.i;
                    float startPadding = scope.e0(padding.b(scope.getLayoutDirection()));
                    float endPadding = scope.e0(padding.c(scope.getLayoutDirection()));
                    int roundedLabel = ColorMatrices.toRoundedInt(labelWidth);
                    int roundedSpace = ColorMatrices.toRoundedInt(Float.intBitsToFloat((int) (canvasState.size() >> 32)) - startPadding - endPadding);
                    // For left-to-right the factor is 1 + -1 = 0, so start equals startPadding.
                    // Otherwise the factor is 2, which puts the label at the far side. For
                    // example, a space of 100 and a label of 40 give 2 × 30 = 60, plus
                    // startPadding.
                    float start = Math.round((1.0f + (scope.getLayoutDirection() != fv2.Ltr ? 1.0f : -1.0f)) * ((roundedSpace - roundedLabel) / 2.0f)) + startPadding;
                    float halfWidth = labelWidth / 2.0f;
                    float center = start + halfWidth;
                    float left = center - halfWidth - gap;
                    // The clip spans the label plus the gap on each side and is clamped to the
                    // range 0 to the canvas width. Vertically it runs from minus half to plus half
                    // the label height around the top edge.
                    float clipLeft = left < 0.0f ? 0.0f : left;
                    float right = center + halfWidth + gap;
                    float maxWidth = Float.intBitsToFloat((int) (canvasState.size() >> 32));
                    float clipRight = right > maxWidth ? maxWidth : right;
                    float labelHeight = Float.intBitsToFloat((int) (size & 0xffffffffL));
                    float top = -labelHeight / 2.0f;
                    float bottom = labelHeight / 2.0f;
                    DrawState drawState = canvasState.drawState;
                    long previousSize = drawState.currentSize();
                    // save runs before the clip is applied, and DrawStateOps.restore with the
                    // earlier size runs in finally, so the drawing state is put back even if
                    // drawing throws.
                    drawState.canvas().save();
                    try {
                        ((f7) drawState.transform).s(clipLeft, top, clipRight, bottom, 0);
                        scope.b();
                    } finally {
                        DrawStateOps.restore(drawState, previousSize);
                    }
                } else {
                    scope.b();
                }
                return vh6.a;
            }
            case 12: {
                fa4 slider = (fa4) this.payload;
                Constraints2 placeable = (Constraints2) this.extra;
                lh4 scope = (lh4) obj;
                // When slider.G is set, placement goes through lh4.n. Otherwise it goes through
                // scope.j with a trailing 0. Both branches pass C and D through scope.r0 first.
                boolean relative = slider.G;
                float x = slider.C;
                if (relative) {
                    lh4.n(scope, placeable, scope.r0(x), scope.r0(slider.D));
                } else {
                    scope.j(placeable, scope.r0(x), scope.r0(slider.D), 0.0f);
                }
                return vh6.a;
            }
            case 13: {
                BodyParser callback = (BodyParser) this.payload;
                ResourceHolder holder = (ResourceHolder) this.extra;
                MeasureInfo info = (MeasureInfo) obj;
                // The callback receives the holder's layout info value. The MeasureInfo argument
                // plays no part in the result.
                callback.invoke(holder.requireLayoutInfo().value);
                return vh6.a;
            }
            case 14: {
                MutableBoolean state = (MutableBoolean) this.payload;
                ArrayList list = (ArrayList) this.extra;
                lh4 scope = (lh4) obj;
                ListPass pass = new ListPass(list, (byte) 5);
                // scope.i is true only while the ListPass runs and is set back to false
                // afterwards. The state's value is read once the pass is done.
                scope.i = true;
                pass.invoke(scope);
                scope.i = false;
                state.getValue();
                return vh6.a;
            }
            case 15: {
                ModifierNode graphicsModifiers = (ModifierNode) this.payload;
                ModifierNode otherModifiers = (ModifierNode) this.extra;
                ModifierElement element = (ModifierElement) obj;
                Class<?> cls = element.getClass();
                // An element whose class's qualified name equals the GraphicsLayerElement name is
                // chained onto the first accumulator, and any other element onto the second. Each
                // accumulator keeps its elements in visit order. The case always returns TRUE.
                if (bh2.g(TagFormatter.instance.describe(cls).qualifiedName(), "androidx.compose.ui.graphics.GraphicsLayerElement")) {
                    graphicsModifiers.value = ((ChainableModifier) graphicsModifiers.value).then(element);
                } else {
                    otherModifiers.value = ((ChainableModifier) otherModifiers.value).then(element);
                }
                return Boolean.TRUE;
            }
            case 16: {
                TouchState touchState = (TouchState) this.payload;
                DispatcherHolder dispatcherHolder = (DispatcherHolder) this.extra;
                MotionEvent motionEvent = (MotionEvent) obj;
                // Masked action 0 is MotionEvent.ACTION_DOWN. Only a down event lets the handler's
                // result set the touch state to Dispatching or NotDispatching. Later events reach
                // the handler with the result ignored.
                if (motionEvent.getActionMasked() == 0) {
                    touchState.state = ((Boolean) ((MotionHandler) dispatcherHolder.handler()).invoke(motionEvent)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                } else {
                    ((MotionHandler) dispatcherHolder.handler()).invoke(motionEvent);
                }
                return vh6.a;
            }
            case 17: {
                cx observer = (cx) this.payload;
                Callback callback = (Callback) this.extra;
                StateChange change = (StateChange) obj;
                // The callback is passed to observer.a first, and the returned DisposeAction (kind
                // 4) holds the same observer and callback.
                observer.a(callback);
                return new DisposeAction(observer, callback, (byte) 4);
            }
            case 18: {
                dm4 binding = (dm4) this.payload;
                Options options = (Options) this.extra;
                s55 connection = (s55) obj;
                // getClass on the argument throws NullPointerException for a null connection
                // before bind is reached.
                connection.getClass();
                binding.b.bind(connection, options);
                return vh6.a;
            }
            case 20: {
                MutableBoolean done = (MutableBoolean) this.payload;
                MutableBoolean result = (MutableBoolean) this.extra;
                obj.getClass();
                // obj must be non-null, since the getClass call above throws otherwise. result is
                // set before done becomes TRUE.
                result.setValue(obj);
                done.setValue(Boolean.TRUE);
                return vh6.a;
            }
            case 21: {
                io0 publisher = (io0) this.payload;
                lr3 callback = (lr3) this.extra;
                // obj goes to the publisher first. The callback, when non-null, then receives the
                // same value.
                publisher.C(obj);
                if (callback != null) {
                    callback.a(obj);
                }
                return vh6.a;
            }
            case 22: {
                LockedState lockedState = (LockedState) this.payload;
                Throwable cause = (Throwable) this.extra;
                Throwable error = (Throwable) obj;
                // Under the lock, an error is merged only when the cause is non-null. A
                // CancellationException is dropped, and any other error is added to the cause as
                // suppressed. closeCause is then set, possibly to null, and the state moves to
                // ShutDown in every case.
                synchronized (lockedState.lock) {
                    if (cause != null) {
                        if (error != null) {
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                ComposeStateKt.addSuppressed(cause, error);
                            }
                        }
                    }
                    lockedState.closeCause = cause;
                    StateCell cell = lockedState.state;
                    cell.update(null, ShutdownState.ShutDown);
                }
                return vh6.a;
            }
            case 23: {
                LifecycleSource lifecycleSource = (LifecycleSource) this.payload;
                StateHolder stateHolder = (StateHolder) this.extra;
                StateChange change = (StateChange) obj;
                ObserverRef observerRef = new ObserverRef((byte) 0, stateHolder);
                // The observer is added only when both the source and its registration exist. With
                // no source, the ON_RESUME state is applied directly and refreshed. Every path
                // returns a Binding over the source, observer and holder.
                if (lifecycleSource != null) {
                    Registration registration = lifecycleSource.registration();
                    if (registration != null) {
                        registration.add(observerRef);
                    }
                }
                if (lifecycleSource == null) {
                    LifecycleEvent lifecycleEvent = LifecycleEvent.ON_RESUME;
                    stateHolder.getClass();
                    stateHolder.currentState = lifecycleEvent.toState();
                    stateHolder.refresh();
                }
                return new Binding(lifecycleSource, observerRef, stateHolder, (byte) 2);
            }
            case 24: {
                ArgsParser parser = (ArgsParser) this.payload;
                Route route = (Route) this.extra;
                Bundle bundle = (Bundle) obj;
                bundle.getClass();
                route.getClass();
                // Both the bundle and the route are null-checked by getClass before the route's
                // arguments are decoded from the bundle with the parser.
                return new BundleArgs(bundle, route).decode(parser);
            }
            case 25: {
                ChangeTracker tracker = (ChangeTracker) this.payload;
                ViewState from = (ViewState) this.extra;
                ViewState to = (ViewState) obj;
                // Each call replaces tracker.latest with a new transition from the captured state
                // to obj.
                StateTransition transition = new StateTransition(from, to);
                tracker.latest.setValue(transition);
                return vh6.a;
            }
            case 26: {
                String description = (String) this.payload;
                Provider2 onClick = (Provider2) this.extra;
                PropertyReceiver receiver = (PropertyReceiver) obj;
                PropertyRef[] refs = PropertyTable.refs;
                PropertyKey key = PropertyKeys.defaultKey;
                PropertyRef ref = PropertyTable.refs[13];
                Float value = 1.0f;
                key.getClass();
                // The default key is set to 1.0f. The label is applied only for a non-null
                // description. The primary action wraps onClick with a null label.
                receiver.set(key, value);
                if (description != null) {
                    PropertyTable.applyLabel(receiver, description);
                }
                ActionLambda action = new ActionLambda(onClick, (byte) 8);
                receiver.set(ActionKeys.primary, new LabeledAction(null, action));
                return vh6.a;
            }
            case 27: {
                ScrollConsumer consumer = (ScrollConsumer) this.payload;
                ScrollConfig config = (ScrollConfig) this.extra;
                DragDelta delta = (DragDelta) obj;
                // reversed flips the sign to -1. The offset has one component zeroed, component 1
                // when horizontal and component 2 otherwise, and is then scaled by the sign before
                // being dispatched with 1.
                float direction = !delta.reversed ? 1.0f : -1.0f;
                long offset = delta.offset;
                consumer.dispatch(1, OffsetMath.scale(config.orientation == b84.Horizontal ? OffsetMath.replace(offset, 0.0f, 1) : OffsetMath.replace(offset, 0.0f, 2), direction));
                return vh6.a;
            }
            case 28: {
                fv0 coroutineScope = (fv0) this.payload;
                ChannelSource source = (ChannelSource) this.extra;
                PendingValue pending = (PendingValue) obj;
                // Starting UNDISPATCHED runs the step in the caller's frame until its first
                // suspension, instead of waiting for the dispatcher.
                CoroutineBuildersKt.launchTask(coroutineScope, null, StartMode.UNDISPATCHED, new SuspendStep(source, pending, null, (byte) 22), 1);
                return vh6.a;
            }
            default:
                // Indices without a case, 6, 7 and 19 among them, throw IllegalStateException.
                throw new IllegalStateException();
        }
    }
    // moved with case 1: its only constructor, unchanged
    static final class DispatchingLambda {
        final byte caseIndex;
        final Object payload;
        final Object extra;
        /**
         * This constructor fixes caseIndex at 1 and stores the callback as payload and the layout
         * as extra. The int argument is not kept.
         */
        public DispatchingLambda(BodyParser callback, int i, OrientedLayout layout) {
            this.caseIndex = 1;
            this.payload = callback;
            this.extra = layout;
        }
    }
}
