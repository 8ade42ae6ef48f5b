// App bodies of UiUtils (a merged class) that nothing in the first commit calls, kept out of the build:
// the sources list: SourcesList, SourceTitle, PluginLabel, getPlusIcon and the
// plusIcon field only it uses (writeBackupFile and SourcesAndPluginsScreen are in UiUtils). Their
// types (sourceState, TitleSpec, LabelSpec...) are not in the tree.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.eltato.neofeed.R;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

// Skeleton holding the moved members with their lines unchanged.
abstract class UiUtilsLaterParts {
    /**
     * Cache for the icon built by getPlusIcon; it is null until the first call and is returned
     * unchanged by every later call.
     */
    public static ImageVector plusIcon = null;

    /**
     * Each argument gets a 3-bit slot in dirty, dirty1 or dirty2. A slot the caller already set in
     * i, i2 or i3 is kept. Otherwise the composer is asked, and 4 (changed) or 2 (unchanged) is
     * stored. For example, an unchanged list with (i & 6) == 0 gives slot value 2. The body is
     * skipped when the masked slots all read unchanged, and a restart block can re-invoke the
     * function with the same arguments.
     */
    public static final void SourcesList(List list, sourceState sourcestate, ChainableModifier chainableModifier, kind kindVar, mode modeVar, style styleVar, color colorVar, icon iconVar, LayoutNode layoutNode, extra extraVar, BodyParser bodyParser, BodyParser bodyParser2, BodyParser bodyParser3, footer footerVar, Composer composer, int i, int i2, int i3) {
        // Throws NullPointerException at once when sourcestate is null, before any group is
        // opened.
        sourcestate.getClass();
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-674241070);
        int dirty = (i & 6) == 0 ? (composer2.changed(list) ? 4 : 2) | i : i;
        if ((i & 0x30) == 0) {
            dirty |= composer2.changed(sourcestate) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer2.changed(chainableModifier) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer2.changedInt(0) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer2.changedInt(kindVar == null ? -1 : kindVar.ordinal()) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            dirty |= composer2.changedInt(modeVar == null ? -1 : modeVar.ordinal()) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            dirty |= composer2.changedInt(styleVar != null ? styleVar.ordinal() : -1) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            dirty |= composer2.changed(colorVar) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            dirty |= composer2.changed(iconVar) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            dirty |= composer2.changed(layoutNode) ? 536870912 : 268435456;
        }
        // The 0x30 preset fills the second slot of dirty1, so the composer is never queried for
        // it.
        int dirty1 = ((i2 & 6) == 0 ? i2 | (composer2.changed(extraVar) ? 4 : 2) : i2) | 0x30;
        if ((i2 & 0x180) == 0) {
            dirty1 |= composer2.changedInstance(null) ? 256 : 128;
        }
        if ((i2 & 0xc00) == 0) {
            dirty1 |= composer2.changedInstance(null) ? 2048 : 1024;
        }
        if ((i2 & 0x6000) == 0) {
            dirty1 |= composer2.changedInstance(null) ? 16384 : 8192;
        }
        if ((i2 & 0x30000) == 0) {
            dirty1 |= composer2.changedInstance(null) ? 131072 : 65536;
        }
        if ((i2 & 0x180000) == 0) {
            dirty1 |= composer2.changedInstance(bodyParser) ? 1048576 : 524288;
        }
        if ((i2 & 0xc00000) == 0) {
            dirty1 |= composer2.changedInstance(bodyParser2) ? 8388608 : 4194304;
        }
        if ((i2 & 0x6000000) == 0) {
            dirty1 |= composer2.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((i2 & 0x30000000) == 0) {
            dirty1 |= composer2.changedInstance(bodyParser3) ? 536870912 : 268435456;
        }
        int dirty2 = (i3 & 6) == 0 ? i3 | (composer2.changed(footerVar) ? 4 : 2) : i3;
        // Runs the body when any masked slot of the three words differs from the unchanged
        // pattern; otherwise the whole group is skipped in the else branch.
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 3) != 2)) {
            composer2.startDefaults();
            // When bit 0 of i is set and the defaults are still valid, the defaults group is
            // skipped rather than re-evaluated.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            // Each term tests whether one argument's slot reads changed, meaning value 4 shifted
            // into place; for example, (dirty & 0x70) == 32 for sourcestate. The icon term asks
            // the composer again when its slot is neither clear nor marked. Any hit forces the
            // remembered inline content to be rebuilt.
            int invalid = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380000) == 1048576 ? 1 : 0)
                    | (((dirty & 0xe000000) ^ 0x6000000) > 67108864 && composer2.changed(iconVar) || (dirty & 0x6000000) == 67108864 ? 1 : 0)
                    | ((dirty1 & 0xe000000) == 67108864 ? 1 : 0);
            int highBits = dirty1 & 0x70000000;
            // A changed mark in the top slot of dirty1, which holds bodyParser3, also forces a
            // rebuild.
            int changed = invalid | (highBits == 536870912 ? 1 : 0);
            Object objO = composer2.rememberedValue();
            // Rebuilds when an input changed or when the slot is still empty on first composition;
            // otherwise the lambda stored last time is reused.
            if (changed != 0 || objO == ComposerEmpty.VALUE) {
                ComposableLambda3 inlineContent;
                // Inline item content exists only in Inline mode; in every other mode null is
                // remembered and passed to the rows.
                if (modeVar != mode.Inline) {
                    inlineContent = null;
                } else {
                    InlineItemContent itemContent = new InlineItemContent(sourcestate, styleVar, iconVar, bodyParser3);
                    inlineContent = new ComposableLambda3(1531918000, true, itemContent);
                }
                composer2.updateRememberedValue(inlineContent);
                objO = inlineContent;
            }
            ComposableFunction3 composableFunction3 = (ComposableFunction3) objO;
            // The palette's container color is composited over a fully transparent color built
            // from four zero components.
            long containerColor = LifecycleRef.compositeOver(sourcestate.palette.containerColor, Alignment2.colorOf(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.DEFAULT_SPACE));
            // The row lambda captures the state, kind, color, composited container color and
            // inline content, so every row draws from these same values.
            ComposableLambda3 rowContent = ComposableLambda.composableLambda(-1106981705, new SourceRowContent(sourcestate, kindVar, colorVar, containerColor, composableFunction3), composer2);
            int shifted = dirty1 << 3;
            // The two flag words re-pack this call's slots into the positions sourcesListContent
            // reads for its own parameters, so moving a parameter here means moving its bits as
            // well.
            CursorUtils.sourcesListContent(list, rowContent, chainableModifier, extraVar, layoutNode, modeVar, bodyParser, bodyParser2, bodyParser3, footerVar, composer2,
                    dirty & 0xe | 0x30 | dirty & 0x380 | dirty1 << 9 & 0x1c00 | dirty >> 15 & 0xe000 | dirty1 << 12 & 0x70000
                    | dirty << 3 & 0x380000 | 0x1c00000 & shifted | shifted & 0xe000000 | highBits,
                    dirty1 >> 6 & 0x3fe | dirty2 << 9 & 0x1c00);
        } else {
            composer2.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, its block is set to call SourcesList again with
        // the original arguments and flag words.
        ScopeHolder scopeHolderU = composer2.endRestartGroup();
        if (scopeHolderU != null) {
            scopeHolderU.block = new SourcesListRestart(list, sourcestate, chainableModifier, kindVar, modeVar, styleVar, colorVar, iconVar, layoutNode, extraVar, bodyParser, bodyParser2, bodyParser3, footerVar, i, i2, i3);
        }
    }

    public static final void SourceTitle(ChainableModifier chainableModifier, TitleSpec titleSpec, int i, int i2, boolean z, Action action, Composer composer, int i3) {
        ChainableModifier chainableModifier2;
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-880149361);
        // Presets the modifier's slot so it is never queried; the 0x6000 added below does the same
        // for z.
        int dirty = i3 | 6;
        if ((i3 & 0x30) == 0) {
            // Bit 0x40 of i3 picks an instance comparison for titleSpec instead of the
            // equality-based check.
            dirty |= ((i3 & 0x40) == 0 ? composer2.changed(titleSpec) : composer2.changedInstance(titleSpec)) ? 32 : 16;
        }
        if ((i3 & 0x180) == 0) {
            dirty |= composer2.changedInt(i) ? 256 : 128;
        }
        int dirty2 = ((i3 & 0xc00) == 0 ? dirty | (composer2.changedInt(i2) ? 2048 : 1024) : dirty) | 0x6000;
        if ((0x30000 & i3) == 0) {
            dirty2 |= composer2.changedInstance(action) ? 131072 : 65536;
        }
        // Runs the body unless the five checked slots all read unchanged.
        if (composer2.shouldExecute(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            Object objO = composer2.rememberedValue();
            if ((dirty2 & 0x70) == 32 || objO == ComposerEmpty.VALUE) {
                // The derived state is created when its slot is empty or when titleSpec reports
                // changed, so it always follows the titleSpec passed in.
                objO = DerivedStates.derivedStateOf(new DispatchTask2((byte) 12, titleSpec));
                composer2.updateRememberedValue(objO);
            }
            StateValue titleState = (StateValue) objO;
            int startValue = titleSpec.startValue;
            int endValue = titleSpec.endValue;
            // The label text is read from the remembered derived state, not from titleSpec
            // directly.
            String str = (String) titleState.getValue();
            ComposableLambda3 content = ComposableLambda.composableLambda(-1102135249, new LabelContent((byte) 7, titleSpec), composer2);
            int shifted = dirty2 << 9;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The row always receives EmptyModifier and true, whatever modifier and z were passed
            // in.
            Coroutines.labeledRow(emptyModifier, startValue, endValue, str, true, i, i2, content, null, null, action, composer2,
                    dirty2 & 0xe | 0xc00000 | 0xe000 & dirty2 | 0x70000 & shifted | shifted & 0x380000, dirty2 >> 15 & 0xe, 768);
            // After running, the restart block captures EmptyModifier and true; after a skip it
            // keeps the caller's modifier and z.
            chainableModifier2 = emptyModifier;
            z = true;
        } else {
            composer2.skipToGroupEnd();
            chainableModifier2 = chainableModifier;
        }
        ScopeHolder scopeHolderU = composer2.endRestartGroup();
        if (scopeHolderU != null) {
            // Byte 3 selects the title variant of LabelRestart; PluginLabel passes 2.
            scopeHolderU.block = new LabelRestart(chainableModifier2, titleSpec, i, i2, z, action, i3, (byte) 3);
        }
    }

    /**
     * Uses the same flag handling and row call as SourceTitle, except that the text comes straight
     * from labelSpec.getText() on each run, with no remembered derived state.
     */
    public static final void PluginLabel(ChainableModifier chainableModifier, LabelSpec labelSpec, int i, int i2, boolean z, Action action, Composer composer, int i3) {
        ChainableModifier chainableModifier2;
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-482750749);
        int dirty = i3 | 6;
        if ((i3 & 0x30) == 0) {
            dirty |= ((i3 & 0x40) == 0 ? composer2.changed(labelSpec) : composer2.changedInstance(labelSpec)) ? 32 : 16;
        }
        if ((i3 & 0x180) == 0) {
            dirty |= composer2.changedInt(i) ? 256 : 128;
        }
        int dirty2 = ((i3 & 0xc00) == 0 ? dirty | (composer2.changedInt(i2) ? 2048 : 1024) : dirty) | 0x6000;
        if ((0x30000 & i3) == 0) {
            dirty2 |= composer2.changedInstance(action) ? 131072 : 65536;
        }
        if (composer2.shouldExecute(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            int startValue = labelSpec.startValue;
            int endValue = labelSpec.endValue;
            // A new text from labelSpec shows on the next execution only if some checked slot
            // reports a change; otherwise the group is skipped.
            String str = (String) labelSpec.getText();
            ComposableLambda3 content = ComposableLambda.composableLambda(-254764413, new LabelContent((byte) 6, labelSpec), composer2);
            int shifted = dirty2 << 9;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Coroutines.labeledRow(emptyModifier, startValue, endValue, str, true, i, i2, content, null, null, action, composer2,
                    dirty2 & 0xe | 0xc00000 | 0xe000 & dirty2 | 0x70000 & shifted | shifted & 0x380000, dirty2 >> 15 & 0xe, 768);
            chainableModifier2 = emptyModifier;
            z = true;
        } else {
            composer2.skipToGroupEnd();
            // On a skip, the restart block keeps the caller's modifier and z instead of
            // EmptyModifier and true.
            chainableModifier2 = chainableModifier;
        }
        ScopeHolder scopeHolderU = composer2.endRestartGroup();
        if (scopeHolderU != null) {
            scopeHolderU.block = new LabelRestart(chainableModifier2, labelSpec, i, i2, z, action, i3, (byte) 2);
        }
    }

    /**
     * Builds the icon on the first call, stores it in plusIcon and returns the stored vector on
     * every later call.
     */
    public static final ImageVector getPlusIcon() {
        ImageVector imageVector = plusIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The icon is 24 by 24, drawn in a 256 by 256 viewport, so the path coordinates below are
        // in viewport units.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Plus", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224);
        SolidColor solidColor = new SolidColor(-72057594037927936L);
        PathBuilder pathBuilder = PathBuilderFactory.moveTo(224.0f, 128.0f);
        pathBuilder.arcToRelative(8.0f, 8.0f, false, true, -8.0f, 8.0f);
        pathBuilder.horizontalLineTo(136.0f);
        pathBuilder.verticalLineToRelative(80.0f);
        pathBuilder.arcToRelative(8.0f, 8.0f, false, true, -16.0f, 0.0f);
        pathBuilder.verticalLineTo(136.0f);
        pathBuilder.horizontalLineTo(40.0f);
        pathBuilder.arcToRelative(8.0f, 8.0f, false, true, 0.0f, -16.0f);
        pathBuilder.horizontalLineToRelative(80.0f);
        pathBuilder.verticalLineTo(40.0f);
        pathBuilder.arcToRelative(8.0f, 8.0f, false, true, 16.0f, 0.0f);
        pathBuilder.verticalLineToRelative(80.0f);
        pathBuilder.horizontalLineToRelative(80.0f);
        // The last arc lands exactly on the start point (224, 128) before the path is closed.
        pathBuilder.arcTo(8.0f, 8.0f, false, true, 224.0f, 128.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidColor, 0.0f, 0, 4.0f, 14336);
        ImageVector imageVectorB = imageVectorBuilder.build();
        plusIcon = imageVectorB;
        return imageVectorB;
    }

    /**
     * The other routes of AppNavHost (after Main), 20 and 22: their screens are not identified, and
     * their classes and contents (ScreenRoute20/22, ROUTE20/22_CONTENT) are not in the tree.
     */
    static void registerLaterRoutes(NavHostState navHostState, ScreenRegistry screenRegistry, ReflectionFactory reflection, Composer2 composer2) {
            ComposableLambda3 content20 = ProgressLambda.ROUTE20_CONTENT;
            ConverterType kind20 = ConverterType.KIND_20;
            // Each route is registered under the Kotlin class of its route type, together with a
            // kind, a transition variant and its content lambda; the two calls differ only in
            // these values.
            screenRegistry.register(reflection.getKotlinClass(ScreenRoute20.class), kind20, new TransitionLambda((byte) 3), content20);
            ComposableLambda3 content22 = ProgressLambda.ROUTE22_CONTENT;
            ConverterType kind22 = ConverterType.KIND_22;
            screenRegistry.register(reflection.getKotlinClass(ScreenRoute22.class), kind22, new TransitionLambda((byte) 4), content22);
    }
}
