// Library bodies moved out of LambdaDispatcher (a merged class): no app code reaches them; kept out of the build.
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

// Skeleton only: the fields and locals mirror those of LambdaDispatcher, whose stateTag picked these
// cases (tags 0-4, 7-10, 12-14, 18, 21, 24, 25, 28 and the default).
final class LambdaDispatcherLibraryParts {
    /**
     * Chooses the branch of invoke; the constructors below fix it to 9, 7 or 0, and a tag with no
     * case of its own reaches the default pointer hit test rather than an error.
     */
    byte stateTag;
    Object captured1;
    Object captured3;
    Object captured2;

    // The moved cases of LambdaDispatcher.invoke, with the locals invoke defined around them.
    Object invoke(Object input) {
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
                // 8 is View.GONE: a gone container is skipped whole, and its drawing flag is left
                // untouched.
                int vis = drawView.container.getVisibility();
                if (vis != 8) {
                    // The drawing flag is set around the draw step and cleared afterwards, also
                    // when nothing ends up drawn.
                    drawView.drawing = true;
                    PaintStyle stroke = colorTokens.C;
                    PaintCommand cmd = null;
                    // Only a PaintCommand stroke whose callback is non-null makes the side view
                    // draw onto the Android canvas taken from the draw scope; any other stroke
                    // draws nothing.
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
                // Placement happens only when the placer has an anchor; without one nothing is
                // placed in this pass.
                if (input2.getAnchor() != null) {
                    BodyParser ctx = controller.D;
                    // The animation time is passed through controller.D wrapped in a SizeUtil, and
                    // its value becomes the offset added to the anchor position transformed by the
                    // start source.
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
                // Returns a new ContinuationDispatcher with tag 0 built from the holder, the
                // untyped second capture and the update source, instead of Unit.
                return new ContinuationDispatcher(holder, second, upd, (byte) 0);
            }
            case 3: {
                FloatHolder state1 = (FloatHolder) first;
                Scroller2 scroller = (Scroller2) second;
                FloatHolder state2 = (FloatHolder) third;
                DragState dragState = (DragState) input;
                // Delta is the drag position change since the value recorded in state1; the
                // scroller is sampled before and after dispatch to learn how far it actually
                // moved.
                float val1 = ((Number) dragState.position.getValue()).floatValue();
                float last1 = state1.lastValue;
                float delta = val1 - last1;
                float before = scroller.d.get();
                scroller.dispatch(before + delta);
                float actual = scroller.d.get() - before;
                float val2 = ((Number) dragState.position.getValue()).floatValue();
                // Both last values are updated before the overshoot check, so the next call
                // measures from the current position whether or not the delta was fully applied.
                state1.lastValue = val2;
                float val3 = ((Number) dragState.positionFloat()).floatValue();
                state2.lastValue = val3;
                // A shortfall above half a unit counts as overshoot: delta 10 with 9.2 applied
                // leaves 0.8 and calls onOvershoot, while 9.7 applied leaves 0.3 and does not.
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
                // The latest annotated text is stored on every call, even when its URL is
                // unchanged.
                lastAnnotated.setValue(annotated);
                String current = (String) urlState.getValue();
                String newUrl = annotated.a.p;
                // changed is the negation of ColorUtils.g on the stored and new URL; urlState
                // takes the new URL either way, but onUrlChanged is invoked with it only when
                // changed is true.
                boolean changed = !ColorUtils.g(current, newUrl);
                AnnotationState cur = annotated.a;
                urlState.setValue(cur.p);
                if (changed) {
                    onUrlChanged.invoke(cur.p);
                }
                return unit;
            }
            case 7: {
                ScrollContext sc = (ScrollContext) first;
                Continuation2 cont = (Continuation2) second;
                AnimState anim = (AnimState) third;
                float delta = (Float) input;
                // sc.E sets the sign; the delta goes through the converter to pixels, through the
                // animatable, back through the converter and is multiplied by dir again, so result
                // carries delta's sign.
                float dir = sc.E ? 1f : -1f;
                float scroll = dir * delta;
                ScrollConverter scroller = sc.D;
                long rawPixels = scroller.f(scroller.i(scroll));
                ScrollConverter animatable = anim.animatable;
                float result = scroller.h(scroller.f(animatable.d(animatable.value, rawPixels, 1))) * dir;
                // Consuming less than requested cancels the continuation with both magnitudes in
                // the message: delta 12 with result 8 cancels, while equal magnitudes let it go
                // on.
                if (Math.abs(result) < Math.abs(delta)) {
                    CancellationException ce = new CancellationException("Scroll animation cancelled because scroll was not consumed (|" + result + "| < |" + delta + "|)");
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
                // Without a layout handle nothing is drawn and Unit is returned.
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
                    // At most one highlight is painted per call, chosen in order: the start-handle
                    // range, else the end-handle range, else the range in the text; a range for
                    // which TextLayoutHelper.c is true is skipped.
                    if (!TextLayoutHelper.c(selStart)) {
                        adapter.f(selectionColor);
                        int start = layoutResult.r(TextLayoutHelper.f(selStart));
                        int end = layoutResult.r(TextLayoutHelper.e(selStart));
                        // A range whose mapped start equals its end paints nothing.
                        if (start != end) {
                            scope3.d(brush.i(start, end), adapter);
                        }
                    } else if (!TextLayoutHelper.c(selEnd)) {
                        // The end-handle branch paints with the style's colour instead of the
                        // selection colour: a result of 16 keeps the default in temp, and the
                        // colour is rebuilt with 0.2 times the value ColorValue.d gives.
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
                    // When clipped, the bounds in brush.c are packed into a rect used for
                    // clipping, and the finally block calls scope3.n() only in that case, so the
                    // pair stays matched even if painting throws.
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
                    // Null decoration, shadow and draw mode fall back to fixed defaults, so the
                    // painter always receives non-null values.
                    DecorationStyle safeAlign = align != null ? align : DecorationStyle.b;
                    ShadowSpec colorSpec = txt.a;
                    ShadowStyle dirOpt = txt.n;
                    ShadowStyle safeDir = dirOpt != null ? dirOpt : ShadowStyle.d;
                    DrawMode mode = txt.p;
                    DrawMode safeMode = mode != null ? mode : DrawModes.a;
                    try {
                        // A colour spec with a shader paints through it, with alpha 1.0 for
                        // ShaderType.a; otherwise a solid colour is used, the default constant
                        // standing in for ShaderType.a.
                        FrameHandler shaderHandle = colorSpec.c();
                        if (shaderHandle != null) {
                            ParagraphPainter.j(painter, scope3, shaderHandle, colorSpec != ShaderType.a ? colorSpec.a() : 1.0f, safeDir, safeAlign, safeMode);
                        } else {
                            long color = colorSpec == ShaderType.a ? -72057594037927936L : colorSpec.b();
                            ParagraphPainter.i(painter, scope3, color, safeDir, safeAlign, safeMode);
                        }
                    } finally {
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
                // Same bookkeeping as case 3, except the consumer reports directly how much of
                // delta2 it used instead of a value sampled before and after.
                float consumed = consumer.consume(delta2);
                float current2 = ((Number) dragState2.position.getValue()).floatValue();
                state5.lastValue = current2;
                float pos = ((Number) dragState2.positionFloat()).floatValue();
                state6.lastValue = pos;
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
                // Items are visited in list order, so entries reach the host in that order; item
                // types other than the three checked add nothing.
                int n = source.size();
                while (i < n) {
                    int idx = i;
                    i++;
                    ListItemBase item = (ListItemBase) source.get(idx);
                    if (item instanceof ButtonItem) {
                        ButtonItem buttonItem = (ButtonItem) item;
                        ItemAction action2 = new ItemAction((byte) 11, buttonItem);
                        ComposableLambda3 iconContent = null;
                        // A button gets an icon lambda only when buttonItem.c is nonzero.
                        if (buttonItem.c != 0) {
                            IconWrapper iconWrapper = new IconWrapper((byte) 0, buttonItem);
                            iconContent = new ComposableLambda3(-1930700965, true, iconWrapper);
                        }
                        ErrorReport clickLambda = new ErrorReport(buttonItem, sink, (byte) 24);
                        ComposableHost.addContent(host, action2, iconContent, clickLambda, 6);
                    } else if (item instanceof ActionItem) {
                        int sdk = Build.VERSION.SDK_INT;
                        // Text classification entries are added only on API 28 or later with a
                        // non-null context; otherwise the item adds nothing.
                        boolean isAbove28 = sdk >= 28;
                        if (isAbove28) {
                            ActionItem actionItem = (ActionItem) item;
                            if (ctx != null) {
                                int idx2 = actionItem.c;
                                TextClassification textClass2 = actionItem.b;
                                Drawable icon2 = actionItem.d;
                                // A negative index builds an entry from the TextClassification
                                // itself with a context-bound click; an index of 0 or more picks
                                // that RemoteAction from getActions, which throws when the index
                                // is out of range.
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
                        // Spacers append a fixed entry straight to the host's list instead of
                        // going through addContent.
                        entries.add(UiUtils2.o);
                    }
                }
                return unit;
            }
            case 12: {
                MeasureScopeBase measure = (MeasureScope2) first;
                MeasureContent mc = (MeasureContent) second;
                Constraints2 cons = (Constraints2) third;
                Placer scope4 = (Placer) input;
                // When Z() is true the offset comes from mapping the state value through e().f;
                // otherwise it is read from the float state holder.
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
                // A NaN offset throws a MeasureException carrying the state details instead of
                // being placed.
                if (Float.isNaN(value)) {
                    throw new MeasureException(inWindow2, mc.F, mc.C.e(), ((StateValue) mc.C.h).getValue());
                }
                LayoutDirection dir2 = Coroutines.J(mc).O;
                LayoutDirection rtlDir = LayoutDirection.Rtl;
                Orientation orientation2 = Orientation.Horizontal;
                float sign;
                // Example: value 40, horizontal and RTL gives x -40 and y 0; horizontal LTR gives
                // x 40; vertical gives x 0 and y 40.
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
                // scope4.i is true only for the placeRelative call and false again afterwards.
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
                // The delta is negated when reverseDirection is set; then one 32-bit half of the
                // packed long is read as float bits: the low half when vertical, the high half
                // otherwise.
                long flipped = box.reverseDirection ? OffsetMath.times(delta3, -1.0f) : OffsetMath.times(delta3, 1.0f);
                FloatOp op = DragDefaults.a;
                long relevant = orientation3 == Orientation.Vertical
                        ? flipped & 4294967295L
                        : flipped >> 32;
                setter.a(Float.intBitsToFloat((int) relevant));
                return unit;
            }
            case 14: {
                OffsetHolder initial = (OffsetHolder) first;
                PressState state7 = (PressState) second;
                SpecHolder holder3 = (SpecHolder) third;
                Spec base = holder3.a;
                Phase phase = (Phase) input;
                // Ordinal 0 resolves from the press state's anchor, then the base spec's anchor,
                // then null; 1 keeps initial; 2 uses the base anchor or CenterSpec.a(0.5f, 0.5f);
                // any other ordinal calls fail and returns null.
                int kind = phase.ordinal();
                OffsetHolder resolved = initial;
                switch (kind) {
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
                    case 1: {
                        break;
                    }
                    case 2: {
                        Anchor center = base.d;
                        long center2 = center != null ? center.b : CenterSpec.a(0.5f, 0.5f);
                        resolved = new OffsetHolder(center2);
                        break;
                    }
                    default: {
                        FontLog.fail();
                        return null;
                    }
                }
                // A null resolved value, from ordinal 0 with no anchor or a null initial with
                // ordinal 1, falls back to CenterSpec.a(0.5f, 0.5f); a new OffsetHolder is always
                // returned.
                long pick = resolved != null ? resolved.a : CenterSpec.a(0.5f, 0.5f);
                return new OffsetHolder(pick);
            }
            case 18: {
                Focusable target = (Focusable) first;
                FocusScope scope5 = (FocusScope) second;
                BodyParser predicate = (BodyParser) third;
                Focusable found = (Focusable) input;
                // Three outcomes, checked in this order: false when g holds for found and the
                // target, null with a warning when it holds for found and the scope root,
                // otherwise the predicate's Boolean.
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
            case 21: {
                LifecycleHost navigator = (LifecycleHost) first;
                Listener lm = (Listener) second;
                BodyParser theme3 = (BodyParser) third;
                StateChange quality = (StateChange) input;
                // The observer is added through navigator.g().d before the disposer is built, so
                // the returned tag-1 ContinuationDispatcher holds that same observer and the
                // shared cleanup holder.
                Holder cleanupRef = new Holder();
                LifecycleWatcher obs = new LifecycleWatcher(lm, cleanupRef, theme3);
                navigator.g().d(obs);
                ContinuationDispatcher disposer = new ContinuationDispatcher(navigator, obs, cleanupRef, (byte) 1);
                return disposer;
            }
            case 24:
                return collectMatchingItems(input);
            case 25:
                return registerNavigationHandler(input);
            case 28:
                return addUniqueKey(input);
            default: {
                // Reached by every unmatched tag: when the hit test d matches, the pointer change
                // is consumed and flag.done is set; otherwise both are left as they were.
                HitTester matcher = (HitTester) first;
                Target target2 = (Target) second;
                Flag flag = (Flag) third;
                PointerChange offset2 = (PointerChange) input;
                if (matcher.d(offset2.value, target2)) {
                    offset2.consume();
                    flag.done = true;
                }
                return unit;
            }
        }
    }

    /**
     * For an input in the set, looks it up in cache.p: a single ListItem is appended, while an
     * ItemHolder adds each of its occupied elements. The list in holder.i is created on first add
     * only, so it stays null when nothing is added.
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
                    // lastIndex is the last metadata word to read; with fewer than two words
                    // nothing is walked.
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int i = 0;
                        // Walk the control bytes eight slots at a time and collect every occupied slot.
                        while (true) {
                            long word = metadata[i];
                            // A word failing this test is passed over without visiting any of its
                            // slots.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for each word before lastIndex and 7 for the last:
                                // with i and lastIndex both 2, ~0 is -1, and -1 >>> 31 gives 1.
                                int count = 8 - (~(i - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((word & 0xFFL) < 0x80L) {
                                        // Word i, slot k maps to element i*8+k, so word 1, slot 3
                                        // reads elements[11]; shifting the word by 8 below brings
                                        // the next slot's byte down.
                                        ListItem item = (ListItem) elements[(i << 3) + slot];
                                        Object list = holder.i;
                                        if (list == null) {
                                            list = new ArrayList();
                                            holder.i = list;
                                        }
                                        ((List) list).add(item);
                                    }
                                    word >>= 8;
                                }
                                // The shorter last word ends the walk; otherwise it stops after
                                // word lastIndex.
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

    /**
     * One handler per state: the first call stores it, adds it to the registry and returns a tag-3
     * Wrapper; a later call while e is set reports through ErrorMessages.m and returns null
     * without registering.
     */
    private final Object registerNavigationHandler(Object input) {
        NavigationEventState state = (NavigationEventState) this.captured1;
        NavigationEventHandler handler = (NavigationEventHandler) this.captured2;
        EventHandlerRegistry dispatcher = (EventHandlerRegistry) this.captured3;
        StateChange change = (StateChange) input;
        if (state.e == null) {
            state.e = handler;
            EventHandlerRegistry.a(dispatcher, handler);
            return new Wrapper(handler, state, (byte) 3);
        } else {
            ErrorMessages.m("NavigationEventState '", state, "' is already registered with a NavigationEventHandler '", handler, "'.");
            return null;
        }
    }

    /**
     * A key for which cache.b is false is removed from relation.i, stored with the value, and a
     * tag-3 dispatcher is returned; otherwise the repeated key is reported through ErrorMessages.x
     * and null is returned.
     */
    private final Object addUniqueKey(Object input) {
        KeyedRegistry relation = (KeyedRegistry) this.captured1;
        Key2 value = (Key2) this.captured3;
        StateChange state = (StateChange) input;
        KeyMap cache = relation.p;
        Object key = this.captured2;
        if (!cache.b(key)) {
            relation.i.remove(key);
            cache.m(key, value);
            return new ContinuationDispatcher(relation, key, value, (byte) 3);
        } else {
            ErrorMessages.x(key, " was used multiple times ", "Key ");
            return null;
        }
    }

    // Constructors of LambdaDispatcher that fix only moved tags (9, 7 and 0); they sit in a holder
    // named like the original class so their text stays unchanged.
    static final class LambdaDispatcher {
        byte stateTag;
        Object captured1;
        Object captured3;
        Object captured2;

        /**
         * Tag 9: the captures become state5, consumer and state6 in invoke.
         */
        public LambdaDispatcher(FloatHolder captured1, ScrollConsumer captured2, FloatHolder captured3, FlingConfig extra) {
            this.stateTag = 9;
            this.captured1 = captured1;
            this.captured2 = captured2;
            this.captured3 = captured3;
        }

        /**
         * Tag 7: the third argument is stored as captured2 and read there as the continuation to
         * cancel.
         */
        public LambdaDispatcher(ScrollContext captured1, ScrollRecord scrollRecord, Continuation2 captured2, AnimState captured3) {
            this.stateTag = 7;
            this.captured1 = captured1;
            this.captured2 = captured2;
            this.captured3 = captured3;
        }

        /**
         * Tag 0: the third argument is stored as captured2, the side view drawn when the stroke
         * has a callback.
         */
        public LambdaDispatcher(DrawableView captured1, ThemeTokens captured3, DrawableView captured2) {
            this.stateTag = 0;
            this.captured1 = captured1;
            this.captured3 = captured3;
            this.captured2 = captured2;
        }
    }
}
