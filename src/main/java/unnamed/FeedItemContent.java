/*
 * Draws Compose pieces of a feed reader: an article card, the article list, a row of toolbar
 * actions and a reader bar. A constructor stores its arguments in the shared fields, and invoke
 * casts them back and emits the UI for that kind. Each branch runs only when shouldExecute allows
 * it; otherwise it calls skipToGroupEnd. Click handlers are kept with rememberedValue and rebuilt
 * when their keyed inputs change. startLayout opens layout nodes that the card branch must close
 * with endNode in reverse order. arrowSquareOut supplies the cached icon that the reader bar
 * draws.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import coil.request.ImageRequest;

import com.eltato.feeder.ui.compose.icon.Phosphor;
import com.eltato.feeder.ui.compose.icon.phosphor.BookmarkSimpleFillKt;
import com.eltato.neofeed.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * One three-argument composable whose body is chosen by kind, which each constructor fixes (0 to
 * 3; kind 4, a library body, lies in FeedItemContentLibraryParts.java). The shared fields hold
 * different types per kind and invoke casts them back, so a constructor's assignments must stay in
 * step with the casts in its case.
 */
public final class FeedItemContent implements Function3 {
    /**
     * Picks the branch of invoke. A value other than 0 to 3 reaches the default case, which throws
     * IllegalStateException.
     */
    public final byte kind;
    /**
     * Holds the Context in kinds 0, 1 and 3, but the FeedRepository in kind 2.
     */
    public final Object context;
    /**
     * Holds the FeedArticle in kind 0, the ArticleListFlows in kinds 1 and 3, and the
     * LazyListState in kind 2.
     */
    public final Object item;
    /**
     * Holds the ArticleWithFeed in kind 0, a MutableState in kind 1, the icon State in kind 2 and
     * the article id String in kind 3.
     */
    public final Object settings;
    /**
     * Present in every kind. Kind 0 reads it as a Boolean, kind 3 as a nullable Article, and kind
     * 2 casts it to MutableState.
     */
    public final State state;
    /**
     * Holds a CoroutineScope in kinds 0 and 2, a MutableState in kind 1 and the link State in kind
     * 3.
     */
    public final Object scope;
    /**
     * Holds the Function2 in kind 0, the LazyListState in kind 1, the toggle MutableState in kind
     * 2 and the title State in kind 3.
     */
    public final Object callback;

    /**
     * Kind 0, the article card: the article with its row's open action, the state that is false
     * while the list refreshes, the row's article, the row's scope, the suspend function that stores
     * a new bookmark state, and the context.
     */
    public FeedItemContent(FeedArticle feedArticle, State stateValue, ArticleWithFeed articleHolder, CoroutineScope coroutineScope, Function2 composableFunction, Context context) {
        kind = 0;
        item = feedArticle;
        state = stateValue;
        settings = articleHolder;
        scope = coroutineScope;
        callback = composableFunction;
        this.context = context;
    }

    /**
     * Kind 1, the article list: the list's view model, the articles, the context, the two flags of
     * the screen (handed on, not drawn from) and the list's state (the one the screen's scroll check
     * reads).
     */
    public FeedItemContent(ArticleListFlows flows, State stateValue, Context context, MutableState settingsState, MutableState scopeState, LazyListState listState) {
        kind = 1;
        item = flows;
        state = stateValue;
        this.context = context;
        settings = settingsState;
        scope = scopeState;
        callback = listState;
    }

    /**
     * Kind 2, the Feed tab's top-bar actions: the screen's scope, the list's state, the flag that
     * asks for a refresh, whether the list is scrolled (ListScrollCheck), the search toggle's flag and
     * the articles (the menu's target).
     */
    public FeedItemContent(CoroutineScope coroutineScope, LazyListState listState, MutableState stateValue, State iconState, MutableState toggleState, FeedRepository repository) {
        kind = 2;
        scope = coroutineScope;
        item = listState;
        state = stateValue;
        settings = iconState;
        callback = toggleState;
        context = repository;
    }

    /**
     * Kind 3, the reader's bar: the context, the articles' view model, the article's id, the
     * article's state, and the states of its link and its title.
     */
    public FeedItemContent(Context context, ArticleListFlows articleActions, String articleId, MutableState stateValue, State linkState, State titleState) {
        kind = 3;
        this.context = context;
        item = articleActions;
        settings = articleId;
        state = stateValue;
        scope = linkState;
        callback = titleState;
    }

    /** Opens a layout node with its measure policy and modifier; the caller closes it with endNode. */
    private static void startLayout(Composer r, MeasurePolicy policy, Modifier modifier) {
        // The composite key hash is folded from long to int with Long.hashCode before it is handed
        // to the node.
        int keyHash = Long.hashCode(r.getCompositeKeyHashCode());
        CompositionLocalMap locals = r.getCurrentCompositionLocalMap();
        // Resolves any composed modifier against this composer, so the node receives a plain
        // modifier chain.
        Modifier materialized = ComposedModifierKt.materializeModifier(r, modifier);
        // Every node is opened with startReusableNode and closed later with endNode: created on
        // first composition, reused afterwards.
        r.startReusableNode();
        // getInserting is true while the group is being created for the first time; otherwise the
        // existing node is taken over with useNode.
        if (r.getInserting()) {
            r.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            r.useNode();
        }
        // Pushes the measure policy, the current composition locals, the key hash and the
        // materialized modifier into the node through its setters.
        NodeUpdater.set(r, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
        NodeUpdater.set(r, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
        NodeUpdater.set(r, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
        NodeUpdater.set(r, ComposeUiNode.Companion.getSetModifier(), materialized);
    }

    /** The Arrow-square-out icon (open outside the app), built on first use and cached. */
    static ImageVector arrowSquareOut;

    public static ImageVector arrowSquareOut() {
        ImageVector imageVector = arrowSquareOut;
        if (imageVector == null) {
            // The icon is 24 by 24 in size with a 256 by 256 viewport, so every path coordinate
            // below is in 256 units and is scaled down by about 10.7.
            ImageVectorBuilder builder = new ImageVectorBuilder("Arrow-square-out", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224);
            SolidColor solidColor = new SolidColor(-72057594037927936L);
            // The first closed subpath outlines the arrow, which spans roughly x 138 to 224 and y
            // 32 to 120, with its corner rounded at (224,40).
            PathBuilder path = PathBuilderFactory.startAt(224.0f, 100.0f);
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
            // The second closed subpath outlines the box with an opening at its top right; its
            // outer edge runs from (32,64) to (192,224).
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
            // Storing the built vector in the static field means later calls return it without
            // rebuilding the paths.
            arrowSquareOut = imageVector;
        }
        return imageVector;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // Copied into a final local so that lambdas built in any branch can capture it.
        final State stateHolder = state;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot that has never been written; it is
        // compared below to detect the first composition.
        Object empty = Composer.Companion.getEmpty();
        switch (kind) {
            case 0:
                FeedArticle feedArticle = (FeedArticle) item;
                ArticleWithFeed articleHolder = (ArticleWithFeed) settings;
                final CoroutineScope coroutineScope = (CoroutineScope) scope;
                Function2 composableFunction = (Function2) callback;
                final Context context2 = (Context) context;
                Composer r = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                // Dereferencing the scope argument makes a null scope throw NullPointerException
                // before anything is emitted.
                scopeArg.getClass();
                // The first argument is false only when (flags & 17) equals 16. For example, flags
                // 16 give false and flags 17 give true. When shouldExecute returns false, the else
                // branch keeps the earlier output with skipToGroupEnd.
                if (r.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier modifier = Modifier.Companion;
                    // 8 of padding surround the whole card, which holds the image, the title, the
                    // info and the actions.
                    Modifier paddedModifier = SizeModifiers.padding(modifier, 8.0f);

                    // Column holding the image, the title row, the info row and the actions
                    Alignment.Horizontal start = Alignment.Companion.getStart();
                    Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnTop, start, r, 0);
                    // The title row and the info column close right after their content; the
                    // actions row, info row and outer column close together at the end, in that
                    // order.
                    startLayout(r, columnPolicy, paddedModifier);

                    // Image is only shown for a non-empty address that is not a feed address
                    String imageUrl = feedArticle.imageUrl;
                    // The check is case-sensitive, because ignoreCase is false. An address ending
                    // in .RSS still gets an image, while an empty address draws nothing.
                    if (imageUrl.length() > 0 && !StringsKt.endsWith(imageUrl, ".rss", false)) {
                        // Both branches open a replace group with its own key, so the slots after
                        // it line up whether or not an image is shown.
                        r.startReplaceGroup(-123976455);
                        // The request is built from the composition's LocalContext, not from the
                        // context field.
                        ImageRequest.Builder requestBuilder = new ImageRequest.Builder((Context) r.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                        requestBuilder.data(imageUrl);
                        // Crossfade of 100 ms, with the image requested at size 500.
                        requestBuilder.crossfade(100);
                        requestBuilder.size(500);
                        // The image fills the width at a height of 240, is clipped to the theme's
                        // medium shape and is cropped to fit; its content description is empty.
                        CursorUtils.asyncImage(requestBuilder.build(), "", ClipKt.clip(SizeModifiers.height(ComposeModifiers.FILL_WIDTH, 240.0f), MaterialTheme.INSTANCE.getShapes(r, 0).getMedium()), ContentScale.Companion.getCrop(), r, 0);
                        r.endReplaceGroup();
                    } else {
                        r.startReplaceGroup(-123437861);
                        r.endReplaceGroup();
                    }

                    Modifier fillWidth = ComposeModifiers.FILL_WIDTH;
                    Modifier titleRowPadding = Modifiers.paddingSides(fillWidth, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    Alignment.Vertical top = Alignment.Companion.getTop();
                    // SpaceBetween pushes the title and the optional progress indicator to
                    // opposite ends of the row.
                    MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), top, r, 6);
                    startLayout(r, titleRowPolicy, titleRowPadding);

                    // Title text
                    String title = feedArticle.title;
                    float weight = 1.0f;
                    // Weights are capped at Float.MAX_VALUE. The title takes weight 1 without
                    // filling; the info column below takes weight 2 with filling.
                    Modifier titleWeight = RowScopeInstance.INSTANCE.weight(modifier, 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, false);
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(r, 0).getTitleMedium();
                    TextComposable.text(title, titleWeight, FontWeight.Companion.getSemiBold(), 0, 5, textStyle, r, 0);

                    // Progress indicator while the state is not set
                    if (!(Boolean) stateHolder.getValue()) {
                        r.startReplaceGroup(1130699792);
                        ProgressIndicator.indicator(Modifiers.paddingSides(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13), r, 0);
                        r.endReplaceGroup();
                    } else {
                        r.startReplaceGroup(692121439);
                        r.endReplaceGroup();
                    }

                    r.endNode();

                    Modifier infoRowPadding = Modifiers.paddingSides(fillWidth, 0.0f, 8.0f, 0.0f, 4.0f, 5);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
                    // Items in the info row are centred vertically, so the text column and the
                    // buttons line up on one middle line.
                    MeasurePolicy infoRowPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, r, 48);
                    startLayout(r, infoRowPolicy, infoRowPadding);

                    float weight2 = 2.0f;
                    Modifier infoWeight = RowScopeInstance.INSTANCE.weight(modifier, 2.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight2, true);
                    MeasurePolicy infoColumnPolicy = ColumnKt.columnMeasurePolicy(columnTop, start, r, 0);
                    startLayout(r, infoColumnPolicy, infoWeight);

                    TextComposable.text(feedArticle.source.getTitle(), modifier, null, 2, 1, MaterialTheme.INSTANCE.getTypography(r, 0).getBodyMedium(), r, 0);

                    // This second context is read from the composition and used only to format the
                    // publication time.
                    Context context3 = (Context) r.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    Article article = articleHolder.getArticle();
                    boolean flagged = article.getBookmarked();
                    // The timestamp goes from milliseconds to seconds. The flag comes from
                    // articleHolder, not from feedArticle.
                    String time = SortAscendingIcons.formatRelativeTime(context3, article.getPubDateV2() / 1000L);

                    TextComposable.text(time, modifier, null, 2, 1, MaterialTheme.INSTANCE.getTypography(r, 0).getBodySmall(), r, 0);
                    r.endNode();

                    MeasurePolicy actionsRowPolicy = RowKt.rowMeasurePolicy(rowStart, top, r, 0);
                    startLayout(r, actionsRowPolicy, modifier);

                    // The remembered state is keyed on the stored flag. A local toggle holds
                    // across recompositions until the stored flag itself changes, which then
                    // resets it. For example, remembered true, toggled to false, then a stored
                    // false replaces it with a new false state.
                    boolean flagChanged = r.changed(flagged);
                    Object flagRemembered = r.rememberedValue();
                    if (flagChanged || flagRemembered == empty) {
                        flagRemembered = SnapshotStateKt.mutableStateOf(flagged, SnapshotStateKt.structuralEqualityPolicy());
                        r.updateRememberedValue(flagRemembered);
                    }
                    MutableState flaggedState = (MutableState) flagRemembered;
                    boolean selected = (Boolean) flaggedState.getValue();

                    // The non-short-circuit | makes every changed call run. Each one reads its own
                    // slot, so skipping any of them would shift the slots that follow.
                    boolean toggleChanged = r.changedInstance(coroutineScope) | r.changedInstance(composableFunction) | r.changed(flaggedState);
                    Object interactionSource = r.rememberedValue();
                    if (toggleChanged || interactionSource == empty) {
                        // The toggle action receives the scope, the store function and the local
                        // flag state.
                        interactionSource = new ActionLambda(coroutineScope, composableFunction, flaggedState, (byte) 0);
                        r.updateRememberedValue(interactionSource);
                    }
                    // The button shows the local flag, so a tap changes its look before the stored
                    // flag catches up.
                    Wires.toggleButton(selected, (Function0) interactionSource, r, 0);

                    // An 8-wide gap separates the bookmark toggle from the open button.
                    SpacerKt.Spacer(ComposeModifiers.size(modifier, 8.0f), r, 0);

                    boolean openChanged = r.changedInstance(feedArticle) | r.changedInstance(context2);
                    Object openAction = r.rememberedValue();
                    if (openChanged || openAction == empty) {
                        // Rebuilt whenever the article or the context instance changes, with tag 5
                        // selecting its behaviour.
                        openAction = new ErrorReport(context2, feedArticle, (byte) 5);
                        r.updateRememberedValue(openAction);
                    }
                    Wires.actionButton((Function0) openAction, r, 0);

                    r.endNode();
                    r.endNode();
                    r.endNode();
                } else {
                    // Skipping leaves every node emitted earlier in place, including the three
                    // that are still open in the branch above.
                    r.skipToGroupEnd();
                }
                return unit;

            case 1:
                ArticleListFlows flows = (ArticleListFlows) item;
                Context context4 = (Context) context;
                final MutableState settingsState = (MutableState) settings;
                final MutableState scopeState = (MutableState) scope;
                final LazyListState listState = (LazyListState) callback;
                Composer listComposer = (Composer) composerArg;
                int intValue2 = (Integer) flagsArg;
                scopeArg.getClass();
                if (listComposer.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    Modifier it = ComposeModifiers.FILL_SIZE;

                    // Only stateHolder, flows and the context are compared; the list reads
                    // the articles when it lays out its items.
                    boolean contentChanged = listComposer.changed(stateHolder) | listComposer.changedInstance(flows) | listComposer.changedInstance(context4);
                    Object listContent = listComposer.rememberedValue();
                    if (contentChanged || listContent == empty) {
                        // The remembered ArticleRows becomes the list's item-content function, and
                        // receives the state, the flows and the context.
                        listContent = new ArticleRows(stateHolder, flows, context4);
                        listComposer.updateRememberedValue(listContent);
                    }
                    // The list fills all available space and keeps its scroll position in the
                    // listState passed in.
                    StringResources.lazyColumn(it, listState, 12.0f, 8.0f, 12.0f, 80.0f, 8.0f, (Function1) listContent, listComposer, 0);
                } else {
                    listComposer.skipToGroupEnd();
                }
                return unit;

            case 2:
                final CoroutineScope coroutineScope2 = (CoroutineScope) scope;
                final LazyListState listState2 = (LazyListState) item;
                final State iconState = (State) settings;
                final MutableState toggleState = (MutableState) callback;
                final FeedRepository repository = (FeedRepository) context;
                Composer toolbarComposer = (Composer) composerArg;
                int intValue3 = (Integer) flagsArg;
                scopeArg.getClass();
                if (toolbarComposer.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // The icon button is clipped to a 40-wide circle.
                    Modifier modifier = ClipKt.clip(ComposeModifiers.size(Modifier.Companion, 40.0f), RoundedCornerShapeKt.getCircleShape());

                    // The click action is keyed on the scope and the list state only. A new
                    // stateHolder object alone does not rebuild it.
                    boolean clickChanged = toolbarComposer.changedInstance(coroutineScope2) | toolbarComposer.changed(listState2);
                    Object clickAction = toolbarComposer.rememberedValue();
                    if (clickChanged || clickAction == empty) {
                        // stateHolder is cast to MutableState here, which the kind-2 constructor
                        // guarantees through its parameter type.
                        clickAction = new ScrollLambda(coroutineScope2, (MutableState) stateHolder, listState2);
                        toolbarComposer.updateRememberedValue(clickAction);
                    }
                    // The icon content is a remembered composable lambda with a fixed key; it
                    // reads iconState each time it recomposes.
                    ComposeSurface.iconButton((Function0) clickAction, modifier, (Function2) ComposableLambdaKt.rememberComposableLambda(-2106950211, true, new IconLambda(iconState, (byte) 0), toolbarComposer, 54), toolbarComposer, 0);

                    // Container color only while the toggle is on
                    long containerColor;
                    if ((Boolean) toggleState.getValue()) {
                        toolbarComposer.startReplaceGroup(-1582520849);
                        containerColor = ThemeColors.secondaryContainer(toolbarComposer, 0);
                        toolbarComposer.endReplaceGroup();
                    } else {
                        toolbarComposer.startReplaceGroup(-1582518678);
                        toolbarComposer.endReplaceGroup();
                        containerColor = 0L;
                    }

                    Shape shape = MaterialTheme.INSTANCE.getShapes(toolbarComposer, 0).getSmall();
                    // The action is remembered without keys. It is created on the first
                    // composition only and keeps the toggleState it was built with.
                    Object toggleAction = toolbarComposer.rememberedValue();
                    if (toggleAction == empty) {
                        toggleAction = new ToggleLambda(toggleState, (byte) 1);
                        toolbarComposer.updateRememberedValue(toggleAction);
                    }
                    // The same toggleState value drives both the checked state and, through
                    // containerColor, the surface colour.
                    ComposeSurface.toggleSurface((Boolean) toggleState.getValue(), (Function1) toggleAction, shape, containerColor, CoroutineBuildersKt.buttonContent, toolbarComposer, 0);

                    // The menu content is a remembered composable lambda that receives the
                    // repository and the scope, with tag 6.
                    ComposeSurface.overflowMenu((Function3) ComposableLambdaKt.rememberComposableLambda(572455858, true, new FeedContentComposable(repository, coroutineScope2, (byte) 6), toolbarComposer, 54), toolbarComposer, 6);
                } else {
                    toolbarComposer.skipToGroupEnd();
                }
                return unit;

            case 3:
                final Context context5 = (Context) context;
                ArticleListFlows articleActions = (ArticleListFlows) item;
                String articleId = (String) settings;
                final State linkState = (State) scope;
                final State titleState = (State) callback;
                Composer themeComposer = (Composer) composerArg;
                int intValue4 = (Integer) flagsArg;
                scopeArg.getClass();
                if (themeComposer.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // The icon is built once and cached
                    ImageVector imageVector = arrowSquareOut();

                    // The open action's label is read from a string resource on each composition.
                    String theme = StringResources_androidKt.stringResource(R.string.pref_browser_theme, themeComposer, 0);
                    boolean themeChanged = themeComposer.changedInstance(context5);
                    Object themeAction = themeComposer.rememberedValue();
                    // Keyed on the context only. The action captures linkState, tagged 7, and
                    // reads it when invoked rather than when built.
                    if (themeChanged || themeAction == empty) {
                        themeAction = new ErrorReport(context5, linkState, (byte) 7);
                        themeComposer.updateRememberedValue(themeAction);
                    }
                    ThemeSchemeUtils.TextWithIcon(null, 0.0F, imageVector, 0L, theme, (Function0) themeAction, themeComposer, 0, 11);

                    // No article yet counts as not flagged and gets the default icon.
                    boolean bookmarked = false;
                    Article value = (Article) stateHolder.getValue();
                    if (value != null) {
                        bookmarked = value.getBookmarked();
                    }
                    // A flagged article gets the filled bookmark icon; otherwise, and when no
                    // article is loaded, the default icon is used.
                    ImageVector imageVector2 = bookmarked ? BookmarkSimpleFillKt.getBookmarkSimpleFill(Phosphor.INSTANCE) : UiUtils2.bookmarkIconVector();

                    String share = StringResources_androidKt.stringResource(R.string.share, themeComposer, 0);
                    // Rebuilt when articleActions, articleId or stateHolder changes.
                    boolean shareChanged = themeComposer.changedInstance(articleActions) | themeComposer.changed(articleId) | themeComposer.changed(stateHolder);
                    Object shareAction = themeComposer.rememberedValue();
                    if (shareChanged || shareAction == empty) {
                        // The bookmark action receives the view model, the id and the article
                        // state, with tag 2.
                        shareAction = new ActionLambda(articleActions, articleId, stateHolder, (byte) 2);
                        themeComposer.updateRememberedValue(shareAction);
                    }
                    ThemeSchemeUtils.TextWithIcon(null, 0.0F, imageVector2, 0L, share, (Function0) shareAction, themeComposer, 0, 11);

                    // The overflow menu's content receives the context and the link and title
                    // states, with tag 8.
                    ComposeSurface.overflowMenu((Function3) ComposableLambdaKt.rememberComposableLambda(-791361052, true, new ComposeLambda(context5, linkState, titleState, (byte) 8), themeComposer, 54), themeComposer, 6);
                } else {
                    themeComposer.skipToGroupEnd();
                }
                return unit;
            default:
                // Any kind other than 0 to 3 ends here.
                throw new IllegalStateException("FeedItemContent kind " + kind + " is not in the build");
        }
    }
}
