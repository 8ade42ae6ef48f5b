/*
 * Holds the seven values the settings list's weather item needs. Each time Compose runs the item,
 * it either draws the section through SettingsScreenKt.WeatherSection or skips it; the
 * LazyItemScope argument is not used.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.eltato.feeder.data.content.FeedPreferences;
import com.eltato.feeder.ui.settings.SettingsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

/** The Weather item of the settings page: its section, drawn by SettingsScreenKt.WeatherSection. */
public final class WeatherSectionContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final List items;
    public final Function1 onPrefDialog;
    public final Function6 content;
    public final FeedPreferences prefs;
    public final MutableState<Boolean> asking;
    public final MutableState<Boolean> denied;
    public final ManagedActivityResultLauncher launcher;

    public WeatherSectionContent(List items, Function1 onPrefDialog, Function6 content, FeedPreferences prefs,
                                 MutableState<Boolean> asking, MutableState<Boolean> denied,
                                 ManagedActivityResultLauncher launcher) {
        this.items = items;
        this.onPrefDialog = onPrefDialog;
        this.content = content;
        this.prefs = prefs;
        this.asking = asking;
        this.denied = denied;
        this.launcher = launcher;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        // Worked cases: changed 16 gives 16 & 17 = 16, so false goes in and the composer may skip.
        // Changed 0 or 17 gives true, and the section runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The section is handed 0 as its own changed flags.
            SettingsScreenKt.WeatherSection(items, onPrefDialog, content, prefs, asking, denied, launcher, composer, 0);
        } else {
            // Keeps what this group emitted last time instead of running the section again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
