/*
 * Renders several unrelated Jetpack Compose pieces through one Function3, so a single class serves
 * as many composable lambdas. invoke switches on lambdaId and hands its three arguments (a layout
 * scope or insets, the Composer, and the changed-flags int) to one render method, which casts the
 * captured first and second to the types its branch expects. Each render method keeps the same
 * order: null-check the scope, work out from the flags whether the body may be skipped, ask
 * shouldExecute, then either emit UI or call skipToGroupEnd so the earlier output stays. Callbacks
 * built here are kept in the composer's remembered slots and rebuilt only when their inputs
 * change, while state objects arriving through first and second are read during composition, so
 * later changes to them trigger a recomposition.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import coil.request.ImageRequest;
import coil.size.Precision;
import coil.size.Scale;

import com.eltato.neofeed.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import org.jsoup.internal.StringUtil;

/**
 * One three-argument composable whose behavior is chosen by lambdaId. first and second hold the
 * captured values, their types depend on lambdaId, and each branch casts them to what its case
 * expects. Ids 0 (an article image), 2 (the Sources screen's tab bar and pages), 3 (the weather
 * card's location prompt), 6 (the Feed tab's menu), 7 (its scroll-to-top button), 16 (the
 * draw-over-apps prompt), 17 (the choice list of the sorting-order card) and 18 (a source's fetch
 * options) are in the build; the other ids, with the
 * (title, subtitle) constructor, are in FeedContentComposableLaterParts.java, out of the build
 * (here such an id throws).
 */
public final class FeedContentComposable implements Function3 {
    /**
     * Fixed at construction; invoke reads it on every call, so one instance always renders the
     * same branch.
     */
    public final byte lambdaId;
    /**
     * Its runtime type depends on lambdaId: for example a ListPreference for 17, a Context for 16
     * and an ImageElement for 0.
     */
    public final Object first;
    /**
     * Its type also depends on lambdaId: for example the selection MutableState for 17, the
     * dismissal Function0 for 3 and the description String for 0.
     */
    public final Object second;

    /**
     * Case 17: emits one selectable item per entry of preference.choices.labels, in that map's
     * entry order, and marks the entry whose key equals the current selection. Clicking an item
     * runs a CapturedAction (kind 24) built over that entry and the selection state.
     */
    private final Object renderSourceList(Object param1, Object param2, Object param3) {
        ListPreference preference = (ListPreference) this.first;
        MutableState selection = (MutableState) this.second;
        FlowRowScope scope = (FlowRowScope) param1;
        Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        // Throws NullPointerException on a null scope before anything is emitted.
        scope.getClass();
        // Skipping is possible only when bit 16 is set and bit 1 is clear: intValue 16 gives
        // false, while 17 or 0 give true.
        boolean shouldRun = (intValue & 0x11) != 16;
        int skipFlag = intValue & 1;
        Composer composerImpl = composer;
        // When shouldExecute says no, skipToGroupEnd keeps the items emitted last time instead of
        // leaving the group empty.
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            for (Map.Entry entry : (Set<Map.Entry>) preference.choices.labels.entrySet()) {
                String value = (String) entry.getValue();
                // The selection value is cast to String, so a non-String value throws
                // ClassCastException; Intrinsics.areEqual lets a null selection match only a null
                // key.
                boolean selected = Intrinsics.areEqual(entry.getKey(), (String) selection.getValue());
                // The bitwise | makes both checks run every time, so the composer records both
                // values in the same slots on each recomposition.
                boolean changed = composerImpl.changed(selection) | composerImpl.changedInstance(entry);
                Object onClick = composerImpl.rememberedValue();
                // The remembered callback is reused unless the selection or the entry changed, or
                // this is the first composition, when the slot still holds the empty marker.
                if (changed || onClick == Composer.Companion.getEmpty()) {
                    onClick = new CapturedAction(entry, selection, (byte) 24);
                    composerImpl.updateRememberedValue(onClick);
                }
                CommonComposables.selectableItem(null, value, selected, null, false, (Function0) onClick, composerImpl, 24576, 9);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 18: shows a source's fetch options from the FetchOptions held in options. Two toggles
     * are always shown; three more appear only when the platform is "mastodon". Each toggle gets
     * its own FetchOptionCallback (kinds 2 to 6) over onUpdate and options, remembered in its own
     * slot.
     */
    private final Object renderFetchOptions(Object param1, Object param2, Object param3) {
        MutableState options = (MutableState) this.first;
        Function0 onUpdate = (Function0) this.second;
        ColumnScope scope = (ColumnScope) param1;
        Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        scope.getClass();
        // Same skip rule as the other ColumnScope branches: skipping needs bit 16 set and bit 1
        // clear.
        boolean shouldRun = (intValue & 0x11) != 16;
        int skipFlag = intValue & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            // options.getValue() is read here and again for each toggle, so every read happens
            // during composition and a new FetchOptions value recomposes this block.
            boolean fetchFullArticles = ((FetchOptions) options.getValue()).fetchFullArticles;
            // The last style argument of the first toggle is 5 when the platform equals "mastodon"
            // and 2 otherwise; the second toggle uses the same rule.
            int fetchFullStyle = Intrinsics.areEqual(((FetchOptions) options.getValue()).platform, "mastodon") ? 5 : 2;
            boolean changed = composerImpl.changed(options) | composerImpl.changed(onUpdate);
            Object fetchFullCallback = composerImpl.rememberedValue();
            // Read once and shared by all five remembered-slot checks below.
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt when options or onUpdate changed, otherwise the callback from the last
            // composition is reused.
            if (changed || fetchFullCallback == empty) {
                fetchFullCallback = new FetchOptionCallback((byte) 2, onUpdate, options);
                composerImpl.updateRememberedValue(fetchFullCallback);
            }
            StateToggles.StateToggle(R.string.fetch_full_articles_by_default, null, 0, (Function1) fetchFullCallback, fetchFullArticles, false, 0, fetchFullStyle, composerImpl, 12582912);
            Modifier modifier = Modifier.Companion;
            SpacerKt.Spacer(SizeModifiers.padding(modifier, 4.0F), composerImpl, 0);
            boolean sourceEnabled = ((FetchOptions) options.getValue()).sourceEnabled;
            int sourceEnabledStyle = Intrinsics.areEqual(((FetchOptions) options.getValue()).platform, "mastodon") ? 5 : 2;
            // Same change test as above, in its own slot, so each toggle's callback is cached on
            // its own.
            boolean changed2 = composerImpl.changed(options) | composerImpl.changed(onUpdate);
            Object sourceEnabledCallback = composerImpl.rememberedValue();
            if (changed2 || sourceEnabledCallback == empty) {
                sourceEnabledCallback = new FetchOptionCallback((byte) 3, onUpdate, options);
                composerImpl.updateRememberedValue(sourceEnabledCallback);
            }
            StateToggles.StateToggle(R.string.source_enabled, null, 0, (Function1) sourceEnabledCallback, sourceEnabled, false, 1, sourceEnabledStyle, composerImpl, 12582912);
            // Distinct replace-group keys for the two branches make a platform change swap the
            // group's contents rather than match the slots of one branch against the other.
            if (Intrinsics.areEqual(((FetchOptions) options.getValue()).platform, "mastodon")) {
                composerImpl.startReplaceGroup(-24150528);
                SpacerKt.Spacer(SizeModifiers.padding(modifier, 4.0F), composerImpl, 0);
                boolean excludeReplies = ((FetchOptions) options.getValue()).excludeReplies;
                boolean changed3 = composerImpl.changed(options) | composerImpl.changed(onUpdate);
                Object excludeRepliesCallback = composerImpl.rememberedValue();
                if (changed3 || excludeRepliesCallback == empty) {
                    excludeRepliesCallback = new FetchOptionCallback((byte) 4, onUpdate, options);
                    composerImpl.updateRememberedValue(excludeRepliesCallback);
                }
                // The last two toggles and this one pass 5 as the style with no platform check,
                // because this whole group runs only for "mastodon".
                StateToggles.StateToggle(R.string.mastodon_exclude_replies, null, 0, (Function1) excludeRepliesCallback, excludeReplies, false, 2, 5, composerImpl, 113246208);
                SpacerKt.Spacer(SizeModifiers.padding(modifier, 4.0F), composerImpl, 0);
                boolean requireLink = ((FetchOptions) options.getValue()).requireLink;
                boolean changed4 = composerImpl.changed(options) | composerImpl.changed(onUpdate);
                Object requireLinkCallback = composerImpl.rememberedValue();
                if (changed4 || requireLinkCallback == empty) {
                    requireLinkCallback = new FetchOptionCallback((byte) 5, onUpdate, options);
                    composerImpl.updateRememberedValue(requireLinkCallback);
                }
                StateToggles.StateToggle(R.string.mastodon_require_link, null, 0, (Function1) requireLinkCallback, requireLink, false, 3, 5, composerImpl, 113246208);
                SpacerKt.Spacer(SizeModifiers.padding(modifier, 4.0F), composerImpl, 0);
                boolean requireImage = ((FetchOptions) options.getValue()).requireImage;
                boolean changed5 = composerImpl.changed(options) | composerImpl.changed(onUpdate);
                Object requireImageCallback = composerImpl.rememberedValue();
                if (changed5 || requireImageCallback == empty) {
                    requireImageCallback = new FetchOptionCallback((byte) 6, onUpdate, options);
                    composerImpl.updateRememberedValue(requireImageCallback);
                }
                StateToggles.StateToggle(R.string.mastodon_require_image, null, 0, (Function1) requireImageCallback, requireImage, false, 4, 5, composerImpl, 113246208);
                composerImpl.endReplaceGroup();
            } else {
                // An empty group with its own key keeps the slot structure balanced when the
                // platform is not "mastodon".
                composerImpl.startReplaceGroup(-22746507);
                composerImpl.endReplaceGroup();
            }
        } else {
            // Keeps the toggles from the previous composition when nothing changed.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 3: the weather card's location prompt, a banner with the request button and an X that
     * dismisses it; first is the request, second the dismissal.
     */
    private final Object renderLocationPrompt(Object param1, Object param2, Object param3) {
        Function0 onRequest = (Function0) this.first;
        Function0 onDismiss = (Function0) this.second;
        // Only null-checked; the layout is built from fresh row nodes below.
        ColumnScope column = (ColumnScope) param1;
        Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        column.getClass();
        boolean shouldRun = (intValue & 0x11) != 16;
        int skipFlag = intValue & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            Modifier root = Modifier.Companion;
            // The outer row fills the width with 14 padding, and SpaceBetween sends the
            // icon-and-message row to the start and the button and X to the end.
            Modifier padded = SizeModifiers.padding(ComposeModifiers.FILL_WIDTH, 14.0F);
            Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalCenter, composerImpl, 54);
            // The composite key hash is handed to the new layout node so it can be identified
            // across recompositions.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, padded);
            ComposeUiNode.Companion.getClass();
            // A node is created on first insertion and reused on later compositions; then the
            // measure policy, composition locals, key hash and modifier are set in that order on
            // the current node.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            // These four setters are kept in locals because the inner row below sets the same four
            // properties.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, setKeyHash, keyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // weight 1 with fill true gives the inner row all width left after the spacer, the
            // button and the X, so a long message wraps inside it instead of pushing the button
            // off.
            Modifier weight = RowScopeInstance.INSTANCE.weight(root, 1.0F, true);
            // The inner row packs its icon, spacer and message from the start, centred vertically
            // like the outer row.
            MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalCenter, composerImpl, 48);
            int innerHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, weight);
            // Opens the inner row's node; everything up to the first endNode becomes its children.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, innerPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, innerLocalMap);
            NodeUpdater.set(composerImpl, setKeyHash, innerHashCode);
            NodeUpdater.set(composerImpl, setModifier, innerMaterialized);
            Painter locationIcon = PainterResources_androidKt.painterResource(R.drawable.ic_weather_location, composerImpl, 0);
            long primary = ThemeColors.primary(composerImpl, 0);
            // A 20-size location icon tinted with the theme's primary colour.
            WeatherUiKt.WeatherIcon(locationIcon, ComposeModifiers.size(root, 20.0F), primary, composerImpl, 0);
            SpacerKt.Spacer(WeatherUiKt.dpWidth(root, 10.0F), composerImpl, 0);
            String message = StringResources_androidKt.stringResource(R.string.weather_location_permission_required, composerImpl, 0);
            TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium();
            // The message uses the bodyMedium style and the surface-variant colour.
            WeatherUiKt.WeatherText(message, WeatherUiKt.onSurfaceVariantColor(composerImpl, 0), null, bodyStyle, composerImpl, 0);
            // This closes the inner row; the endNode further down closes the
            // outer one.
            composerImpl.endNode();
            // An 8-width gap between the inner row and the request button.
            SpacerKt.Spacer(WeatherUiKt.dpWidth(root, 8.0F), composerImpl, 0);
            PaddingValues buttonPadding = Modifiers.paddingValues(12.0F, 4.0F, 12.0F, 4.0F);
            // The button runs onRequest and is 36 high with 12 horizontal and 4 vertical content
            // padding.
            ButtonKt.Button(onRequest, SizeModifiers.height(root, 36.0F), false, null, null, null, null, buttonPadding, null, IconColors.locationButtonContent, composerImpl, 817889328, 380);
            // The X vector is built once, stored in the static CloseIcon.cached, and reused by
            // every later composition.
            ImageVector closeIcon = CloseIcon.cached;
            if (closeIcon == null) {
                // The icon is 24 by 24 on a 256 by 256 viewport, so the path below is in viewport
                // units.
                ImageVectorBuilder builder = new ImageVectorBuilder("X", 24.0F, 24.0F, 256.0F, 256.0F, 0L, 0, false, 224);
                SolidColor brush = new SolidColor(-72057594037927936L);
                PathBuilder path = PathBuilderFactory.startAt(205.7F, 194.3F);
                path.arcToRelative(8.1F, 8.1F, false, true, 0.0F, 11.4F);
                path.arcToRelative(8.2F, 8.2F, false, true, -11.4F, 0.0F);
                path.lineTo(128.0F, 139.3F);
                path.lineTo(61.7F, 205.7F);
                path.arcToRelative(8.2F, 8.2F, false, true, -11.4F, 0.0F);
                path.arcToRelative(8.1F, 8.1F, false, true, 0.0F, -11.4F);
                path.lineTo(116.7F, 128.0F);
                path.lineTo(50.3F, 61.7F);
                path.arcTo(8.1F, 8.1F, false, true, 61.7F, 50.3F);
                path.lineTo(128.0F, 116.7F);
                path.lineToRelative(66.3F, -66.4F);
                path.arcToRelative(8.1F, 8.1F, false, true, 11.4F, 11.4F);
                path.lineTo(139.3F, 128.0F);
                path.close();
                // The path is added with the solid brush created above; build then freezes it into
                // the ImageVector.
                ImageVectorBuilder.addPath(builder, path.nodes, brush, 0.0F, 0, 4.0F, 14336);
                closeIcon = builder.build();
                CloseIcon.cached = closeIcon;
            }
            String dismissLabel = StringResources_androidKt.stringResource(R.string.weather_dismiss_permission, composerImpl, 0);
            // The dismiss label and X icon, in the secondary colour, run onDismiss when tapped.
            ThemeSchemeUtils.TextWithIcon(null, 0.0F, closeIcon, ThemeColors.secondary(composerImpl, 0), dismissLabel, onDismiss, composerImpl, 0, 3);
            // Closes the outer row opened at the top of this branch.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 2: a column filling its space, padded by the given insets, that shows the tab bar and
     * then the page chosen by pagerState: 0 shows the main page with onAction, 1 shows the
     * secondary page, and any other value shows nothing.
     */
    private final Object renderTabs(Object param1, Object param2, Object param3) {
        int changedFlag = 4;
        MutableIntState pagerState = (MutableIntState) first;
        Function1 onAction = (Function1) second;
        PaddingValues insets = (PaddingValues) param1;
        Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        insets.getClass();
        // When the caller gave no change bits for the insets (bits 2 and 4 both clear), they are
        // computed here: 4 if the insets changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= !composer.changed(insets) ? 2 : changedFlag;
        }
        // Skipping needs the insets unchanged (bit 2), bit 16 set and bit 1 clear: flags 16 with
        // unchanged insets give 18 and may skip; changed insets give 20 and always run.
        boolean shouldRun = (intValue & 0x13) != 18;
        int skipFlag = intValue & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier modifierRoot = Modifier.Companion;
            // The background is drawn first, the column then fills its space, and the insets pad
            // the content inside that background.
            Modifier modifier = PaddingKt.padding(Modifiers.background(modifierRoot, 0L, shape).then(ComposeModifiers.FILL_SIZE), insets);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Only the top side gets 4 padding; the other sides are 0.
            Modifier tabPadding = Modifiers.paddingSides(modifierRoot, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            MaterialTheme theme = MaterialTheme.INSTANCE;
            TabBar.show(SizeModifiers.symmetricPadding(Modifiers.background(tabPadding, ThemeColors.surfaceContainer(composerImpl, 0), theme.getShapes(composerImpl, 0).getLarge()), 4.0F, 0.0F, 2), 0.0F,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1357587741, true, new TabsLambda(pagerState, (byte) 0), composerImpl, 54), composerImpl, 384, 2);
            // Reading the int state here makes a tab change recompose this column and switch the
            // page.
            int page = pagerState.getIntValue();
            if (page != 0) {
                if (page != 1) {
                    // Each page value has its own replace-group key so that switching tabs
                    // replaces the page content instead of reusing slots from the other page.
                    composerImpl.startReplaceGroup(-149511878);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-149576699);
                    SecondaryPage.content(null, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.startReplaceGroup(-149676085);
                StringResources.mainPage(null, onAction, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            // Closes the column node opened above.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The draw-over-apps prompt (id 16): the text and a button that clears the prompt's state and
     * opens that permission's settings (SwitchTask op 15).
     */
    private final Object renderDrawPermission(Object param1, Object param2, Object param3) {
        Context context = (Context) first;
        MutableState permissionState = (MutableState) second;
        ColumnScope column = (ColumnScope) param1;
        Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        column.getClass();
        // Same ColumnScope skip rule: skipping needs bit 16 set and bit 1 clear.
        boolean shouldRun = (intValue & 0x11) != 16;
        int skipFlag = intValue & 1;
        Composer composerImpl = composer;
        Modifier root = Modifier.Companion;
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            // The column centres its text and button both vertically and horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, root);
            ComposeUiNode.Companion.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The prompt text is centred with 20 padding on every side.
            CommonComposables.centeredText(StringResources_androidKt.stringResource(R.string.draw_permission_required, composerImpl, 0), SizeModifiers.padding(root, 20.0F), composerImpl, 48);
            // Only the context is checked, so the SwitchTask from the first composition is kept
            // until a new Context arrives.
            boolean contextChanged = composerImpl.changedInstance(context);
            Object onClick = composerImpl.rememberedValue();
            if (contextChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new SwitchTask(permissionState, context, (byte) 15);
                composerImpl.updateRememberedValue(onClick);
            }
            // The button runs the remembered SwitchTask and has 20 padding on every side.
            ButtonKt.Button((Function0) onClick, SizeModifiers.padding(root, 20.0F), false, null, null, null, null, null, null, IconColors.drawButtonContent, composerImpl, 805306416, 508);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 0: an article image ([first]) described by [second], in a box whose width picks the best
     * srcset candidate.
     */
    private final Object renderImage(Object param1, Object param2, Object param3) {
        // The value OR-ed in when the scope changed; 2 marks it unchanged.
        int changedFlag = 4;
        ImageElement image = (ImageElement) first;
        // Used both as the loading placeholder and as the error image of the request below.
        Integer placeholder = R.drawable.placeholder_image_article_day;
        String description = (String) second;
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) param1;
        Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        scope.getClass();
        // As in the tabs branch: with no change bits from the caller, the scope is compared here
        // and adds 4 if changed or 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= !composer.changed(scope) ? 2 : changedFlag;
        }
        boolean shouldRun = (intValue & 0x13) != 18;
        int skipFlag = intValue & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            // The target width in pixels, from the box's constraints; both the srcset choice and
            // the request size depend on it.
            int widthPx = ImageSizing.maxWidthPx(scope);
            // The Coil request is built with the Android Context taken from the composition.
            ImageRequest.Builder request = new ImageRequest.Builder((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            // Pixels per dp, used to turn x descriptors and bare candidates into scales.
            float density = ((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity())).getDensity();
            // Cast to String, so a srcset that is not a String throws ClassCastException.
            String srcset = (String) image.srcset;
            // The candidates are the srcset's comma-separated parts, trimmed.
            ArrayList<String> candidates = new ArrayList<>();
            // The limit -1 keeps trailing empty parts: an empty srcset gives one empty candidate,
            // and "a.jpg 1x," gives "a.jpg 1x" and "".
            for (String part : srcset.split(",", -1)) {
                candidates.add(part.trim());
            }
            // The starting pair has scale 100 and an empty URL, so a candidate replaces it only
            // when its scale is within 99 of 1; if none does, the URL stays empty and src is used.
            Float initialScale = 100.0F;
            Pair best = new Pair(initialScale, "");
            // Choose the srcset candidate whose scale is closest to the rendered size
            for (Iterator<String> iterator = candidates.iterator(); iterator.hasNext();) {
                String candidate = (String) iterator.next();
                candidate.getClass();
                // Splits on whitespace into at most two tokens, the URL and its descriptor.
                String[] tokens = ImageSizing.WHITESPACE.split(candidate, 2);
                ArrayList<String> list = new ArrayList<>(tokens.length);
                for (String token : tokens) {
                    list.add(token.trim());
                }
                float scale;
                // A candidate with no descriptor counts as 1x: on density 2 its scale is 0.5. An
                // empty candidate lands here too, and with density 1 it scores a perfect 1 with an
                // empty URL, which later falls back to src.
                if (list.size() == 1) {
                    scale = 1.0F / density;
                } else {
                    String descriptor = list.get(list.size() - 1);
                    if (StringsKt.endsWith(descriptor, "w", true)) {
                        // A width descriptor is compared with the rendered width. With
                        // widthPx 800, "1000w" gives 1.25, which is 0.25 from 1 and
                        // beats "400w" at 0.5. A candidate with a malformed number, such
                        // as "abcw", is skipped.
                        try {
                            scale = Float.parseFloat(StringsKt.removeSuffix(descriptor, "w")) / widthPx;
                        } catch (NumberFormatException e) {
                            continue;
                        }
                    } else {
                        // A descriptor ending in neither w nor x, in any case, is skipped.
                        if (!StringsKt.endsWith(descriptor, "x", true)) {
                            continue;
                        }
                        try {
                            // An x descriptor is divided by density: "2x" on density 2 gives 1.0,
                            // an exact match, while "1x" gives 0.5.
                            scale = Float.parseFloat(StringsKt.removeSuffix(descriptor, "x")) / density;
                        } catch (NumberFormatException e) {
                            continue;
                        }
                    }
                }
                // The comparison is strict, so when two candidates are equally close the earlier
                // one in the srcset is kept.
                if (Math.abs(scale - 1.0F) < Math.abs(((Number) best.getFirst()).floatValue() - 1.0F)) {
                    Float boxedScale = scale;
                    // The URL is the first token, left as written and resolved only after the
                    // loop.
                    Object url = list.get(0);
                    best = new Pair(boxedScale, url);
                }
            }
            String bestUrl = (String) best.getSecond();
            // Blank when no candidate beat the starting pair or the winner had an empty URL; then
            // image.src is used instead.
            boolean blank = StringsKt.isBlank(bestUrl);
            String baseUri = (String) image.baseUri;
            String resolved;
            if (!blank) {
                // jsoup's StringUtil.resolve turns a relative candidate URL into an absolute one
                // against the image's base URI.
                resolved = StringUtil.resolve(baseUri, bestUrl);
                resolved.getClass();
            } else {
                resolved = StringUtil.resolve(baseUri, (String) image.src);
                resolved.getClass();
            }
            request.data(resolved);
            request.placeholder(placeholder);
            request.error(placeholder);
            request.scale(Scale.FIT);
            // A square size of widthPx with FIT scaling and INEXACT precision lets Coil decode to
            // fit that box without needing an exact pixel size.
            request.size(widthPx, widthPx);
            request.precision(Precision.INEXACT);
            // The image fills the width and is cropped to its bounds; image.loaded is handed to
            // asyncImage with the request.
            CursorUtils.asyncImage(request.build(), description, ComposeModifiers.FILL_WIDTH, ContentScale.Companion.getCrop(), image.loaded, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Case 6: the Feed tab's menu (FeedItemContent kind 2) over the articles ([first]). */
    private final Object renderMenu(Object param1, Object param2, Object param3) {
        // Cast from first; the menu action below runs against it.
        FeedRepository target = (FeedRepository) first;
        CoroutineScope taskScope = (CoroutineScope) second;
        OverflowMenuScope menu = (OverflowMenuScope) param1;
        Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        menu.getClass();
        if ((intValue & 6) == 0) {
            // When bit 8 is set the menu is compared by instance, otherwise with changed; either
            // way 4 is added when it changed and 2 when it did not.
            intValue |= ((intValue & 8) == 0 ? composer.changed(menu) : composer.changedInstance(menu)) ? 4 : 2;
        }
        // Skipping needs the menu unchanged (bit 2), bit 16 set and bit 1 clear.
        boolean shouldRun = (intValue & 0x13) != 18;
        int skipFlag = intValue & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            // The item's text and icon are lost; the text is written from its action.
            String firstText = StringResources_androidKt.stringResource(R.string.mark_all_read, composerImpl, 0);
            int menuChanged = intValue & 0xe;
            // The menu counts as changed when its bits say 4, or when it is compared by instance
            // and differs; the | keeps the scope and target checks running every time, so the
            // composer's slot order stays the same.
            boolean changed = (menuChanged == 4 || (intValue & 8) != 0 && composerImpl.changedInstance(menu)) | composerImpl.changedInstance(taskScope) | composerImpl.changedInstance(target);
            Object onFirstClick = composerImpl.rememberedValue();
            if (changed || onFirstClick == Composer.Companion.getEmpty()) {
                // The remembered LaunchAction (kind 1) holds the menu, the coroutine scope and the
                // target, with false as its last argument.
                LaunchAction launchAction = new LaunchAction((byte) 1, menu, taskScope, target, false);
                composerImpl.updateRememberedValue(launchAction);
                onFirstClick = launchAction;
            }
            ComposeSurface.menuItem(firstText, (Function0) onFirstClick, null, composerImpl, 0);
            // A divider and a second item followed (ScopeAction kind 8 over the menu alone); its
            // text, icon and action are lost, and the menu is all it holds, so it is left out.
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Case 7: the scroll-to-top button over the Feed tab's list. */
    private final Object renderScrollButton(Object param1, Object param2, Object param3) {
        // The coroutine scope the click runs its work in.
        CoroutineScope taskScope = (CoroutineScope) first;
        // The list the button acts on.
        LazyListState listState = (LazyListState) second;
        Object scope = param1;
        Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        // The scope is only null-checked; nothing else in this branch uses it.
        scope.getClass();
        // Held as an int and turned back into a boolean for shouldExecute; the rule is the same as
        // in the other branches: skip only with bit 16 set and bit 1 clear.
        int shouldRun = (intValue & 0x11) != 16 ? 1 : 0;
        int skipFlag = intValue & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun != 0, skipFlag)) {
            long containerColor = ThemeColors.primaryContainer(composerImpl, 0);
            long contentColor = ThemeColors.onPrimaryContainer(composerImpl, 0);
            // Rebuilt when the coroutine scope or the list state changes, otherwise the remembered
            // callback is reused.
            boolean changed = composerImpl.changedInstance(taskScope) | composerImpl.changed(listState);
            Object onClick = composerImpl.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
                // ActionLambda kind 6 captures the scope and list state, so its click can work on
                // the list from a coroutine.
                onClick = new ActionLambda(taskScope, listState, (byte) 6);
                composerImpl.updateRememberedValue(onClick);
            }
            // The button uses the primary-container colours read above and the shared fabContent
            // for its inside.
            ComposeSurface.floatingButton((Function0) onClick, containerColor, contentColor, IconLambda.fabContent, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        byte kind = this.lambdaId;
        switch (kind) {
            case 2:
                return renderTabs(param1, param2, param3);
            case 3:
                return renderLocationPrompt(param1, param2, param3);
            case 0:
                return renderImage(param1, param2, param3);
            case 6:
                return renderMenu(param1, param2, param3);
            case 7:
                return renderScrollButton(param1, param2, param3);
            case 17:
                return renderSourceList(param1, param2, param3);
            case 18:
                return renderFetchOptions(param1, param2, param3);
            case 16:
                return renderDrawPermission(param1, param2, param3);
            default:
                // Any id without a branch here throws IllegalStateException, and the message
                // includes the id.
                throw new IllegalStateException("FeedContentComposable id " + kind + " is not in the build");
        }
    }

    /**
     * lambdaId selects the branch in invoke. first and second must match the types that branch
     * casts them to, or the cast throws ClassCastException when the branch runs.
     */
    public FeedContentComposable(Object first, Object second, byte lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }
}
