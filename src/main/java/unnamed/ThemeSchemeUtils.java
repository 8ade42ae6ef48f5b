package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.eltato.feeder.data.content.FeedPreferences;
import com.materialkolor.PaletteStyle;
import com.materialkolor.dynamiccolor.ColorSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the colour scheme for the current theme mode and hands it with the content to MaterialTheme. The
 * dirty flags decide whether the body runs at all.
 */
public abstract class ThemeSchemeUtils {
    public static final void MaterialThemeContent(ThemeSettings settings, Function2 content, Composer composer, int changed) {
        // Throws NullPointerException here when settings is null, before any composer call.
        settings.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1943433096);
        // Example: with changed = 0x10 and changed(settings) false, dirty is 0x12, so the test below
        // sees 0x12 & 0x13 == 18 and passes false.
        int dirty = (composerImpl.changed(settings) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The mode is read from preferences on every call, so a change takes effect the next
            // time this runs.
            int themeMode = ((FeedPreferences) PrefsHolder.prefs.getValue()).themeMode.get().getMode();
            // 1 forces light, 2 forces dark, anything else follows the system
            boolean dark;
            if (themeMode != 1) {
                if (themeMode != 2) {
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
            // sdk is assigned only when isDynamicColor() is true, and that is the only branch that
            // reads it. Without the flag, or below API 31, the seed-based scheme is used.
            if (settings.isDynamicColor() && (sdk = Build.VERSION.SDK_INT) >= 31) {
                composerImpl.startReplaceGroup(-655733656);
                composerImpl.endReplaceGroup();
                // On the dynamic path the black-theme setting has an effect only in dark mode. In
                // light mode it is ignored here.
                if (dark && settings.isBlackTheme()) {
                    // Every field of the dynamic dark scheme is copied. Only the 14th and 36th
                    // arguments are replaced, both with the same fixed value.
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
        // A null scope means nothing is stored. Otherwise settings, content and the original
        // changed flags are kept on it.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                MaterialThemeContent(settings, content, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // TextWithIcon and SurfaceWithTitle (app widgets of the J3, J10 and J13 screens) wait in
    // ThemeSchemeUtilsLaterParts.java until their jobs come in; the library helpers describeType,
    // copyOf, extractFiveBits, insertPair, adjustTypefaceWeight, removePair and removeElement moved,
    // unchanged, to ThemeSchemeUtilsLibraryParts.java, which is kept out of the build.
}
