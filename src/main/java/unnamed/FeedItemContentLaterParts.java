// FeedItemContent's kinds 2 (the Feed tab's top-bar actions) and 3 (the reader's bar) with their
// constructors, out of the build until they are mended to the Compose API; they go back into
// FeedItemContent with the bars.
package unnamed;

import android.content.Context;

import com.eltato.neofeed.R;

final class FeedItemContentLaterParts implements ComposableFunction3 {
    public final byte kind;
    public final Object context;
    public final Object item;
    public final Object settings;
    public final MutableStateValue state;
    public final Object scope;
    public final Object callback;

    FeedItemContentLaterParts(Context context, ArticleActions articleActions, String str, MutableStateValue stateValue, StateValue scopeValue, StateValue callbackValue) {
        kind = 3;
        this.context = context;
        item = articleActions;
        settings = str;
        state = stateValue;
        scope = scopeValue;
        callback = callbackValue;
    }
    FeedItemContentLaterParts(CoroutineScope coroutineScope, ListState listState, MutableStateValue stateValue, StateValue iconState, MutableStateValue toggleState, IoDispatchKt ioDispatchKt) {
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
        final MutableStateValue stateHolder = state;
        Object obj4 = settings;
        Unit unit = Unit.INSTANCE;
        ScopeStyle scopeStyle = ComposerEmpty.EMPTY;
        Object context = this.context;
        Object obj5 = callback;
        Object obj6 = scope;
        Object obj7 = item;
        switch (kind) {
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
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
