/*
 * Compose content for the sort-order settings. The variant byte is fixed at construction and picks
 * the branch on each invoke. Both branches read the Compose changed flags the same way and skip
 * their body when nothing changed. The inner body lays out a FlowRow of choices and builds two
 * icons once, caching them in static fields shared by every instance. It then hands the icons, the
 * current expandedState value and a remembered toggle to SortDropdown.content.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eltato.neofeed.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Variant 0 draws the sort dropdown body. Any other variant wraps that body in a titled
 * SurfaceTint and passes the same three state objects to a new variant-0 instance.
 * (SurfaceTint is UiHelpers.CollapsibleCard; the "dropdown" is the direction toggle of
 * SortDropdown.content: expandedState holds true for ascending, callback holds the choices,
 * selectedState the chosen key.)
 */
public final class SortOrderContent implements Function3 {
    public final byte variant;
    public final MutableState expandedState;
    public final ListPreference callback;
    public final MutableState selectedState;

    /**
     * The three state objects pass through unchanged, so an outer instance and the inner one it
     * creates share them.
     */
    public SortOrderContent(MutableState expandedState, ListPreference callback, MutableState selectedState, byte variant) {
        this.variant = variant;
        this.expandedState = expandedState;
        this.callback = callback;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flags) {
        byte kind = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState selectedState = this.selectedState;
        ListPreference callback = this.callback;
        MutableState expandedState = this.expandedState;
        switch (kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                // flags must be a boxed Integer; null would throw on unboxing.
                int changed = (Integer) flags;
                // Throws NullPointerException for a null receiver; the scope is not otherwise
                // used.
                scope.getClass();
                // Example: changed 16 gives 16 & 0x11 = 16, so the parameters count as unchanged
                // and the body may be skipped. Changed 17 gives 17 and changed 0 gives 0, so in
                // both cases the body runs.
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                Composer composerImpl = composer;

                // When shouldExecute returns false, skipToGroupEnd moves the composer past this
                // group so its slot position stays consistent.
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // The row's items come from a FeedContentComposable over callback and
                    // selectedState. rememberComposableLambda keeps one lambda instance under its
                    // fixed key across recompositions.
                    FlowLayoutKt.FlowRow(Modifier.Companion, Arrangements.spacedBy(8.0F), null, null, 0, 0, (Function3) ComposableLambdaKt.rememberComposableLambda(-556083639, true, new FeedContentComposable(callback, selectedState, (byte) 17), composerImpl, 54), composerImpl, 1572918, 60);
                    // This field is null only until the first composition builds the icon; after
                    // that, every instance reads the stored vector.
                    ImageVector ascending = SortAscendingIcons.sortAscending;
                    if (ascending == null) {
                        // The path coordinates reach about 230, inside the 256.0F pair given to
                        // the builder.
                        ImageVectorBuilder builder = new ImageVectorBuilder("SortAscending", 24.0F, 24.0F, 256.0F, 256.0F, 0L, 0, false, 224);
                        SolidColor fill = new SolidColor(-72057594037927936L);
                        // Each icon is drawn from one PathBuilder whose nodes accumulate across
                        // every moveTo and close.
                        PathBuilder path = PathBuilderFactory.startAt(128.0F, 128.0F);
                        path.arcToRelative(8.0F, 8.0F, false, true, -8.0F, 8.0F);
                        path.horizontalLineTo(48.0F);
                        path.arcToRelative(8.0F, 8.0F, false, true, 0.0F, -16.0F);

                        path.horizontalLineTo(120.0F);
                        path.arcTo(8.0F, 8.0F, false, true, 128.0F, 128.0F);

                        path.close();

                        path.moveTo(48.0F, 72.0F);
                        path.horizontalLineTo(184.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 0.0F, -16.0F);

                        path.horizontalLineTo(48.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 0.0F, 16.0F);

                        path.close();

                        path.moveTo(104.0F, 184.0F);
                        path.horizontalLineTo(48.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 0.0F, 16.0F);

                        path.horizontalLineTo(104.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 0.0F, -16.0F);

                        path.close();

                        path.moveTo(229.66F, 162.34F);
                        path.arcToRelative(8.0F, 8.0F, false, false, -11.32F, 0.0F);

                        path.lineTo(192.0F, 188.69F);
                        path.verticalLineTo(112.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, -16.0F, 0.0F);

                        path.verticalLineTo(188.69F);
                        path.lineTo(149.66F, 162.34F);
                        path.arcToRelative(8.0F, 8.0F, true, false, -11.32F, 11.32F);

                        path.lineToRelative(40.0F, 40.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 11.32F, 0.0F);

                        path.lineToRelative(40.0F, -40.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 0.0F, -11.32F);

                        path.close();
                        // All subpaths built so far are added as one filled path.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill, 0.0F, 0, 4.0F, 14336);
                        ascending = builder.build();
                        // Storing the vector here is what stops it from being rebuilt on later
                        // compositions.
                        SortAscendingIcons.sortAscending = ascending;
                    }

                    // The second icon uses the same lazy build, cached in a field of a different
                    // class.
                    ImageVector descending = RangeUtilsKt.sortDescending;
                    if (descending == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("SortDescending", 24.0F, 24.0F, 256.0F, 256.0F, 0L, 0, false, 224);
                        SolidColor fill = new SolidColor(-72057594037927936L);
                        PathBuilder path = PathBuilderFactory.startAt(40.0F, 128.0F);
                        path.arcToRelative(8.0F, 8.0F, false, true, 8.0F, -8.0F);
                        path.horizontalLineTo(120.0F);
                        path.arcToRelative(8.0F, 8.0F, false, true, 0.0F, 16.0F);

                        path.horizontalLineTo(48.0F);
                        path.arcToRelative(8.0F, 8.0F, false, true, -8.0F, -8.0F);

                        path.close();

                        path.moveTo(48.0F, 72.0F);
                        path.horizontalLineTo(104.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 0.0F, -16.0F);

                        path.horizontalLineTo(48.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 0.0F, 16.0F);

                        path.close();

                        path.moveTo(184.0F, 184.0F);
                        path.horizontalLineTo(48.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 0.0F, 16.0F);

                        path.horizontalLineTo(184.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 0.0F, -16.0F);

                        path.close();

                        path.moveTo(229.66F, 82.34F);
                        path.lineToRelative(-40.0F, -40.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, -11.32F, 0.0F);

                        path.lineToRelative(-40.0F, 40.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 11.32F, 11.32F);

                        path.lineTo(176.0F, 67.31F);
                        path.verticalLineTo(144.0F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 16.0F, 0.0F);

                        path.verticalLineTo(67.31F);
                        path.lineToRelative(26.34F, 26.35F);
                        path.arcToRelative(8.0F, 8.0F, false, false, 11.32F, -11.32F);

                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill, 0.0F, 0, 4.0F, 14336);
                        descending = builder.build();
                        RangeUtilsKt.sortDescending = descending;
                    }

                    // expandedState must hold a Boolean; a null value would throw on unboxing.
                    boolean expanded = (Boolean) expandedState.getValue();
                    // changed and rememberedValue are called on every pass in the same order,
                    // because the composer reads its slots in sequence.
                    boolean stateChanged = composerImpl.changed(expandedState);
                    Object toggle = composerImpl.rememberedValue();
                    // A new toggle is created only when the state object differs from the last
                    // composition or nothing is stored yet. Otherwise SortDropdown receives the
                    // same function instance.
                    if (stateChanged || toggle == Composer.Companion.getEmpty()) {
                        toggle = new ToggleLambda(expandedState, (byte)28);
                        composerImpl.updateRememberedValue(toggle);
                    }

                    // Receives both icons, the flag read above and the remembered toggle.
                    SortDropdown.content(ascending, descending, expanded, (Function1) toggle, composerImpl, 0);
                } else {
                    // Skipping jumps past this group's remaining slots, so nothing in it is
                    // recomposed.
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            // The receiver must be a ColumnScope. The same skip rule as variant 0 applies.
            default: {
                ColumnScope buttonScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) flags;
                buttonScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                Composer composerImpl = composer;

                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // The card's title comes from R.string.sorting_order. Its content is a
                    // variant-0 instance built over the same three states and remembered under a
                    // key distinct from the FlowRow's.
                    UiHelpers.CollapsibleCard(null, StringResources_androidKt.stringResource(R.string.sorting_order, composerImpl, 0), true, (Function3) ComposableLambdaKt.rememberComposableLambda(1743907108, true, new SortOrderContent(expandedState, callback, selectedState, (byte) 0), composerImpl, 54), composerImpl, 27648);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
