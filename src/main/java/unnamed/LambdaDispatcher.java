package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.recyclerview.widget.RecyclerView;

import com.eltato.feeder.NeoApp;
import com.eltato.neofeed.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

// One function object shared by many lambdas; stateTag selects the body that invoke runs.
public final class LambdaDispatcher implements BodyParser {
    /**
     * The tag is fixed at construction and picks the case in invoke. Tags 23 to 28 delegate to the
     * helper methods, and any unmatched value, including negative bytes, runs the hit test body.
     */
    public final byte stateTag;
    public final Object captured1;
    public final Object captured3;
    public final Object captured2;

    /**
     * This constructor fixes tag 9, whose body reads captured2 as a ScrollConsumer. extra is not
     * stored.
     */
    public LambdaDispatcher(FloatHolder captured1, ScrollConsumer captured2, FloatHolder captured3, FlingConfig extra) {
        this.stateTag = 9;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    private final Object onQueryChanged(Object input) {
        AuthViewModel captured1 = (AuthViewModel) this.captured1;
        MutableBoolean captured2 = (MutableBoolean) this.captured2;
        ReadableState captured3 = (MutableBoolean) this.captured3;
        String query = (String) input;
        // A null query throws NullPointerException here before any state changes.
        query.getClass();
        captured2.setValue(query);
        AuthUiState s = (AuthUiState) captured3.getValue();
        // The flow is only rewritten while the state read from captured3 has a non-null b.
        if (s.b != null) {
            UiStateFlow flow = captured1.g;
            Object prev;
            Object next;
            // next is recomputed from the freshly read value on every pass, and the loop repeats
            // until flow.j accepts the prev/next pair.
            do {
                prev = flow.getValue();
                next = AuthUiState.a((AuthUiState) prev, false, null, null, 5);
            } while (!flow.j(prev, next));
        }
        return Unit.INSTANCE;
    }

    /**
     * A single ListItem or every occupied slot of an ItemHolder is appended to holder.i. Inputs
     * outside the set add nothing.
     */
    private final Object collectMatchingItems(Object input) {
        Set set = (Set) this.captured1;
        SecondaryCache cache = (SecondaryCache) this.captured2;
        Holder holder = (Holder) this.captured3;
        if (set.contains(input)) {
            Object found = cache.p.g(input);
            if (found != null) {
                if (found instanceof ItemHolder) {
                    ItemHolder sub = (ItemHolder) found;
                    Object[] elements = sub.b;
                    long[] metadata = sub.a;
                    // With fewer than two metadata words, lastIndex is negative and no slot is
                    // scanned. holder.i then stays untouched.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int i = 0;
                        // Walk the control bytes eight slots at a time and collect every occupied slot.
                        while (true) {
                            long word = metadata[i];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // The last control word scans only seven slots, every earlier word
                                // eight. For lastIndex 2: i 0 gives ~(-2) = 1, which shifts to 0,
                                // so count 8; i 2 gives ~0 = -1, which shifts to 1, so count 7.
                                int count = 8 - (~(i - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // Only the low byte is tested, and a value under 0x80 counts
                                    // as an occupied slot.
                                    if ((word & 0xFFL) < 0x80L) {
                                        // Each word covers eight elements, so the slot's element
                                        // index is word index times eight plus slot. For example,
                                        // word 1, slot 3 reads elements[11].
                                        ListItem item = (ListItem) elements[(i << 3) + slot];
                                        // The list is created on the first match only, so holder.i
                                        // stays null when nothing is collected.
                                        Object list = holder.i;
                                        if (list == null) {
                                            list = new ArrayList();
                                            holder.i = list;
                                        }
                                        ((List) list).add(item);
                                    }
                                    // This moves the next slot's byte into the low position.
                                    // Because only the low byte is ever read, the sign bits
                                    // brought in by the signed shift do no harm.
                                    word >>= 8;
                                }
                                // A count below eight happens only on the last word, so the walk
                                // ends there without reaching the index check below.
                                if (count != 8) break;
                            }
                            if (i == lastIndex) break;
                            i++;
                        }
                    }
                } else {
                    ListItem item2 = (ListItem) found;
                    Object list2 = holder.i;
                    if (list2 == null) {
                        list2 = new ArrayList();
                        holder.i = list2;
                    }
                    ((List) list2).add(item2);
                }
            }
        }
        return Unit.INSTANCE;
    }

    private final Object registerNavigationHandler(Object input) {
        NavigationEventState state = (NavigationEventState) this.captured1;
        NavigationEventHandler handler = (NavigationEventHandler) this.captured2;
        EventHandlerRegistry dispatcher = (EventHandlerRegistry) this.captured3;
        StateChange change = (StateChange) input;
        // A state accepts one handler. A second registration is reported through ErrorMessages.m
        // and returns null instead of a Wrapper.
        if (state.e == null) {
            state.e = handler;
            EventHandlerRegistry.a(dispatcher, handler);
            return new Wrapper(handler, state, (byte) 3);
        } else {
            ErrorMessages.m("NavigationEventState '", state, "' is already registered with a NavigationEventHandler '", handler, "'.");
            return null;
        }
    }

    private final Object handleAction(Object input) {
        PopupState state = (PopupState) this.captured1;
        MenuHost host = (MenuHost) this.captured2;
        View rootView = (View) this.captured3;
        MenuAction item = (MenuAction) input;
        item.getClass();
        PopupMenuWindow popupMenuWindow = (PopupMenuWindow) state.window;
        if (popupMenuWindow != null) {
            // The popup is dismissed before any action runs, whichever action was picked.
            popupMenuWindow.dismiss();
        }
        String string = item.action;
        // Each hash case still checks equals, so unknown actions and hash collisions fall through
        // and do nothing.
        switch (string.hashCode()) {
            case -1354792126:
                if (string.equals("config")) {
                    CoroutineBuildersKt.launch(host.configScope, null, null, new ConfigLambda(rootView, null, (byte) 6), 3);
                    break;
                }
                break;
            case -934641255:
                if (string.equals("reload")) {
                    View view = host.rootView;
                    // Reload needs rootView, and without it this branch does not reach the
                    // recycler or the reload launch.
                    if (view == null) {
                        ColorUtils.Y("rootView");
                        throw null;
                    }
                    ((RecyclerView) view.findViewById(R.id.recycler)).getRecycledViewPool().a();
                    CoroutineBuildersKt.launch(host.reloadScope, null, null, new ReloadLambda(host, null, (byte) 2), 3);
                    break;
                }
                break;
            case 1097506319:
                if (string.equals("restart")) {
                    // This branch never reaches the return below; it always ends in a throw.
                    NeoApp neoApp = (NeoApp) CursorUtils.M(NeoApp.class).getValue();
                    neoApp.restart();
                    throw null;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    private final Object handleStateChange(Object input) {
        MutableBoolean first = (MutableBoolean) this.captured1;
        MutableBoolean second = (MutableBoolean) this.captured2;
        MutableBoolean third = (MutableBoolean) this.captured3;
        OptionKind state = (OptionKind) input;
        state.getClass();
        int ordinal = state.ordinal();
        // Ordinals 0, 1 and 2 each set their own flag to true, and nothing here sets one back to
        // false. Any other ordinal reports through FontLog.fail and returns null.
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

    private final Object addUniqueKey(Object input) {
        KeyedRegistry relation = (KeyedRegistry) this.captured1;
        Key2 value = (Key2) this.captured3;
        StateChange state = (StateChange) input;
        KeyMap cache = relation.p;
        Object key = this.captured2;
        // A key is recorded only when cache.b(key) is false. Any other key is reported as used
        // multiple times, and the method returns null.
        if (!cache.b(key)) {
            // The key is dropped from relation.i before it enters cache.
            relation.i.remove(key);
            cache.m(key, value);
            return new ContinuationDispatcher(relation, key, value, (byte) 3);
        } else {
            ErrorMessages.x(key, " was used multiple times ", "Key ");
            return null;
        }
    }

    @Override
    public final Object invoke(Object input) {
        try {
            byte tag = this.stateTag;
            Unit unit = Unit.INSTANCE;
            Object third = this.captured3;
            Object second = this.captured2;
            Object first = this.captured1;
            switch (tag) {
                case 0: {
                    ViewWrapper drawView = (DrawableView) first;
                    ThemeTokens colorTokens = (ThemeTokens) third;
                    View side = (DrawableView) second;
                    DrawUtils info = (DrawUtils) input;
                    DrawCanvas canvasScope = info.drawContext().t();
                    int vis = drawView.container.getVisibility();
                    // Nothing is drawn while the container is View.GONE (8). drawing is true only
                    // for the span of the draw.
                    if (vis != 8) {
                        drawView.drawing = true;
                        PaintStyle stroke = colorTokens.C;
                        PaintCommand cmd = null;
                        if (stroke instanceof PaintCommand) {
                            cmd = (PaintCommand) stroke;
                        }
                        if (cmd != null) {
                            Canvas canvas = CanvasUtils.a(canvasScope);
                            if (cmd.callback != null) {
                                side.draw(canvas);
                            }
                        }
                        drawView.drawing = false;
                    }
                    return unit;
                }
                case 1: {
                    LayoutController controller = (LayoutController) first;
                    Animatable2 anim = (Animatable2) second;
                    Constraints2 constraints = (Constraints2) third;
                    Placer input2 = (Placer) input;
                    // Placement happens only while an anchor exists. The offset is D applied to
                    // the animation time, plus the anchor's position relative to the owner.
                    if (input2.getAnchor() != null) {
                        BodyParser ctx = controller.D;
                        long current = anim.getTimeNanos();
                        SizeUtil scaled = (SizeUtil) ctx.invoke(new SizeUtil(current));
                        long offset = scaled.value;
                        PositionSource start = controller.layoutState.owner.resolve(input2);
                        PositionSource anchor = input2.getAnchor();
                        anchor.getClass();
                        Placer.placeWithOffset(input2, constraints,
                                SizeUtil.withOffset(offset, Vectors.toVector(start.transform(anchor, 0L))));
                    }
                    return unit;
                }
                case 2: {
                    FlowHolder holder = (FlowHolder) first;
                    UpdateSource upd = (UpdateSource) third;
                    StateChange toState = (StateChange) input;
                    return new ContinuationDispatcher(holder, second, upd, (byte) 0);
                }
                case 3: {
                    FloatHolder state1 = (FloatHolder) first;
                    Scroller2 scroller = (Scroller2) second;
                    FloatHolder state2 = (FloatHolder) third;
                    DragState dragState = (DragState) input;
                    float val1 = ((Number) dragState.position.getValue()).floatValue();
                    float last1 = state1.lastValue;
                    float delta = val1 - last1;
                    float before = scroller.d.get();
                    // The consumed amount is taken as the change in scroller.d around the
                    // dispatch.
                    scroller.dispatch(before + delta);
                    float actual = (float) Math.abs((double) (before - scroller.d.get()));
                    float val2 = ((Number) dragState.position.getValue()).floatValue();
                    state1.lastValue = val2;
                    float val3 = ((Number) dragState.positionFloat()).floatValue();
                    state2.lastValue = val3;
                    if (Math.abs((double) (delta - actual)) > (double) 0.5f) {
                        dragState.onOvershoot();
                    }
                    return unit;
                }
                case 4: {
                    BodyParser onUrlChanged = (BodyParser) first;
                    MutableBoolean lastAnnotated = (MutableBoolean) second;
                    MutableBoolean urlState = (MutableBoolean) third;
                    AnnotatedText annotated = (AnnotatedText) input;
                    lastAnnotated.setValue(annotated);
                    String current = (String) urlState.getValue();
                    String newUrl = annotated.a.p;
                    boolean changed = !ColorUtils.g(current, newUrl);
                    AnnotationState cur = annotated.a;
                    urlState.setValue(cur.p);
                    // The URL state is updated before the callback, so onUrlChanged already sees
                    // the new value stored. It runs only when ColorUtils.g(current, newUrl) is
                    // false.
                    if (changed) {
                        onUrlChanged.invoke(cur.p);
                    }
                    return unit;
                }
                case 5: {
                    CoroutineScope scope = (CoroutineScope) first;
                    MutableBoolean els = (MutableBoolean) second;
                    SearchState state = (SearchState) third;
                    SearchEvent event = (SearchEvent) input;
                    // Each event starts its own coroutine, so events are not handled in order with
                    // one another.
                    CoroutineBuildersKt.launch(scope, null, null, new SuspendStateMachine(event, els, state, null, (byte) 7), 3);
                    return unit;
                }
                case 6: {
                    String eventId = (String) first;
                    CoroutineScope scope2 = (CoroutineScope) second;
                    SearchState state3 = (SearchState) third;
                    Subscriber subscriber = (Subscriber) input;
                    ErrorReport handler = new ErrorReport(scope2, state3, (byte) 14);
                    Descriptor[] descriptors = DescriptorRegistry.a;
                    Priority priority = Priority.c;
                    subscriber.h(priority, new Callback(eventId, handler));
                    return unit;
                }
                case 7: {
                    ScrollContext sc = (ScrollContext) first;
                    Continuation2 cont = (Continuation2) second;
                    AnimState anim = (AnimState) third;
                    float delta = (Float) input;
                    // The delta is flipped when E is false, and the result is flipped back by the
                    // same sign so it compares against the caller's delta.
                    float dir = sc.E ? 1f : -1f;
                    float scroll = dir * delta;
                    ScrollConverter scroller = sc.D;
                    long rawPixels = scroller.f(scroller.i(scroll));
                    ScrollConverter animatable = anim.animatable;
                    float result = scroller.h(scroller.f(animatable.d(animatable.value, rawPixels, 1))) * dir;
                    // The continuation is cancelled when the animation consumed less than was
                    // asked. For example, delta 12 with result 7.5 cancels; result 12 does not.
                    if (Math.abs(result) < Math.abs(delta)) {
                        CancellationException ce = new CancellationException("Scroll animation cancelled because scroll was not consumed (|" + result + "| < |" + delta + "|)");
                        // A Throwable's cause can be set only once, so after this call the cause
                        // stays null for good.
                        ce.initCause(null);
                        cont.cancel(ce);
                    }
                    return unit;
                }
                case 8: {
                    ToggleState state4 = (ToggleState) first;
                    long text = ((AnnotatedText) second).b;
                    OffsetMapper layoutResult = (OffsetMapper) third;
                    DrawUtils drawUtils = (DrawUtils) input;
                    TextLayoutHandle handle = state4.d();
                    if (handle != null) {
                        DrawCanvas scope3 = drawUtils.drawContext().t();
                        long selStart = ((TextLayoutHelper) state4.startHandle.getValue()).a;
                        long selEnd = ((TextLayoutHelper) state4.endHandle.getValue()).a;
                        TextLayoutInfo brush = handle.a;
                        ParagraphPainter painter = brush.b;
                        StyleInfo styleInfo = brush.a;
                        DrawScopeAdapter adapter = state4.y;
                        long selectionColor = state4.z;
                        // Exactly one highlight is painted, chosen in this order: start handle
                        // range, then end handle range, then the text range. Each is used only
                        // when TextLayoutHelper.c is false for it.
                        if (!TextLayoutHelper.c(selStart)) {
                            adapter.f(selectionColor);
                            int start = layoutResult.r(TextLayoutHelper.f(selStart));
                            int end = layoutResult.r(TextLayoutHelper.e(selStart));
                            // A range whose mapped start equals its end paints nothing.
                            if (start != end) {
                                scope3.d(brush.i(start, end), adapter);
                            }
                        } else if (!TextLayoutHelper.c(selEnd)) {
                            long bgC = styleInfo.b.b();
                            ColorValue cv = new ColorValue(bgC);
                            long temp = -72057594037927936L;
                            ColorValue kc = null;
                            if (bgC != 16L) {
                                kc = cv;
                            }
                            if (kc != null) {
                                temp = kc.a;
                            }
                            float a = ColorValue.d(temp);
                            // The end handle highlight reuses the text colour at a fifth of its
                            // alpha. For example, alpha 1.0 becomes 0.2.
                            long r = ColorValue.c(temp, a * 0.2f);
                            adapter.f(r);
                            int start2 = layoutResult.r(TextLayoutHelper.f(selEnd));
                            int end2 = layoutResult.r(TextLayoutHelper.e(selEnd));
                            if (start2 != end2) {
                                scope3.d(brush.i(start2, end2), adapter);
                            }
                        } else if (!TextLayoutHelper.c(text)) {
                            adapter.f(selectionColor);
                            int start3 = layoutResult.r(TextLayoutHelper.f(text));
                            int end3 = layoutResult.r(TextLayoutHelper.e(text));
                            if (start3 != end3) {
                                scope3.d(brush.i(start3, end3), adapter);
                            }
                        }
                        boolean clipped = brush.d() && styleInfo.f != 3;
                        if (clipped) {
                            long bbox = brush.c;
                            long bx = Float.floatToRawIntBits((int) (bbox >> 32));
                            long bw = Float.floatToRawIntBits((int) (bbox & 4294967295L)) & 4294967295L;
                            long mask = (bx << 32) | bw;
                            ClipBounds clipRect = RectUtils.packedRect(0L, mask);
                            scope3.f();
                            DrawCanvas.drawRectScope(scope3, clipRect);
                        }
                        SpanStyleInfo txt = styleInfo.b.a;
                        DecorationStyle align = txt.m;
                        // Null style fields fall back to fixed defaults, so the paint calls below
                        // never receive null.
                        DecorationStyle safeAlign = align != null ? align : DecorationStyle.b;
                        ShadowSpec colorSpec = txt.a;
                        ShadowStyle dirOpt = txt.n;
                        ShadowStyle safeDir = dirOpt != null ? dirOpt : ShadowStyle.d;
                        DrawMode mode = txt.p;
                        DrawMode safeMode = mode != null ? mode : DrawModes.a;
                        try {
                            FrameHandler shaderHandle = colorSpec.c();
                            if (shaderHandle != null) {
                                ParagraphPainter.j(painter, scope3, shaderHandle, colorSpec != ShaderType.a ? colorSpec.a() : 1.0f, safeDir, safeAlign, safeMode);
                            } else {
                                long color = colorSpec == ShaderType.a ? -72057594037927936L : colorSpec.b();
                                ParagraphPainter.i(painter, scope3, color, safeDir, safeAlign, safeMode);
                            }
                        } finally {
                            // n runs only when f ran above, which keeps the two calls paired even
                            // when painting throws.
                            if (clipped) {
                                scope3.n();
                            }
                        }
                    }
                    return unit;
                }
                case 9: {
                    FloatHolder state5 = (FloatHolder) first;
                    ScrollConsumer consumer = (ScrollConsumer) second;
                    FloatHolder state6 = (FloatHolder) third;
                    DragState dragState2 = (DragState) input;
                    float offset2 = ((Number) dragState2.position.getValue()).floatValue();
                    float lastOffset = state5.lastValue;
                    float delta2 = offset2 - lastOffset;
                    float consumed = consumer.consume(delta2);
                    float current2 = ((Number) dragState2.position.getValue()).floatValue();
                    // The last position is re-read after consume, so the next call measures its
                    // delta from where the drag now is.
                    state5.lastValue = current2;
                    float pos = ((Number) dragState2.positionFloat()).floatValue();
                    state6.lastValue = pos;
                    // An unconsumed remainder above half a pixel counts as an overshoot. For
                    // example, delta 10 with consumed 9.2 leaves 0.8, which triggers it; 9.6
                    // leaves 0.4, which does not.
                    if (Math.abs((double) (delta2 - consumed)) > (double) 0.5f) {
                        dragState2.onOvershoot();
                    }
                    return unit;
                }
                case 10: {
                    ListHolder holder2 = (ListHolder) first;
                    Context ctx = (Context) second;
                    ActionSink sink = (ActionSink) third;
                    ComposableHost host = (ComposableHost) input;
                    List source = holder2.a;
                    int i = 0;
                    // The size is read once, so the source list must not change length while the
                    // menu is built. Entries keep the source order.
                    int n = source.size();
                    while (i < n) {
                        int idx = i;
                        i++;
                        ListItemBase item = (ListItemBase) source.get(idx);
                        if (item instanceof ButtonItem) {
                            ButtonItem buttonItem = (ButtonItem) item;
                            ItemAction action2 = new ItemAction((byte) 11, buttonItem);
                            ComposableLambda3 iconContent = null;
                            // An icon slot is added only when c is nonzero.
                            if (buttonItem.c != 0) {
                                IconWrapper iconWrapper = new IconWrapper((byte) 0, buttonItem);
                                iconContent = new ComposableLambda3(-1930700965, true, iconWrapper);
                            }
                            ErrorReport clickLambda = new ErrorReport(buttonItem, sink, (byte) 24);
                            ComposableHost.addContent(host, action2, iconContent, clickLambda, 6);
                        } else if (item instanceof ActionItem) {
                            // Action items are shown only on API 28 and above. They are also
                            // skipped when no Context is available.
                            int sdk = Build.VERSION.SDK_INT;
                            boolean isAbove28 = sdk >= 28;
                            if (isAbove28) {
                                ActionItem actionItem = (ActionItem) item;
                                if (ctx != null) {
                                    int idx2 = actionItem.c;
                                    TextClassification textClass2 = actionItem.b;
                                    Drawable icon2 = actionItem.d;
                                    // A negative index means no RemoteAction is chosen, and the
                                    // TextClassification itself backs the entry.
                                    if (idx2 < 0) {
                                        ActionEntry fallbackAction = new ActionEntry((byte) 11, textClass2);
                                        ComposableLambda3 fallbackIcon = null;
                                        if (icon2 != null) {
                                            IconLambda iconLambda = new IconLambda(icon2, (byte) 0);
                                            fallbackIcon = new ComposableLambda3(-1123224187, true, iconLambda);
                                        }
                                        SwitchTask fallbackLambda = new SwitchTask(ctx, textClass2, (byte) 28);
                                        ComposableHost.addContent(host, fallbackAction, fallbackIcon, fallbackLambda, 6);
                                    } else {
                                        List actions = textClass2.getActions();
                                        // The index must lie within getActions(); otherwise the
                                        // get throws IndexOutOfBoundsException.
                                        RemoteAction remote = (RemoteAction) actions.get(idx2);
                                        ActionEntry remoteAction = new ActionEntry((byte) 12, remote);
                                        ComposableLambda3 remoteIcon = null;
                                        if (icon2 != null) {
                                            IconLambda remoteIconLambda = new IconLambda(icon2, (byte) 1);
                                            remoteIcon = new ComposableLambda3(1106162332, true, remoteIconLambda);
                                        }
                                        DispatchTask2 remoteLambda = new DispatchTask2((byte) 15, remote);
                                        ComposableHost.addContent(host, remoteAction, remoteIcon, remoteLambda, 6);
                                    }
                                }
                            }
                        } else if (item instanceof SpacerItem) {
                            List entries = host.entries;
                            entries.add(UiUtils2.o);
                        }
                    }
                    return unit;
                }
                case 11: {
                    Serializer ser = (Serializer) first;
                    Sorter sorter = (Sorter) second;
                    BodyHolder bodyCtx = (BodyHolder) third;
                    List arr = (List) input;
                    // The output is presized to the input length, since every element yields
                    // exactly one entry.
                    ArrayList transformed = new ArrayList(arr.size());
                    int idx3 = 0;
                    int n2 = arr.size();
                    while (idx3 < n2) {
                        int j = idx3;
                        idx3++;
                        Object raw = arr.get(j);
                        // Null elements and null parse results both throw NullPointerException
                        // rather than entering the list.
                        raw.getClass();
                        BodyParser fn = (BodyParser) bodyCtx.q;
                        Object parsed = fn.invoke(raw);
                        parsed.getClass();
                        ParsedEntry el = (ParsedEntry) parsed;
                        transformed.add(el);
                    }
                    return new ResultWrapper(transformed, ser, sorter);
                }
                case 12: {
                    MeasureScopeBase measure = (MeasureScope2) first;
                    MeasureContent mc = (MeasureContent) second;
                    Constraints2 cons = (Constraints2) third;
                    Placer scope4 = (Placer) input;
                    boolean inWindow = measure.Z();
                    MeasureScopeContent mcContent = mc.C;
                    float value;
                    if (inWindow) {
                        value = mcContent.e().f(((StateValue) mc.C.h).getValue());
                    } else {
                        FloatStateHolder fs = (FloatStateHolder) mcContent.i;
                        value = fs.j();
                    }
                    boolean inWindow2 = measure.Z();
                    // A NaN offset cannot be placed, so measurement fails with the current state
                    // attached instead.
                    if (Float.isNaN(value)) {
                        throw new MeasureException(inWindow2, mc.F, mc.C.e(), ((StateValue) mc.C.h).getValue());
                    }
                    LayoutDirection dir2 = Coroutines.J(mc).O;
                    LayoutDirection rtlDir = LayoutDirection.Rtl;
                    Orientation orientation2 = Orientation.Horizontal;
                    float sign;
                    // Right-to-left layout mirrors only horizontal offsets. For example, value 30
                    // gives x -30 in RTL and x 30 otherwise; vertical gives x 0 and y 30.
                    if (dir2 == rtlDir && mc.E == orientation2) {
                        sign = -1.0f;
                    } else {
                        sign = 1.0f;
                    }
                    float x2;
                    if (mc.E == orientation2) {
                        x2 = sign * value;
                    } else {
                        x2 = 0.0f;
                    }
                    float y = (mc.E == Orientation.Vertical) ? value : 0.0f;
                    // i is set only around this placement call.
                    scope4.i = true;
                    Placer.placeRelative(scope4, cons, ColorMatrices.toDp(x2), ColorMatrices.toDp(y));
                    scope4.i = false;
                    return unit;
                }
                case 13: {
                    FloatSetter setter = (FloatSetter) first;
                    DragLayout box = (DragLayout) second;
                    Orientation orientation3 = (Orientation) third;
                    DragDelta drag = (DragDelta) input;
                    long delta3 = drag.a;
                    // The offset is packed with x in the high 32 bits and y in the low 32 bits.
                    // reverseDirection negates both before one axis is picked.
                    long flipped = box.reverseDirection ? OffsetMath.times(delta3, -1.0f) : OffsetMath.times(delta3, 1.0f);
                    FloatOp op = DragDefaults.a;
                    long relevant = orientation3 == Orientation.Vertical
                            ? flipped & 4294967295L
                            : flipped >> 32;
                    // The chosen half holds raw float bits, so it is reinterpreted rather than
                    // numerically converted.
                    setter.a(Float.intBitsToFloat((int) relevant));
                    return unit;
                }
                case 14: {
                    OffsetHolder initial = (OffsetHolder) first;
                    PressState state7 = (PressState) second;
                    SpecHolder holder3 = (SpecHolder) third;
                    Spec base = holder3.a;
                    Phase phase = (Phase) input;
                    int kind = phase.ordinal();
                    OffsetHolder resolved = initial;
                    switch (kind) {
                        // Phase 0 prefers the live anchor from state7, then the base anchor, and
                        // finally null.
                        case 0: {
                            Anchor anc = state7.state.d;
                            if (anc != null) {
                                long p = anc.b;
                                resolved = new OffsetHolder(p);
                            } else {
                                Anchor fallback = base.d;
                                if (fallback != null) {
                                    long p = fallback.b;
                                    resolved = new OffsetHolder(p);
                                } else {
                                    resolved = null;
                                }
                            }
                            break;
                        }
                        // Phase 1 keeps the initial offset as it is.
                        case 1: {
                            break;
                        }
                        case 2: {
                            Anchor center = base.d;
                            long center2 = center != null ? center.b : CenterSpec.a(0.5f, 0.5f);
                            resolved = new OffsetHolder(center2);
                            break;
                        }
                        // Any ordinal beyond 2 reports through FontLog.fail and yields null
                        // instead of an offset.
                        default: {
                            FontLog.fail();
                            return null;
                        }
                    }
                    // Whenever no offset was resolved, including a null initial in phase 1, the
                    // centre at half and half is used.
                    long pick = resolved != null ? resolved.a : CenterSpec.a(0.5f, 0.5f);
                    return new OffsetHolder(pick);
                }
                case 15: {
                    String query = (String) first;
                    Long feedIds2 = (Long) second;
                    FeedRepository repo = (FeedRepository) third;
                    DbConnection db = (DbConnection) input;
                    db.getClass();
                    // SQL "IS" treats two NULLs as equal. A null feedId therefore matches rows
                    // whose feedId is NULL instead of matching none.
                    String sql = "SELECT * FROM Article WHERE guid IS ? AND feedId IS ?";
                    SqlStatement stmt = db.M(sql);
                    Article out;
                    try {
                        stmt.q(1, query);
                        stmt.a(2, feedIds2);
                        int idxUuid = CursorUtils.E(stmt, "uuid");
                        int idxGuid = CursorUtils.E(stmt, "guid");
                        int idxTitle = CursorUtils.E(stmt, "title");
                        int idxPlain = CursorUtils.E(stmt, "plainTitle");
                        int idxImage = CursorUtils.E(stmt, "imageUrl");
                        int idxEnc = CursorUtils.E(stmt, "enclosureLink");
                        int idxPlainSnip = CursorUtils.E(stmt, "plainSnippet");
                        int idxDesc = CursorUtils.E(stmt, "description");
                        int idxAuthor = CursorUtils.E(stmt, "author");
                        int idxPub = CursorUtils.E(stmt, "pubDateV2");
                        int idxLink = CursorUtils.E(stmt, "link");
                        int idxFeedId = CursorUtils.E(stmt, "feedId");
                        int idxFirst = CursorUtils.E(stmt, "firstSyncedTime");
                        int idxPrimary = CursorUtils.E(stmt, "primarySortTime");
                        int idxCats = CursorUtils.E(stmt, "categories");
                        int idxPinned = CursorUtils.E(stmt, "pinned");
                        int idxBookmarked = CursorUtils.E(stmt, "bookmarked");
                        int idxRead = CursorUtils.E(stmt, "isRead");
                        // Only the first row is read. When H() reports no row, the method returns
                        // null instead of an Article.
                        if (stmt.H()) {
                            String uuid = stmt.A(idxUuid);
                            String guid = stmt.A(idxGuid);
                            String title = stmt.A(idxTitle);
                            String plainTitle = stmt.A(idxPlain);
                            String imageUrl = stmt.isNull(idxImage) ? null : stmt.A(idxImage);
                            String enclosure = stmt.isNull(idxEnc) ? null : stmt.A(idxEnc);
                            String plainSnippet = stmt.A(idxPlainSnip);
                            String description = stmt.A(idxDesc);
                            String author = stmt.isNull(idxAuthor) ? null : stmt.A(idxAuthor);
                            long pubMillis = stmt.getLong(idxPub);
                            String link = stmt.isNull(idxLink) ? null : stmt.A(idxLink);
                            long feedIdVal = stmt.getLong(idxFeedId);
                            Long firstSyncedMillis = stmt.isNull(idxFirst) ? null : Long.valueOf(stmt.getLong(idxFirst));
                            JsonUtils json = repo.c;
                            Instant2 firstSynced = JsonUtils.t(firstSyncedMillis);
                            // Both sort timestamps are mandatory. A NULL column, or one that
                            // JsonUtils.t turns into null, aborts the read with
                            // IllegalStateException.
                            if (firstSynced == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            Long primaryMillis = stmt.isNull(idxPrimary) ? null : Long.valueOf(stmt.getLong(idxPrimary));
                            Instant2 primarySort = JsonUtils.t(primaryMillis);
                            if (primarySort == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            String catsJson = stmt.A(idxCats);
                            ArrayList categories = JsonUtils.p(catsJson);
                            // Flag columns are stored as integers, and any nonzero value reads as
                            // true.
                            int pinnedInt = (int) stmt.getLong(idxPinned);
                            boolean pinned = pinnedInt != 0;
                            int bookmarkedInt = (int) stmt.getLong(idxBookmarked);
                            boolean bookmarked = bookmarkedInt != 0;
                            int readInt = (int) stmt.getLong(idxRead);
                            boolean isRead = readInt != 0;
                            out = new Article(uuid, guid, title, plainTitle, imageUrl, enclosure, plainSnippet, description, author, pubMillis, link, feedIdVal, firstSynced, primarySort, categories, pinned, bookmarked, isRead);
                        } else {
                            out = null;
                        }
                    } finally {
                        // The statement is closed on every path, including the throws above.
                        stmt.close();
                    }
                    return out;
                }
                case 16: {
                    String sql2 = (String) first;
                    Set guids = (Set) second;
                    FeedRepository repo2 = (FeedRepository) third;
                    DbConnection db2 = (DbConnection) input;
                    db2.getClass();
                    SqlStatement stmt2 = db2.M(sql2);
                    ArrayList list;
                    try {
                        Iterator iterator = guids.iterator();
                        // Placeholders are bound 1-based in the set's iteration order. sql2 must
                        // have exactly one placeholder per guid. An empty set binds nothing.
                        int bindIdx = 1;
                        while (iterator.hasNext()) {
                            stmt2.q(bindIdx, (String) iterator.next());
                            bindIdx++;
                        }
                        int idxUuid2 = CursorUtils.E(stmt2, "uuid");
                        int idxGuid2 = CursorUtils.E(stmt2, "guid");
                        int idxTitle2 = CursorUtils.E(stmt2, "title");
                        int idxPlain2 = CursorUtils.E(stmt2, "plainTitle");
                        int idxImage2 = CursorUtils.E(stmt2, "imageUrl");
                        int idxEnc2 = CursorUtils.E(stmt2, "enclosureLink");
                        int idxPlainSnip2 = CursorUtils.E(stmt2, "plainSnippet");
                        int idxDesc2 = CursorUtils.E(stmt2, "description");
                        int idxAuthor2 = CursorUtils.E(stmt2, "author");
                        int idxPub2 = CursorUtils.E(stmt2, "pubDateV2");
                        int idxLink2 = CursorUtils.E(stmt2, "link");
                        int idxFeedId2 = CursorUtils.E(stmt2, "feedId");
                        int idxFirst2 = CursorUtils.E(stmt2, "firstSyncedTime");
                        int idxPrimary2 = CursorUtils.E(stmt2, "primarySortTime");
                        int idxCats2 = CursorUtils.E(stmt2, "categories");
                        int idxPinned2 = CursorUtils.E(stmt2, "pinned");
                        int idxBookmarked2 = CursorUtils.E(stmt2, "bookmarked");
                        int idxRead2 = CursorUtils.E(stmt2, "isRead");
                        RelationMap relation = new RelationMap(null);
                        // The first pass over the rows only gathers feedIds, so repo2.a can fill
                        // the relation map before any Article is built.
                        while (stmt2.H()) {
                            long relId = stmt2.getLong(idxFeedId2);
                            relation.e(relId, null);
                        }
                        // The cursor is rewound so the second pass sees the same rows again from
                        // the start.
                        stmt2.reset();
                        repo2.a(db2, relation);
                        list = new ArrayList();
                        while (stmt2.H()) {
                            String uuid2 = stmt2.A(idxUuid2);
                            String guid3 = stmt2.A(idxGuid2);
                            String title2 = stmt2.A(idxTitle2);
                            String plainTitle2 = stmt2.A(idxPlain2);
                            String imageUrl2 = stmt2.isNull(idxImage2) ? null : stmt2.A(idxImage2);
                            String enclosure2 = stmt2.isNull(idxEnc2) ? null : stmt2.A(idxEnc2);
                            String plainSnippet2 = stmt2.A(idxPlainSnip2);
                            String description2 = stmt2.A(idxDesc2);
                            String author2 = stmt2.isNull(idxAuthor2) ? null : stmt2.A(idxAuthor2);
                            long pubMillis2 = stmt2.getLong(idxPub2);
                            String link2 = stmt2.isNull(idxLink2) ? null : stmt2.A(idxLink2);
                            long feedIdVal2 = stmt2.getLong(idxFeedId2);
                            Long firstMillis = stmt2.isNull(idxFirst2) ? null : Long.valueOf(stmt2.getLong(idxFirst2));
                            Instant2 firstSynced2 = JsonUtils.t(firstMillis);
                            if (firstSynced2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            Long primaryMillis2 = stmt2.isNull(idxPrimary2) ? null : Long.valueOf(stmt2.getLong(idxPrimary2));
                            Instant2 primarySort2 = JsonUtils.t(primaryMillis2);
                            if (primarySort2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                            }
                            String catsJson2 = stmt2.A(idxCats2);
                            ArrayList categories2 = JsonUtils.p(catsJson2);
                            int pinnedInt2 = (int) stmt2.getLong(idxPinned2);
                            boolean pinned2 = pinnedInt2 != 0;
                            int bookmarkedInt2 = (int) stmt2.getLong(idxBookmarked2);
                            boolean bookmarked2 = bookmarkedInt2 != 0;
                            int readInt2 = (int) stmt2.getLong(idxRead2);
                            boolean isRead2 = readInt2 != 0;
                            Article article = new Article(uuid2, guid3, title2, plainTitle2, imageUrl2, enclosure2, plainSnippet2, description2, author2, pubMillis2, link2, feedIdVal2, firstSynced2, primarySort2, categories2, pinned2, bookmarked2, isRead2);
                            long childFeedId = stmt2.getLong(idxFeedId2);
                            Feed feedObj = (Feed) relation.c(childFeedId);
                            // Every article row needs its feed in the relation map; a missing feed
                            // fails the whole read rather than skipping the row.
                            if (feedObj == null) {
                                throw new IllegalStateException("Relationship item 'feed' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'feedId' and entityColumn named 'id'.");
                            }
                            list.add(new ArticleWithFeed(article, feedObj));
                        }
                    } finally {
                        stmt2.close();
                    }
                    return list;
                }
                case 17: {
                    ArrayList list2 = (ArrayList) first;
                    String id = (String) second;
                    CardActionsView view = (CardActionsView) third;
                    boolean add = (Boolean) input;
                    // Adding allows duplicates, and removing drops only the first equal id. The
                    // view is refreshed in both cases.
                    if (add) {
                        list2.add(id);
                    } else {
                        list2.remove(id);
                    }
                    int ver = CardActionsView.version;
                    view.e();
                    return unit;
                }
                case 18: {
                    Focusable target = (Focusable) first;
                    FocusScope scope5 = (FocusScope) second;
                    BodyParser predicate = (BodyParser) third;
                    Focusable found = (Focusable) input;
                    // The search target itself yields false and landing on the root yields null
                    // with a warning. Only other nodes reach the predicate.
                    if (ColorUtils.g(found, target)) {
                        return false;
                    }
                    Focusable rootRef = scope5.root;
                    if (ColorUtils.g(found, rootRef)) {
                        FontLog.warn("Focus search landed at the root.");
                        return null;
                    }
                    boolean matched = (Boolean) predicate.invoke(found);
                    return matched;
                }
                case 19: {
                    CoroutineScope2 scope6 = (CoroutineScope2) first;
                    BodyParser route = (BodyParser) second;
                    HostState channel = (HostState) third;
                    Provider2 theme = (Provider2) input;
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
                    ComposeLambda handler2 = new ComposeLambda(title3, theme2, callback2, (byte) 0);
                    ComposableLambda3 content = new ComposableLambda3(1870996029, true, handler2);
                    CoroutineScope2.R(scope7, null, content, 3);
                    return unit;
                }
                case 21: {
                    LifecycleHost navigator = (LifecycleHost) first;
                    Listener lm = (Listener) second;
                    BodyParser theme3 = (BodyParser) third;
                    StateChange quality = (StateChange) input;
                    Holder cleanupRef = new Holder();
                    LifecycleWatcher obs = new LifecycleWatcher(lm, cleanupRef, theme3);
                    navigator.g().d(obs);
                    // The returned disposer shares cleanupRef with the observer, so both see the
                    // same cleanup holder.
                    ContinuationDispatcher disposer = new ContinuationDispatcher(navigator, obs, cleanupRef, (byte) 1);
                    return disposer;
                }
                case 22: {
                    SizeConverter bindings = (SizeConverter) first;
                    Sizes bodyTextSize = (Sizes) second;
                    ReadableState size = (ReadableState) third;
                    Builder baseStyle = (Builder) input;
                    // The font size comes from the current size state on each call, and
                    // bodyTextSize is applied after it.
                    FloatUtils fu = (FloatUtils) size.getValue();
                    float base = fu.i;
                    long fontSize = bindings.toFontSize(base);
                    baseStyle.m(fontSize);
                    baseStyle.n(bodyTextSize);
                    baseStyle.f(false);
                    return unit;
                }
                case 23:
                    return onQueryChanged(input);
                case 24:
                    return collectMatchingItems(input);
                case 25:
                    return registerNavigationHandler(input);
                case 26:
                    return handleAction(input);
                case 27:
                    return handleStateChange(input);
                case 28:
                    return addUniqueKey(input);
                default: {
                    HitTester matcher = (HitTester) first;
                    Target target2 = (Target) second;
                    Flag flag = (Flag) third;
                    PointerChange offset2 = (PointerChange) input;
                    // The pointer change is consumed and done is set only on a match. Otherwise
                    // flag is left as it was.
                    if (matcher.d(offset2.value, target2)) {
                        offset2.consume();
                        flag.done = true;
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every failure in a body, checked exceptions included, passes to the caller
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * This constructor fixes tag 7; scrollRecord is not stored.
     */
    public LambdaDispatcher(ScrollContext captured1, ScrollRecord scrollRecord, Continuation2 captured2, AnimState captured3) {
        this.stateTag = 7;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * This constructor fixes tag 0, the draw body.
     */
    public LambdaDispatcher(DrawableView captured1, ThemeTokens captured3, DrawableView captured2) {
        this.stateTag = 0;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured2 = captured2;
    }

    /**
     * The tag must match the captured types its case casts to. A mismatch throws
     * ClassCastException when invoke runs.
     */
    public LambdaDispatcher(Object captured1, Object captured2, Object captured3, byte stateTag) {
        this.stateTag = stateTag;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
