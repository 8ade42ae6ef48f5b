/*
 * Three Compose functions written directly against the Composer. MaterialThemeContent picks light
 * or dark from the stored theme mode, builds a dynamic or seed-based scheme and wraps content in
 * MaterialTheme. TextWithIcon draws a sized IconButton around an icon, and SurfaceWithTitle hands
 * a TitleBar lambda to scaffold. Each one folds the caller's changed flags and its own comparisons
 * into a dirty word and skips the body when the masked word reports every checked input unchanged.
 * After endRestartGroup it registers a rerun with changed | 1, whose bit 0 rules out the skip.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.eltato.feeder.data.content.FeedPreferences;
import com.materialkolor.PaletteStyle;
import com.materialkolor.dynamiccolor.ColorSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Builds the colour scheme for the current theme mode and hands it with the content to MaterialTheme. The
 * dirty flags decide whether the body runs at all.
 */
public abstract class ThemeSchemeUtils {
    /**
     * The skip needs dirty & 0x13 to be exactly 18: bit 1 (settings reported the same), bit 4
     * (content's same bit, which comes only from the caller's changed) and bit 0 clear. Settings
     * is compared here, but content never is.
     */
    public static final void MaterialThemeContent(ThemeSettings settings, Function2 content, Composer composer, int changed) {
        // Throws NullPointerException on a null settings before any group is opened.
        settings.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1943433096);
        // Example: with changed = 0x10 and changed(settings) false, dirty is 0x12, so the test below
        // sees 0x12 & 0x13 == 18 and passes false.
        int dirty = (composerImpl.changed(settings) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int themeMode = ((FeedPreferences) PrefsHolder.prefs.getValue()).themeMode.get().getMode();
            // 1 forces light, 2 forces dark, anything else follows the system
            boolean dark;
            if (themeMode != 1) {
                if (themeMode != 2) {
                    // Each theme branch opens and closes its own replace group under a distinct
                    // key, and only the system branch calls isSystemInDarkTheme inside its group.
                    composerImpl.startReplaceGroup(671578701);
                    dark = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-655920845);
                    composerImpl.endReplaceGroup();
                    dark = true;
                }
            } else {
                composerImpl.startReplaceGroup(-655974376);
                composerImpl.endReplaceGroup();
                dark = false;
            }
            int sdk;
            ColorScheme scheme;
            // Dynamic colour needs both the setting and SDK_INT 31 or higher; with the setting on
            // and SDK 30, the seed-based branch is taken instead.
            if (settings.isDynamicColor() && (sdk = Build.VERSION.SDK_INT) >= 31) {
                composerImpl.startReplaceGroup(-655733656);
                composerImpl.endReplaceGroup();
                // The black variant applies only when dark; a black theme in light mode gets the
                // plain dynamic light scheme.
                if (dark && settings.isBlackTheme()) {
                    ColorScheme darkScheme = DynamicTonalPaletteKt.dynamicDarkColorScheme(context);
                    // pure black variant of the dynamic dark scheme
                    scheme = DynamicColorSchemeKt.pureBlack(darkScheme);
                } else if (dark) {
                    scheme = DynamicTonalPaletteKt.dynamicDarkColorScheme(context);
                } else {
                    // the platform's dynamic light scheme
                    scheme = DynamicTonalPaletteKt.dynamicLightColorScheme(context);
                }
            } else {
                composerImpl.startReplaceGroup(-655466498);
                // Puts the seed in the upper 32 bits, where a packed Compose Color keeps an sRGB
                // ARGB value, so 0xFF6750A4 becomes 0xFF6750A400000000; the shift drops the
                // sign-extended high bits of the cast.
                long seedColor = (long) settings.getSeedColor() << 32;
                double contrast = settings.getContrast();
                // Unlike the dynamic path, the black-theme flag is passed here whether or not dark
                // is set. The palette style is looked up in PaletteStyle's entries by the stored index.
                scheme = DynamicColorSchemeKt.rememberDynamicColorScheme_UQznLDA(seedColor, dark,
                        settings.isBlackTheme(), null, null, null, null, null, null,
                        PaletteStyle.getEntries().get(settings.getPaletteStyle()), contrast, ColorSpec.SpecVersion.SPEC_2025, null, null,
                        composerImpl, 0, 48, 12792);
                composerImpl.endReplaceGroup();
            }
            MaterialThemeKt.MaterialTheme(scheme, null, null, content, composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read here can invalidate the group. Otherwise
        // the lambda reruns with the same settings and content, and changed | 1 sets bit 0 so that
        // dirty & 0x13 cannot equal 18.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                MaterialThemeContent(settings, content, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * An icon button (the reader bar's items, the weather prompt's X): imageVector tinted tint
     * (packed), described by contentDescription; a tap calls onClick. Defaults bits: 1 modifier,
     * 2 size, 8 tint (the theme's onBackground).
     */
    public static final void TextWithIcon(Modifier modifier, float size, ImageVector imageVector, long tint,
            String contentDescription, Function0 onClick, Composer composer, int changed, int defaults) {
        int tintFlag;
        Modifier resolvedModifier;
        onClick.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1380712917);
        // 0x36 always sets bits 1 and 4, so modifier and size are never compared and never block a
        // skip. Each of the other four inputs adds its lower bit when unchanged (128, 1024, 8192,
        // 65536) or the next bit up when changed; a defaulted tint always counts as unchanged.
        int dirty = changed | 0x36 | (composerImpl.changed(imageVector) ? 256 : 128);
        if ((defaults & 8) == 0 && composerImpl.changed(tint)) {
            tintFlag = 2048;
        } else {
            tintFlag = 1024;
        }
        dirty = dirty | tintFlag | (composerImpl.changed(contentDescription) ? 16384 : 8192)
                | (composerImpl.changedInstance(onClick) ? 131072 : 65536);
        // With all four compared inputs unchanged and changed = 0, dirty & 0x12493 is exactly
        // 0x12492, so false goes to shouldExecute.
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            composerImpl.startDefaults();
            // A restart arrives with bit 0 set, and while the defaults are still valid it keeps
            // the values it carries, which an earlier run already resolved.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                resolvedModifier = modifier;
            } else {
                // In this branch the modifier becomes Modifier.Companion and the size becomes 40,
                // whatever was passed. Tint is replaced only when defaults bit 8 is set.
                if ((defaults & 8) != 0) {
                    tint = SegmentColors.onBackground(MaterialTheme.INSTANCE.getColorScheme(composerImpl, 0));
                    dirty &= ~0x1c00;
                }
                resolvedModifier = Modifier.Companion;
                size = 40.0F;
            }
            composerImpl.endDefaults();
            // Copied to a local because tint is reassigned above and a lambda may capture only
            // effectively final variables.
            long iconTint = tint;
            Function2<Composer, Integer, Unit> icon = (iconComposer, iconChanged) -> {
                // rememberComposableLambda keeps one instance under its key and swaps in this
                // block, so a new tint or icon reaches the existing lambda.
                if (iconComposer.shouldExecute((iconChanged & 3) != 2, iconChanged & 1)) {
                    IconView.icon(imageVector, contentDescription, Modifier.Companion, iconTint, iconComposer, 0, 0);
                } else {
                    iconComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            };
            // dirty >> 15 & 0xe moves onClick's bits 16 to 18 into bits 1 to 3, the first
            // parameter's field, so an unchanged onClick (65536) arrives as 2.
            IconButtonKt.IconButton(onClick, ComposeModifiers.size(resolvedModifier, size), false, null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1144805175, true, icon, composerImpl, 54), composerImpl,
                    dirty >> 15 & 0xe | 0x180000, 60);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Final copies are needed because size, tint and the modifier may have been
            // reassigned; the rerun passes these resolved values back in.
            Modifier restartModifier = resolvedModifier;
            float restartSize = size;
            long restartTint = tint;
            scope.updateScope((restartComposer, ignored) -> {
                TextWithIcon(restartModifier, restartSize, imageVector, restartTint, contentDescription, onClick, restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A screen's Scaffold under a top bar with the title (18 sp by default) and the subtitle; the
     * title icon slot ends the bar (the Sources screen's menu). Defaults bits: 2 fontSize, 4
     * subtitle, 8 modifier, 0x10 navigationIcon, 0x20 actions, 0x40 enabled, 0x80 titleIcon,
     * 0x100 onClick.
     */
    public static final void SurfaceWithTitle(String title, long fontSize, String subtitle, Modifier modifier,
            Function2 navigationIcon, Function2 actions, boolean enabled, Function3 titleIcon, Function0 onClick, Function3 content,
            Composer composer, int changed, int defaults) {
        int dirty;
        String resolvedSubtitle;
        Function3 resolvedTitleIcon;
        Function0 resolvedOnClick;
        boolean resolvedEnabled;
        Modifier resolvedModifier;
        Function2 resolvedNavigationIcon;
        Function2 resolvedActions;
        title.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-771391508);
        // Each input is compared only when the caller's field for it is 0; otherwise the caller's
        // bits are used as given. Title adds 4 when changed and 2 when unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int fontSizeDefault = defaults & 2;
        if (fontSizeDefault != 0) {
            // A defaulted input gets both low bits of its field (0x30 here), so it always counts
            // as unchanged.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(fontSize) ? 32 : 16;
        }
        int subtitleDefault = defaults & 4;
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            resolvedSubtitle = subtitle;
        } else if ((changed & 0x180) == 0) {
            resolvedSubtitle = subtitle;
            dirty |= composerImpl.changed(subtitle) ? 256 : 128;
        } else {
            resolvedSubtitle = subtitle;
        }
        // 0x36c00 sets the two low bits of the modifier, navigationIcon and actions fields (bits
        // 10 to 18), so those three are never compared and never block a skip. 0x1b6c00 does the
        // same for enabled's field when enabled is defaulted.
        int dirtyAll = 0x36c00 | dirty;
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirtyAll = 0x1b6c00 | dirty;
        } else if ((0x180000 & changed) == 0) {
            dirtyAll |= composerImpl.changed(enabled) ? 1048576 : 524288;
        }
        int titleIconDefault = defaults & 0x80;
        if (titleIconDefault != 0) {
            dirtyAll |= 0xc00000;
            resolvedTitleIcon = titleIcon;
        } else if ((0xc00000 & changed) == 0) {
            resolvedTitleIcon = titleIcon;
            dirtyAll |= composerImpl.changedInstance(titleIcon) ? 8388608 : 4194304;
        } else {
            resolvedTitleIcon = titleIcon;
        }
        int onClickDefault = defaults & 0x100;
        if (onClickDefault != 0) {
            dirtyAll |= 0x6000000;
            resolvedOnClick = onClick;
        } else if ((0x6000000 & changed) == 0) {
            resolvedOnClick = onClick;
            dirtyAll |= composerImpl.changedInstance(onClick) ? 67108864 : 33554432;
        } else {
            resolvedOnClick = onClick;
        }
        if ((changed & 0x30000000) == 0) {
            dirtyAll |= composerImpl.changedInstance(content) ? 536870912 : 268435456;
        }
        // The skip needs the lower bit of all ten fields with bit 0 clear. For example, changed =
        // 0, no defaults and seven unchanged inputs give 2, 16, 128, 0x80000, 0x400000, 0x2000000
        // and 0x10000000, which with 0x36c00 make exactly 0x12492492.
        if (composerImpl.shouldExecute((dirtyAll & 0x12492493) != 306783378, dirtyAll & 1)) {
            if (fontSizeDefault != 0) {
                fontSize = TextUnitKt.getSp(18);
            }
            if (subtitleDefault != 0) {
                resolvedSubtitle = "";
            }
            // The navigation icon, actions and modifier always take the empty slots and
            // Modifier.Companion here, whatever the caller passed.
            resolvedEnabled = true;
            Function2 defaultNavigationIcon = LayoutFunctions.emptySlot;
            Function2 defaultActions = LayoutFunctions.emptySlot;
            if (enabledDefault == 0) {
                resolvedEnabled = enabled;
            }
            // A defaulted title icon or click handler reaches TitleBar as null.
            if (titleIconDefault != 0) {
                resolvedTitleIcon = null;
            }
            if (onClickDefault != 0) {
                resolvedOnClick = null;
            }
            MaterialTheme styleDefaults = MaterialTheme.INSTANCE;
            TextStyle textStyle = styleDefaults.getTypography(composerImpl, 0).getTitleLarge();
            Function2 titleContent = (Function2) ComposableLambdaKt.rememberComposableLambda(-114528088, true, new TitleBar(resolvedTitleIcon, textStyle, title, fontSize,
                    resolvedSubtitle, resolvedEnabled, resolvedOnClick), composerImpl, 54);
            Modifier defaultModifier = Modifier.Companion;
            // The flags shift fields into scaffold's slots: >> 9 & 0xe moves modifier's bits 10 to
            // 12 to bits 1 to 3, >> 6 & 0x380 moves navigationIcon to 7 to 9, and >> 3 & 0xe000
            // moves actions to 13 to 15. Content's bits 28 to 30 stay where they are.
            LayoutFunctionsKt.scaffold(defaultModifier, titleContent, defaultNavigationIcon, null, defaultActions, 1, 0L, 0L, null, content,
                    composerImpl,
                    dirtyAll >> 9 & 0xe | 0x30 | dirtyAll >> 6 & 0x380 | dirtyAll >> 3 & 0xe000 | dirtyAll & 0x70000000,
                    456);
            resolvedModifier = defaultModifier;
            resolvedNavigationIcon = defaultNavigationIcon;
            resolvedActions = defaultActions;
        } else {
            composerImpl.skipToGroupEnd();
            // On skip the caller's arguments are kept as passed, including any fontSize or
            // subtitle the defaults bits would replace; because defaults is passed back unchanged,
            // the next executed run resolves them again.
            resolvedNavigationIcon = navigationIcon;
            resolvedEnabled = enabled;
            resolvedModifier = modifier;
            resolvedActions = actions;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            long restartFontSize = fontSize;
            String restartSubtitle = resolvedSubtitle;
            Modifier restartModifier = resolvedModifier;
            Function2 restartNavigationIcon = resolvedNavigationIcon;
            Function2 restartActions = resolvedActions;
            boolean restartEnabled = resolvedEnabled;
            Function3 restartTitleIcon = resolvedTitleIcon;
            Function0 restartOnClick = resolvedOnClick;
            // There is no startDefaults group here, so each executed rerun applies the defaults
            // bits again instead of keeping the values carried in.
            scope.updateScope((restartComposer, ignored) -> {
                SurfaceWithTitle(title, restartFontSize, restartSubtitle, restartModifier, restartNavigationIcon,
                        restartActions, restartEnabled, restartTitleIcon, restartOnClick, content, restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    // The library helpers describeType, copyOf, extractFiveBits, insertPair, adjustTypefaceWeight,
    // removePair and removeElement moved, unchanged, to ThemeSchemeUtilsLibraryParts.java, which is kept out of the build.
}
