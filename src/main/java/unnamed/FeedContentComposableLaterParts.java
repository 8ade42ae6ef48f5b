// App bodies of FeedContentComposable (a merged class) that nothing in the build creates, over
// types the tree lacks, kept out of FeedContentComposable.invoke (notes: sources 8 confirm
// button; articles; settings; weather), with the (title, subtitle) constructor that only
// case 1 used. Cases 2 (the Sources screen's tabs and pages), 17 (the choice list of the
// sorting-order card) and 18 (a source's fetch options), 3 (the weather card's
// location prompt), 16 (the draw-over-apps prompt), and 0 (an article image), 6 (the Feed tab's
// menu) and 7 (its scroll-to-top button) are in FeedContentComposable.java.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.eltato.neofeed.R;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jsoup.internal.StringUtil;

/**
 * One three-argument composable whose behavior is chosen by lambdaId. first and second hold the
 * captured values, their types depend on lambdaId, and each branch casts them to what its case
 * expects. Id 19 goes to a private method, and any id without a case falls to the gesture
 * modifier in default.
 */
final class FeedContentComposableLaterParts implements ComposableFunction3 {
    public final byte lambdaId;
    public final Object first;
    public final Object second;

    /**
     * Holds the case 1 captures. The title goes into second and the subtitle into first, which is
     * the order case 1 reads them back in.
     */
    FeedContentComposableLaterParts(String title, String subtitle) {
        lambdaId = 1;
        this.second = title;
        this.first = subtitle;
    }

    /**
     * Case 19. first is the Spannable and second holds the font cache. The three arguments are the
     * font spec and the start and end offsets of the span. The typeface is resolved through the
     * cache's loader, and a one-typeface FontSpan is set over that range.
     */
    private final Object applyFontSpan(Object param1, Object param2, Object param3) {
        Spannable spannable = (Spannable) this.first;
        FontSpanInfo fontSpanInfo = (FontSpanInfo) this.second;
        FontSpec fontSpec = (FontSpec) param1;
        int intValue = (Integer) param2;
        int intValue2 = (Integer) param3;
        FontRequest fontRequest = fontSpec.request;
        ColorDefaults style = fontSpec.style;
        // A spec without a style uses ColorDefaults.DEFAULT. Without a weight it uses 0, and
        // without a width it uses 65535, so the loader always gets all four values.
        ColorDefaults colorDefaults = style == null ? ColorDefaults.DEFAULT : style;
        WeightAxis weightAxis = fontSpec.weight;
        int weight = weightAxis != null ? weightAxis.value : 0;
        SpacingHelper spacingHelper = fontSpec.width;
        int width = spacingHelper != null ? spacingHelper.value : 65535;
        FontCache cache = (FontCache) fontSpanInfo.cache;
        LoadResult loadResult = ((FontLoader) cache.loader).load(fontRequest, colorDefaults, weight, width);
        Typeface typeface;
        // If the result is not a ResourceSuccess, a new ResourceHolder is pushed onto cache.holder
        // and linked to the previous one. The typeface is then taken from that holder's state
        // rather than from the result.
        if (!(loadResult instanceof ResourceSuccess)) {
            ResourceHolder previous = cache.holder;
            Object state = (cache.holder = new ResourceHolder(loadResult, previous)).state;
            // getClass() throws a NullPointerException if the holder's state is null, so a missing
            // typeface fails here instead of reaching setSpan.
            state.getClass();
            typeface = (Typeface) state;
        } else {
            Object value = ((ResourceSuccess) loadResult).value;
            // This is the same null check as above, applied to the loaded value.
            value.getClass();
            typeface = (Typeface) value;
        }
        // intValue and intValue2 come straight from param2 and param3, so the caller decides which
        // characters get the font.
        spannable.setSpan(new FontSpan((byte) 1, typeface), intValue, intValue2, 33);
        return Unit.INSTANCE;
    }

    @Override
    public final Object compose(Object param1, Object param2, Object param3) {
        byte kind = this.lambdaId;
        LayoutDirection ltr = LayoutDirection.Ltr;
        CenteredArrangement center = Arrangement.center;
        Alignment root = Alignment.INSTANCE;
        NodeFactory nodeFactory = ThemeTokens.nodeFactory;
        int two = 2;
        EmptyMarker empty = ScopeStyle.EMPTY;
        Unit unit = Unit.INSTANCE;
        int one = 1;
        Object second = this.second;
        Object first = this.first;
        // flag starts at 0 and doubles as the zero value for the shouldRun ints. Case 15 reuses it
        // as its fling class: 0 for slow, 1 for fast forward, 2 for fast backward.
        int flag = 0;
        switch (kind) {
            case 1:
                {
                    String title = (String) second;
                    String subtitle = (String) first;
                    ColumnScope column = (ColumnScope) param1;
                    Composer composer = (Composer) param2;
                    int intValue = (Integer) param3;
                    column.getClass();
                    // With param3 = 16, the masked value equals 16 and shouldRun is 0. With 17 or
                    // 0 it is 1. Whether the body runs is then left to shouldExecute together with
                    // the low bit.
                    int shouldRun = (intValue & 0x11) != 16 ? 1 : flag;
                    int skipFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun != 0)) {
                        // The column's children are spaced 4 apart, and the column fills the width
                        // with padding 8 on every side.
                        SpacedArrangement arrangement = new SpacedArrangement(4.0F, true, new ArrangementLambda((byte) 9));
                        ChainableModifier padded = Modifiers.padding(ComposeModifiers.fillMaxWidthModifier, 8.0F);
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(arrangement, Alignments.start, composerImpl, 6);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        ChainableModifier materialized = ComposeUiHelpers.materialize(composerImpl, padded);
                        UiNode.COMPANION.getClass();
                        // This starts a reusable layout node. While the composer is inserting, a
                        // new node is created with the theme's node factory; otherwise the
                        // existing node is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // These setters apply the measure policy, the composition locals and the
                        // key hash before initializeNode. The modifier is applied after
                        // initializeNode, and this order is kept as written.
                        NodeUpdater.set(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composerImpl, NodeSetters.setLocalMap, localMap);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(composerImpl, NodeSetters.setKeyHash, keyHash);
                        NodeUpdater.initializeNode(composerImpl);
                        NodeUpdater.set(composerImpl, NodeSetters.setModifier, materialized);
                        CompositionLocal theme = ThemeLocals.localTheme;
                        // The title uses titleMedium with its color replaced by the theme's
                        // onSurface. The subtitle below uses bodyMedium unchanged.
                        Text.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                TextStyleSpec.copy(((ThemeValue) composerImpl.consume(theme)).typography.titleMedium, ((ThemeValue) composerImpl.consume(theme)).colors.onSurface, 0L, null, null, 0L, 0L, 0L, null,
                                16777214), composerImpl, 0, 0, 131070);
                        Text.text(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValue) composerImpl.consume(theme)).typography.bodyMedium, composerImpl, 0, 0,
                                131070);
                        // endGroup(true) closes the node group that startReusableNode opened, so
                        // both Text calls become children of this column.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Case 4 composes content with the captured layout direction provided to it,
                    // so everything inside lays out in that direction regardless of the
                    // surrounding one.
                    LayoutDirection layoutDirection = (LayoutDirection) first;
                    ComposableLambda content = (ComposableLambda) second;
                    ContentScope scope = (ContentScope) param1;
                    Composer composer = (Composer) param2;
                    int intValue = (Integer) param3;
                    int shouldRun = (intValue & 0x11) != 16 ? 1 : flag;
                    int skipFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun != 0)) {
                        LocalProviders.provide(CompositionLocals.layoutDirection.provides(layoutDirection), content, composerImpl, 8);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Case 5 is a measure block. The child is measured with the incoming
                    // constraints. During lookahead, if isEnabled rejects the container's current
                    // target value, the reported size collapses to 0 by 0.
                    Callback1 isEnabled = (Callback1) first;
                    ScrollContainerState containerState = (ScrollContainerState) second;
                    MeasureScope measureScope = (MeasureScope) param1;
                    Placeable placeable = ((Measurable) param2).measure(((Constraints) param3).value);
                    long size;
                    if (measureScope.isLookingAhead() && !(Boolean) isEnabled.invoke(containerState.target.getValue())) {
                        size = 0L;
                    } else {
                        // Width is packed into the high 32 bits and height into the low 32. For
                        // example, width 100 and height 50 give (100 << 32) | 50, which unpacks
                        // below back to 100 and 50.
                        size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
                    }
                    int width = (int) (size >> 32);
                    int height = (int) (0xffffffffL & size);
                    // The placeable is still placed through PlaceLambda kind 2 even when the
                    // reported size is 0.
                    PlaceLambda placement = new PlaceLambda(placeable, (byte) 2);
                    return measureScope.layout(width, height, EmptyMaps.INSTANCE, placement);
                }
            case 8:
                {
                    SourceListState sourceListState = (SourceListState) first;
                    ArrayList list = (ArrayList) second;
                    AnimatedScope scope = (AnimatedScope) param1;
                    Composer composer = (Composer) param2;
                    int intValue = (Integer) param3;
                    scope.getClass();
                    int shouldRun = (intValue & 0x11) != 16 ? 1 : flag;
                    int skipFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun != 0)) {
                        // The click action is rebuilt only when the list state or the list
                        // instance changes. Otherwise the remembered ActionLambda kind 21 is
                        // passed again, so the button does not see a new callback on every
                        // recomposition.
                        boolean changed = composerImpl.changed(sourceListState) | composerImpl.changedInstance(list);
                        Object onClick = composerImpl.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new ActionLambda(sourceListState, list, (byte) 21);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        Buttons.TextButton((Callback0) onClick, null, false, null, null, null, null, LocalProviders.confirmButtonContent, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Callback1 builder = (Callback1) first;
                    SettingsSection section = (SettingsSection) second;
                    ColumnScope column = (ColumnScope) param1;
                    Composer composer = (Composer) param2;
                    int intValue = (Integer) param3;
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                        // One ItemCollector is remembered for the life of this slot and reused
                        // across recompositions.
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ItemCollector();
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ItemCollector collector = (ItemCollector) remembered;
                        // The collector is cleared before builder refills it. Without this, each
                        // recomposition would append the same items again before render.
                        collector.items.clear();
                        builder.invoke(collector);
                        collector.render(section, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    ScaffoldSlot slot = (ScaffoldSlot) first;
                    SlotScope slotScope = (SlotScope) second;
                    Composer composer = (Composer) param2;
                    int intValue = (Integer) param3;
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                        // Case 10 composes the slot's own content in the captured slot scope and
                        // ignores param1.
                        slot.content.compose(slotScope, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ResolvableText source = (ResolvableText) first;
                    Callback1 onLinkClick = (Callback1) second;
                    LazyItemScope scope = (LazyItemScope) param1;
                    Composer composer = (Composer) param2;
                    int intValue = (Integer) param3;
                    scope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                        // The uri handler is read from the composition, and the text is resolved
                        // here, so the direction test below sees the final string.
                        UriHandler uriHandler = (UriHandler) composerImpl.consume(UriHandlers.localUriHandler);
                        AnnotatedText resolved = source.resolve(composerImpl);
                        String text = resolved.text;
                        // Lay the text out in the direction of its first strong character
                        if (new Bidi(text, -2).baseIsLeftToRight()) {
                            // Each direction has its own replace group key. Switching a text
                            // between directions therefore replaces the content instead of reusing
                            // the other branch's slots.
                            composerImpl.startReplaceGroup(-113651583);
                            // The two branches differ only in the provided direction, the lambda
                            // key and the LinkTextLambda kind: 0 for left to right, 1 for right to
                            // left.
                            LocalProviders.provide(CompositionLocals.layoutDirection.provides(ltr), ComposableLambdas.create(-1476343351, new LinkTextLambda(resolved, uriHandler, onLinkClick, (byte) 0), composerImpl), composerImpl, 56);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-113521631);
                            LocalProviders.provide(CompositionLocals.layoutDirection.provides(LayoutDirection.Rtl), ComposableLambdas.create(-1806568224, new LinkTextLambda(resolved, uriHandler, onLinkClick, (byte) 1), composerImpl), composerImpl, 56);
                            composerImpl.endGroup(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ComposableFunction3 content = (ComposableFunction3) first;
                    ListItemScope itemScope = (ListItemScope) second;
                    AnimatedScope scope = (AnimatedScope) param1;
                    Composer composer = (Composer) param2;
                    int intValue = (Integer) param3;
                    scope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int skipFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                        // A null content still opens and closes an empty replace group, so the
                        // group structure stays balanced in both branches.
                        if (content == null) {
                            composerImpl.startReplaceGroup(-825696039);
                        } else {
                            composerImpl.startReplaceGroup(111911976);
                            content.compose(itemScope, composerImpl, 0);
                        }
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    HorizontalArrangement arrangement = (HorizontalArrangement) first;
                    Callback2 content = (Callback2) second;
                    ColumnScope column = (ColumnScope) param1;
                    Composer composer = (Composer) param2;
                    int intValue = (Integer) param3;
                    // If the caller has not yet recorded whether column changed (bits 6 are
                    // clear), 4 is added when it changed and 2 when it did not. The skip test then
                    // uses mask 0x13 against 18 instead of 0x11 against 16.
                    if ((intValue & 6) == 0) {
                        intValue |= ((ComposerImpl) composer).changed(column) ? 4 : two;
                    }
                    boolean shouldRun = (intValue & 0x13) != 18;
                    int skipFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                        // Weighted spacers are added around content according to the arrangement.
                        // spaceAround gives a spacer and then content. spaceEvenly gives spacer,
                        // content, spacer. Any other arrangement gives the content alone, in empty
                        // groups.
                        EvenArrangement spaceEvenly = Arrangement.spaceEvenly;
                        if (!ColorUtils.areEqual(arrangement, spaceEvenly) && !ColorUtils.areEqual(arrangement, Arrangement.spaceAround)) {
                            composerImpl.startReplaceGroup(-1061867715);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-1061932102);
                            Vectors.Spacer(composerImpl, ColumnScope.fillWeight(column));
                            composerImpl.endGroup(false);
                        }
                        content.invoke(composerImpl, 0);
                        if (ColorUtils.areEqual(arrangement, spaceEvenly)) {
                            composerImpl.startReplaceGroup(-1061769414);
                            Vectors.Spacer(composerImpl, ColumnScope.fillWeight(column));
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-1061705027);
                            composerImpl.endGroup(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    ComposableLambda content = (ComposableLambda) first;
                    DropdownScope menu = (DropdownScope) second;
                    ColumnScope column = (ColumnScope) param1;
                    Composer composer = (Composer) param2;
                    int intValue = (Integer) param3;
                    column.getClass();
                    int shouldRun = (intValue & 0x11) != 16 ? 1 : flag;
                    int skipFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun != 0)) {
                        // Case 14 composes the captured content in the dropdown's scope and passes
                        // 6 as its flags.
                        content.compose(menu, composerImpl, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    // Case 15 chooses the fling target. It receives the velocity and two candidate
                    // bounds, and returns either upperBound or lowerBound.
                    PagerState pager = (PagerState) first;
                    LayoutDirection layoutDirection = (LayoutDirection) second;
                    float velocity = (Float) param1;
                    float lowerBound = (Float) param2;
                    float upperBound = (Float) param3;
                    boolean forward = MaterialSupport.isForward(pager, velocity);
                    // In a horizontal pager laid out other than left to right, the swipe direction
                    // is inverted, so a forward fling in right-to-left layout counts as backward.
                    if (pager.layoutInfo().orientation != Orientation.Vertical && layoutDirection != ltr) {
                        if (!forward) {
                            forward = true;
                        } else {
                            forward = false;
                        }
                    }
                    int pageSize = pager.layoutInfo().pageSize;
                    float pageOffset;
                    // A page size of 0 gives an offset of 0 instead of a division by zero.
                    if (pageSize == 0) {
                        pageOffset = 0.0F;
                    } else {
                        pageOffset = MaterialSupport.pageOffset(pager) / pageSize;
                    }
                    // fraction is the part of the page offset after the whole pages. For example,
                    // an offset of 2.7 gives 0.7, and -1.3 gives -0.3.
                    float fraction = pageOffset - (int) pageOffset;
                    Density density = pager.density;
                    // 0: slow fling, 1: fast forward fling, 2: fast backward fling
                    if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                        if (velocity > 0.0F) {
                            flag = 1;
                        } else {
                            flag = 2;
                        }
                    }
                    if (flag == 0) {
                        // For a slow fling past half a page, a forward direction takes upperBound
                        // and a backward one keeps lowerBound.
                        if (Math.abs(fraction) > 0.5F) {
                            if (forward) {
                                lowerBound = upperBound;
                            }
                        } else {
                            float absOffset = Math.abs(pageOffset);
                            Density snapDensity = pager.density;
                            SnapPosition snapPosition = SnapDefaults.DEFAULT;
                            // Otherwise the threshold is the smaller of 56 dp and half a page,
                            // divided by the page size. With pageSizePx 1000 at density 2 this is
                            // min(112, 500) / 1000 = 0.112. At or above it, a backward direction
                            // takes upperBound. Below it, upperBound is taken unless lowerBound is
                            // strictly nearer zero.
                            if (absOffset >= Math.abs(Math.min(snapDensity.toPx(56.0F), pager.pageSizePx() / 2.0F) / pager.pageSizePx()) ? !forward
                                    : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                                lowerBound = upperBound;
                            }
                        }
                    } else if (flag != 1) {
                        if (flag != 2) {
                            lowerBound = 0.0F;
                        }
                    } else {
                        // A fast forward fling always takes upperBound, and a fast backward fling
                        // returns lowerBound unchanged.
                        lowerBound = upperBound;
                    }
                    return lowerBound;
                }
            case 19:
                // Case 19 is the only case routed to a separate method. It returns Unit after
                // setting the font span.
                return applyFontSpan(param1, param2, param3);
            default:
                {
                    // The default case builds a pointer-input modifier for key. It remembers, for
                    // the life of the group, a task scope and a nullable state that the effect and
                    // the drag handler share. The latest callbacks are read through updated state,
                    // so a new callbacks object does not restart input handling by itself.
                    GestureCallbacks callbacks = (GestureCallbacks) first;
                    GestureKey key = (GestureKey) second;
                    ChainableModifier modifier = (ChainableModifier) param1;
                    Composer composer = (Composer) param2;
                    ((Integer) param3).getClass();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-102778667);
                    Object rememberedScope = composerImpl.rememberedValue();
                    if (rememberedScope == empty) {
                        rememberedScope = CommonComposables.rememberTaskScope(composerImpl);
                        composerImpl.updateRememberedValue(rememberedScope);
                    }
                    TaskScope taskScope = (TaskScope) rememberedScope;
                    Object rememberedState = composerImpl.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = StateFactory.mutableStateOf(null);
                        composerImpl.updateRememberedValue(rememberedState);
                    }
                    MutableBoolean dragState = (MutableBoolean) rememberedState;
                    MutableBoolean latestCallbacks = StateFactory.rememberUpdatedState(callbacks, composerImpl);
                    boolean keyChanged = composerImpl.changed(key);
                    Object effect = composerImpl.rememberedValue();
                    // The effect lambda kind 7 is recreated only when key changes.
                    // disposableEffect runs it keyed on the same key, so the shared state is tied
                    // to the current key.
                    if (keyChanged || effect == empty) {
                        effect = new EffectLambda(dragState, key, (byte) 7);
                        composerImpl.updateRememberedValue(effect);
                    }
                    CommonComposables.disposableEffect(key, (Callback1) effect, composerImpl);
                    // The handler is rebuilt when the task scope instance, the key or the
                    // updated-callbacks holder changes. A new handler passed with the same key to
                    // PointerInput.modifier is what the pointer input sees.
                    boolean changed = composerImpl.changedInstance(taskScope) | composerImpl.changed(key) | composerImpl.changed(latestCallbacks);
                    Object handler = composerImpl.rememberedValue();
                    if (changed || handler == empty) {
                        handler = new DragHandler(taskScope, dragState, key, latestCallbacks);
                        composerImpl.updateRememberedValue(handler);
                    }
                    ChainableModifier result = PointerInput.modifier(root, key, (PointerInputEventHandler) handler);
                    // This closes the replace group opened at the start of the case, before the
                    // modifier is returned.
                    composerImpl.endGroup(false);
                    return result;
                }
        }
    }

    /**
     * This is the general constructor. The caller must pair first and second with the types that
     * lambdaId's case casts them to, as listed above.
     */
    FeedContentComposableLaterParts(Object first, Object second, byte lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }
}
