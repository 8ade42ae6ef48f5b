package unnamed;

import android.content.Context;

import com.eltato.neofeed.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

/**
 * One three-argument composable whose body is chosen by kind, which each constructor fixes (0 to
 * 4). The shared fields hold different types per kind and invoke casts them back, so a
 * constructor's assignments must stay in step with the casts in its case.
 */
public final class FeedItemContent implements ComposableFunction3 {
    public final byte kind;
    public final Object context;
    public final Object item;
    public final Object settings;
    public final MutableStateValue state;
    public final Object scope;
    public final Object callback;

    public FeedItemContent(Context context, ArticleActions articleActions, String str, MutableStateValue stateValue, StateValue scopeValue, StateValue callbackValue) {
        kind = 3;
        this.context = context;
        item = articleActions;
        settings = str;
        state = stateValue;
        scope = scopeValue;
        callback = callbackValue;
    }

    public FeedItemContent(FeedArticle feedArticle, MutableStateValue stateValue, ArticleHolder articleHolder, CoroutineScope coroutineScope, ComposableFunction composableFunction, Context context) {
        kind = 0;
        item = feedArticle;
        state = stateValue;
        settings = articleHolder;
        scope = coroutineScope;
        callback = composableFunction;
        this.context = context;
    }

    public FeedItemContent(ShareRequest shareRequest, MutableStateValue stateValue, Context context, MutableStateValue settingsState, MutableStateValue scopeState, MutableStateValue callbackState) {
        kind = 1;
        item = shareRequest;
        state = stateValue;
        this.context = context;
        settings = settingsState;
        scope = scopeState;
        callback = callbackState;
    }

    public FeedItemContent(Set set, Object obj, Set set2, MutableStateValue stateValue, List list, ScreenState screenState) {
        kind = 4;
        item = set;
        settings = obj;
        scope = set2;
        state = stateValue;
        callback = list;
        context = screenState;
    }

    public FeedItemContent(CoroutineScope coroutineScope, ListState listState, MutableStateValue stateValue, StateValue iconState, MutableStateValue toggleState, IoDispatchKt ioDispatchKt) {
        kind = 2;
        scope = coroutineScope;
        item = listState;
        state = stateValue;
        settings = iconState;
        callback = toggleState;
        context = ioDispatchKt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = kind;
        final MutableStateValue stateHolder = state;
        Object obj4 = settings;
        Unit unit = Unit.INSTANCE;
        // This is what rememberedValue returns when nothing was stored yet, so each remember block
        // below rebuilds on this marker as well as on a changed key.
        ScopeStyle scopeStyle = ComposerEmpty.EMPTY;
        Object context = this.context;
        Object obj5 = callback;
        Object obj6 = scope;
        Object obj7 = item;
        switch (b) {
            case 0:
                FeedArticle feedArticle = (FeedArticle) obj7;
                ArticleHolder articleHolder = (ArticleHolder) obj4;
                final CoroutineScope coroutineScope = (CoroutineScope) obj6;
                ComposableFunction composableFunction = (ComposableFunction) obj5;
                final Context context2 = (Context) context;
                ComposableScope composableScope = (ComposableScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                composableScope.getClass();
                Composer2 r = (Composer2) composer;
                // When shouldExecute returns false the whole body is skipped and skipToGroupEnd
                // keeps what was emitted before; every case follows this pattern.
                if (r.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    Alignment alignment = Alignment.INSTANCE;
                    ChainableModifier paddedModifier = SizeModifiers.padding(alignment, 8.0f);

                    // Column holding the image, the title row, the info row and the actions
                    HorizontalAlign start = IconDefaults.start;
                    SpacingHelper columnTop = LayoutDefaults.columnTop;
                    ComposableRef columnPolicy = IconRefFactory.columnMeasurePolicy(columnTop, start, r, 0);
                    int keyHash = Long.hashCode(r.compoundKeyHash);
                    Density locals = r.currentLocalMap();
                    ChainableModifier columnModifier = LayoutScopeHelper.materialize(r, paddedModifier);
                    // Every node is opened with startNode and closed later with endGroup(true):
                    // created on first composition, reused afterwards. The title row and the info
                    // column close right after their content; the actions row, info row and outer
                    // column close together at the end, in that order.
                    r.startNode();
                    if (r.inserting) {
                        r.createNode(ThemeTokens.nodeFactory);
                    } else {
                        r.useNode();
                    }
                    // These setters apply to the node just opened, so they must come after
                    // startNode and before any child is emitted.
                    ComposerUpdate.set(r, EmptyContext.measurePolicySetter, columnPolicy);
                    ComposerUpdate.set(r, EmptyContext.localsSetter, locals);
                    ComposerUpdate.set(r, EmptyContext.compositeKeySetter, Integer.valueOf(keyHash));
                    ComposerUpdate.markUpdated(r);
                    ComposerUpdate.set(r, EmptyContext.modifierSetter, columnModifier);

                    // Image is only shown for a non-empty address that is not a feed address
                    String str2 = feedArticle.imageUrl;
                    if (str2.length() > 0 && !StringUtils.endsWith(str2, ".rss", false)) {
                        // Each branch has its own group key, the empty else group included, so
                        // switching between image and no image replaces the group rather than
                        // reading slots meant for the other branch.
                        r.startReplaceGroup(-123976455);
                        ImageRequestBuilder requestBuilder = new ImageRequestBuilder((Context) r.consume(LocalProviders.localContext));
                        requestBuilder.data = str2;
                        requestBuilder.withOption(100);
                        requestBuilder.withOption(500);
                        CursorUtils.asyncImage(requestBuilder.build(), "", ColorUtils.clip(ComposeModifiers.height(ComposeModifiers.fillWidth, 240.0f), ((ThemeValue) r.consume(ThemeLocals.localTheme)).shapes.imageShape), ContentScales.crop, r, 1572912);
                        r.endGroup(false);
                    } else {
                        r.startReplaceGroup(-123437861);
                        r.endGroup(false);
                    }

                    FillModifier fillWidth = ComposeModifiers.fillWidth;
                    ChainableModifier titleRowPadding = SizeModifiers.paddingEdges(fillWidth, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    PainterSpec top = IconDefaults.top;
                    Painter titleRowPolicy = PainterFactory.rowMeasurePolicy(LayoutDefaults.rowSpaceBetween, top, r, 6);
                    int keyHash2 = Long.hashCode(r.compoundKeyHash);
                    Density locals2 = r.currentLocalMap();
                    ChainableModifier titleRowModifier = LayoutScopeHelper.materialize(r, titleRowPadding);
                    r.startNode();
                    if (r.inserting) {
                        r.createNode(ThemeTokens.nodeFactory);
                    } else {
                        r.useNode();
                    }
                    ComposerUpdate.set(r, EmptyContext.measurePolicySetter, titleRowPolicy);
                    ComposerUpdate.set(r, EmptyContext.localsSetter, locals2);
                    NodeUpdates.setCompositeKeyHash(keyHash2, r, EmptyContext.compositeKeySetter, r);
                    ComposerUpdate.set(r, EmptyContext.modifierSetter, titleRowModifier);

                    // Title text
                    String title = feedArticle.title;
                    float weight = 1.0f;
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weights must be positive and are capped at Float.MAX_VALUE. The title takes
                    // weight 1 without filling; the info column below takes weight 2 with filling.
                    WeightModifier titleWeight = new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, false);
                    LocalTheme localTheme = ThemeLocals.localTheme;
                    TextStyle textStyle = ((ThemeValue) r.consume(localTheme)).typography.titleStyle;
                    TextComposable.text(title, titleWeight, 0L, 0L, ColorDefaults.emphasis, null, 0L, null, 0L, 0, false, 5, 0, textStyle, r, 1572864, 24576, 114620);

                    // Progress indicator while the state is not set
                    if (!(Boolean) stateHolder.getValue()) {
                        r.startReplaceGroup(1130699792);
                        Alignment2.progressIndicator(SizeModifiers.paddingEdges(alignment, 0.0f, 6.0f, 0.0f, 0.0f, 13), 0L, 0L, ProgressLambda.DEFAULT, r, 3078);
                        r.endGroup(false);
                    } else {
                        r.startReplaceGroup(692121439);
                        r.endGroup(false);
                    }

                    r.endGroup(true);

                    // This row stays open past the info column, so the actions row is nested
                    // inside it.
                    ChainableModifier infoRowPadding = SizeModifiers.paddingEdges(fillWidth, 0.0f, 8.0f, 0.0f, 4.0f, 5);
                    PainterSpec centerVertically = IconDefaults.centerVertically;
                    ScopeStyle rowStart = LayoutDefaults.rowStart;
                    Painter infoRowPolicy = PainterFactory.rowMeasurePolicy(rowStart, centerVertically, r, 48);
                    int keyHash3 = Long.hashCode(r.compoundKeyHash);
                    Density locals3 = r.currentLocalMap();
                    ChainableModifier infoRowModifier = LayoutScopeHelper.materialize(r, infoRowPadding);
                    r.startNode();
                    if (r.inserting) {
                        r.createNode(ThemeTokens.nodeFactory);
                    } else {
                        r.useNode();
                    }
                    ComposerUpdate.set(r, EmptyContext.measurePolicySetter, infoRowPolicy);
                    ComposerUpdate.set(r, EmptyContext.localsSetter, locals3);
                    NodeUpdates.setCompositeKeyHash(keyHash3, r, EmptyContext.compositeKeySetter, r);
                    ComposerUpdate.set(r, EmptyContext.modifierSetter, infoRowModifier);

                    float weight2 = 2.0f;
                    if (!(2.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier infoWeight = new WeightModifier(2.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight2, true);
                    ComposableRef infoColumnPolicy = IconRefFactory.columnMeasurePolicy(columnTop, start, r, 0);
                    int keyHash4 = Long.hashCode(r.compoundKeyHash);
                    Density locals4 = r.currentLocalMap();
                    ChainableModifier infoColumnModifier = LayoutScopeHelper.materialize(r, infoWeight);
                    r.startNode();
                    if (r.inserting) {
                        r.createNode(ThemeTokens.nodeFactory);
                    } else {
                        r.useNode();
                    }
                    ComposerUpdate.set(r, EmptyContext.measurePolicySetter, infoColumnPolicy);
                    ComposerUpdate.set(r, EmptyContext.localsSetter, locals4);
                    NodeUpdates.setCompositeKeyHash(keyHash4, r, EmptyContext.compositeKeySetter, r);
                    ComposerUpdate.set(r, EmptyContext.modifierSetter, infoColumnModifier);

                    TextComposable.text(feedArticle.source.title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((ThemeValue) r.consume(localTheme)).typography.bodyStyle, r, 0, 24960, 110590);

                    Context context3 = (Context) r.consume(LocalProviders.localContext);
                    Article article = articleHolder.article;
                    boolean flagged = article.flagged;
                    // The timestamp is divided by 1000 and then lowered by 1000: 1,700,000,000,000
                    // gives 1,700,000,000, then 1,699,999,000. The flag comes from articleHolder,
                    // not from feedArticle.
                    String time = SortAscendingIcons.formatRelativeTime(context3, article.timestamp / 1000L - 1000L);

                    TextComposable.text(time, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((ThemeValue) r.consume(localTheme)).typography.captionStyle, r, 0, 24960, 110590);
                    r.endGroup(true);

                    Painter actionsRowPolicy = PainterFactory.rowMeasurePolicy(rowStart, top, r, 0);
                    int keyHash5 = Long.hashCode(r.compoundKeyHash);
                    Density thisDensity = r.currentLocalMap();
                    ChainableModifier mergeChain = LayoutScopeHelper.materialize(r, alignment);
                    r.startNode();
                    if (r.inserting) {
                        r.createNode(ThemeTokens.nodeFactory);
                    } else {
                        r.useNode();
                    }
                    ComposerUpdate.set(r, EmptyContext.measurePolicySetter, actionsRowPolicy);
                    ComposerUpdate.set(r, EmptyContext.localsSetter, thisDensity);
                    NodeUpdates.setCompositeKeyHash(keyHash5, r, EmptyContext.compositeKeySetter, r);
                    ComposerUpdate.set(r, EmptyContext.modifierSetter, mergeChain);

                    // The local flag state is recreated whenever the stored flagged value changes.
                    // A toggle made here lasts until that value changes and otherwise survives
                    // recomposition.
                    boolean flagChanged = r.changedBoolean(flagged);
                    Object flagRemembered = r.rememberedValue();
                    if (flagChanged || flagRemembered == scopeStyle) {
                        flagRemembered = StateFactory.mutableStateOf(flagged);
                        r.updateRememberedValue(flagRemembered);
                    }
                    MutableStateValue flaggedState = (MutableStateValue) flagRemembered;
                    boolean selected = (Boolean) flaggedState.getValue();

                    // Bitwise | rather than || so every changed call runs: each call reads its own
                    // slot, and skipping one would misalign the slots read after it. The same
                    // holds for every combined check in this class.
                    boolean toggleChanged = r.changedInstance(coroutineScope) | r.changedInstance(composableFunction) | r.changed(flaggedState);
                    Object interactionSource = r.rememberedValue();
                    if (toggleChanged || interactionSource == scopeStyle) {
                        interactionSource = new ActionLambda(coroutineScope, composableFunction, flaggedState, (byte) 0);
                        r.updateRememberedValue(interactionSource);
                    }
                    Wires.toggleButton(selected, (Provider2) interactionSource, r, 0);

                    Vectors.spacer(r, ComposeModifiers.size(alignment, 8.0f));

                    // Rebuilt only when the article or the context instance changes.
                    boolean openChanged = r.changedInstance(feedArticle) | r.changedInstance(context2);
                    Object openAction = r.rememberedValue();
                    if (openChanged || openAction == scopeStyle) {
                        openAction = new ErrorReport(context2, feedArticle, (byte) 5);
                        r.updateRememberedValue(openAction);
                    }
                    Wires.actionButton((Provider2) openAction, r, 0);

                    r.endGroup(true);
                    r.endGroup(true);
                    r.endGroup(true);
                } else {
                    r.skipToGroupEnd();
                }
                return unit;

            case 1:
                ShareRequest shareRequest = (ShareRequest) obj7;
                Context context4 = (Context) context;
                final MutableStateValue settingsState = (MutableStateValue) obj4;
                final MutableStateValue scopeState = (MutableStateValue) obj6;
                final MutableStateValue callbackState = (MutableStateValue) obj5;
                final LayoutNode layoutNode = (LayoutNode) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                layoutNode.getClass();
                Composer2 helperWork = (Composer2) composer2;
                if (helperWork.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    FillModifier it = ComposeModifiers.fillSize;
                    final PaddingValues paddingValues = new PaddingValues(12.0f, 8.0f, 12.0f, 80.0f);
                    final BorderStroke borderStroke = new BorderStroke(8.0f, true, new ArrangementLambda((byte) 9));

                    // Only stateHolder, shareRequest and the context are compared; the three extra
                    // states are captured when the lambda is built.
                    boolean contentChanged = helperWork.changed(stateHolder) | helperWork.changedInstance(shareRequest) | helperWork.changedInstance(context4);
                    Object listContent = helperWork.rememberedValue();
                    if (contentChanged || listContent == scopeStyle) {
                        listContent = new ListContentLambda(stateHolder, shareRequest, context4, settingsState, scopeState, callbackState, (byte) 2);
                        helperWork.updateRememberedValue(listContent);
                    }
                    StringResources.lazyColumn(it, null, paddingValues, borderStroke, null, null, false, null, null, (BodyParser) listContent, helperWork, 24582, 0, 1002);
                } else {
                    helperWork.skipToGroupEnd();
                }
                return unit;

            case 2:
                final CoroutineScope coroutineScope2 = (CoroutineScope) obj6;
                final ListState listState = (ListState) obj7;
                final StateValue iconState = (StateValue) obj4;
                final MutableStateValue toggleState = (MutableStateValue) obj5;
                final IoDispatchKt ioDispatchKt = (IoDispatchKt) context;
                RowContentScope composable = (RowContentScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                composable.getClass();
                Composer2 toolbarComposer = (Composer2) composer3;
                if (toolbarComposer.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ChainableModifier modifier = ColorUtils.clip(ComposeModifiers.size(Alignment.INSTANCE, 40.0f), CircleShapes.circle);

                    // Rebuilt only when the scope or the list state changes.
                    boolean clickChanged = toolbarComposer.changedInstance(coroutineScope2) | toolbarComposer.changed(listState);
                    Object clickAction = toolbarComposer.rememberedValue();
                    if (clickChanged || clickAction == scopeStyle) {
                        clickAction = new ScrollLambda(coroutineScope2, stateHolder, listState);
                        toolbarComposer.updateRememberedValue(clickAction);
                    }
                    SortDropdown.iconButton((Provider2) clickAction, modifier, false, null, null, ComposableLambda.rememberLambda(-2106950211, new IconLambda(iconState, (byte) 0), toolbarComposer), (Composer) toolbarComposer, 1572864, 60);

                    // Container color only while the toggle is on
                    long containerColor;
                    if ((Boolean) toggleState.getValue()) {
                        toolbarComposer.startReplaceGroup(-1582520849);
                        containerColor = ((ThemeValue) toolbarComposer.consume(ThemeLocals.localTheme)).colors.selectedContainer;
                        toolbarComposer.endGroup(false);
                    } else {
                        toolbarComposer.startReplaceGroup(-1582518678);
                        toolbarComposer.endGroup(false);
                        containerColor = 0L;
                    }

                    Shape shape = ((ThemeValue) toolbarComposer.consume(ThemeLocals.localTheme)).shapes.buttonShape;
                    Object toggleAction = toolbarComposer.rememberedValue();
                    // There is no key check, so the toggle action is built once and keeps the
                    // first toggleState it captured for the life of this group.
                    if (toggleAction == scopeStyle) {
                        toggleAction = new ToggleLambda(toggleState, (byte) 1);
                        toolbarComposer.updateRememberedValue(toggleAction);
                    }
                    Surface.button((Provider2) toggleAction, null, false, shape, containerColor, 0L, 0.0f, 0.0f, null, null, CoroutineBuildersKt.buttonContent, toolbarComposer, 6, 998);

                    ComposeSurface.overflowMenu(ComposableLambda.rememberLambda(572455858, new FeedContentComposable(ioDispatchKt, coroutineScope2, (byte) 6), toolbarComposer), toolbarComposer, 6);
                } else {
                    toolbarComposer.skipToGroupEnd();
                }
                return unit;

            case 3:
                final Context context5 = (Context) context;
                ArticleActions articleActions = (ArticleActions) obj7;
                String str = (String) obj4;
                final StateValue scopeValue = (StateValue) obj6;
                final StateValue callbackValue = (StateValue) obj5;
                RowContentScope quickShare = (RowContentScope) obj;
                Composer quickShareComposer = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                quickShare.getClass();
                Composer2 themeComposer = (Composer2) quickShareComposer;
                if (themeComposer.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // The icon is built once and cached
                    ImageVector imageVector = SizeModifiers.arrowSquareOut;
                    // The cached vector is a static field, so it is shared by all instances and
                    // built only while that field is still null.
                    if (imageVector == null) {
                        // Path coordinates below are in a 256 by 256 viewport drawn at 24 by 24,
                        // so 8 units here become 0.75 on screen.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Arrow-square-out", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224);
                        SolidColor solidColor = new SolidColor(-72057594037927936L);
                        PathBuilder path = PathBuilderFactory.pathFrom(224.0f, 100.0f);
                        path.arcToRelative(8.0f, 8.0f, false, true, -16.0f, 0.0f);
                        path.lineTo(208.0f, 59.3f);
                        path.lineToRelative(-58.4f, 58.4f);
                        path.arcTo(8.0f, 8.0f, false, true, 144.0f, 120.0f);
                        path.arcToRelative(8.3f, 8.3f, false, true, -5.7f, -2.3f);
                        path.arcToRelative(8.0f, 8.0f, false, true, 0.0f, -11.3f);
                        path.lineTo(196.7f, 48.0f);
                        path.lineTo(156.0f, 48.0f);
                        path.arcToRelative(8.0f, 8.0f, false, true, 0.0f, -16.0f);
                        path.horizontalLineToRelative(60.0f);
                        path.arcToRelative(8.0f, 8.0f, false, true, 8.0f, 8.0f);
                        path.close();
                        path.moveTo(184.0f, 136.0f);
                        path.arcToRelative(8.0f, 8.0f, false, false, -8.0f, 8.0f);
                        path.verticalLineToRelative(64.0f);
                        path.lineTo(48.0f, 208.0f);
                        path.lineTo(48.0f, 80.0f);
                        path.horizontalLineToRelative(64.0f);
                        path.arcToRelative(8.0f, 8.0f, false, false, 0.0f, -16.0f);
                        path.lineTo(48.0f, 64.0f);
                        path.arcTo(16.0f, 16.0f, false, false, 32.0f, 80.0f);
                        path.lineTo(32.0f, 208.0f);
                        path.arcToRelative(16.0f, 16.0f, false, false, 16.0f, 16.0f);
                        path.lineTo(176.0f, 224.0f);
                        path.arcToRelative(16.0f, 16.0f, false, false, 16.0f, -16.0f);
                        path.lineTo(192.0f, 144.0f);
                        path.arcTo(8.0f, 8.0f, false, false, 184.0f, 136.0f);
                        path.close();

                        ImageVectorBuilder.addPath(builder, path.nodes, solidColor, 0.0f, 0, 4.0f, 14336);
                        imageVector = builder.build();
                        SizeModifiers.arrowSquareOut = imageVector;
                    }

                    String theme = StringResources.stringResource(R.string.pref_browser_theme, themeComposer);
                    boolean themeChanged = themeComposer.changedInstance(context5);
                    Object themeAction = themeComposer.rememberedValue();
                    if (themeChanged || themeAction == scopeStyle) {
                        // Rebuilt only on a new context instance.
                        themeAction = new ErrorReport(context5, scopeValue, (byte) 7);
                        themeComposer.updateRememberedValue(themeAction);
                    }
                    TextStyleDefaults.menuItem(null, 0.0f, imageVector, 0L, theme, (Provider2) themeAction, themeComposer, 0, 11);

                    // A null entry, or an entry with no article, counts as not flagged and gets
                    // the default icon.
                    boolean q = false;
                    ArticleEntry value = (ArticleEntry) stateHolder.getValue();
                    if (value != null && value.article != null) {
                        q = value.article.flagged;
                    }
                    ImageVector imageVector2 = q ? TypeTaggedBase.flaggedIcon() : FloatMathKt.defaultIcon();

                    String share = StringResources.stringResource(R.string.share, themeComposer);
                    // Rebuilt when articleActions, str or stateHolder changes.
                    boolean shareChanged = themeComposer.changedInstance(articleActions) | themeComposer.changed(str) | themeComposer.changed(stateHolder);
                    Object shareAction = themeComposer.rememberedValue();
                    if (shareChanged || shareAction == scopeStyle) {
                        shareAction = new ActionLambda(articleActions, str, stateHolder, (byte) 2);
                        themeComposer.updateRememberedValue(shareAction);
                    }
                    TextStyleDefaults.menuItem(null, 0.0f, imageVector2, 0L, share, (Provider2) shareAction, themeComposer, 0, 11);

                    ComposeSurface.overflowMenu(ComposableLambda.rememberLambda(-791361052, new ComposeLambda(context5, scopeValue, callbackValue, (byte) 8), themeComposer), themeComposer, 6);
                } else {
                    themeComposer.skipToGroupEnd();
                }
                return unit;

            // Kind 4, and any kind not matched above, lands here. The first invoke argument is
            // never read in this case.
            default:
                Set set = (Set) obj7;
                Set set2 = (Set) obj6;
                List list = (List) obj5;
                ScreenState screenState = (ScreenState) context;
                Composer composer4 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                Composer2 content = (Composer2) composer4;
                if (content.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Rebuilt when either set, the settings object or stateHolder changes.
                    boolean showFeedTitles = content.changedInstance(set) | content.changedInstance(obj4) | content.changedInstance(set2) | content.changed(stateHolder);

                    MutableStateValue showFeedTitles1 = stateHolder;
                    Object feedId = content.rememberedValue();
                    if (showFeedTitles || feedId == scopeStyle) {
                        feedId = new SwitchLambda(set, obj4, set2, showFeedTitles1, (byte) 2);
                        content.updateRememberedValue(feedId);
                    }
                    SortDropdown.effect(obj4, (BodyParser) feedId, (Composer) content);

                    // Both branches close this group before render, so rendering happens outside
                    // it.
                    content.startReplaceGroup(358947325);
                    // Distinct entries, in their first order
                    List items;
                    // Random-access lists are walked by index; other lists go through distinct.
                    if (list instanceof RandomAccess) {
                        // add returns false for an entry already seen, so [a, b, a, c] becomes [a,
                        // b, c].
                        DistinctFilter distinctFilter = new DistinctFilter(list.size());
                        ArrayList arrayList = new ArrayList(list.size());
                        int size = list.size();
                        for (int i9 = 0; i9 < size; i9++) {
                            Object next = list.get(i9);
                            if (distinctFilter.add(next)) {
                                arrayList.add(next);
                            }
                        }
                        items = arrayList;
                    } else {
                        items = ListUtilsKt.distinct(list);
                    }

                    // With no entries the base state renders unwrapped.
                    if (items.isEmpty()) {
                        content.endGroup(false);
                        screenState.render(0, content);
                    } else {
                        // Each entry wraps the state built so far, starting from the last one
                        ListIterator listIterator = items.listIterator(items.size());
                        ScreenState backStack = screenState;
                        // For [a, b, c], c wraps the base, b wraps c's state and a wraps b's. a's
                        // state is rendered, so the first entry ends up outermost.
                        while (listIterator.hasPrevious()) {
                            ContentWrapper entry = (ContentWrapper) listIterator.previous();
                            ScreenState feedId1 = backStack;
                            backStack = new ScreenState(feedId1, ComposableLambda.rememberLambda(-330823412, new FeedContentComposable(entry, feedId1, (byte) 10), content));
                        }
                        content.endGroup(false);
                        backStack.render(0, content);
                    }
                } else {
                    content.skipToGroupEnd();
                }
                return unit;
        }
    }
}
