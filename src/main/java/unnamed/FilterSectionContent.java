/*
 * Composes the settings page's Filters section as one lazy-list item. invoke passes its four
 * captured values straight to SettingsScreenKt.FilterSection, or skips the group when Compose
 * allows it.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.eltato.feeder.ui.settings.SettingsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

/** The Filters item of the settings page: its section, drawn by SettingsScreenKt.FilterSection. */
public final class FilterSectionContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final List items;
    public final Function1 onPrefDialog;
    public final Function6 content;
    public final Context context;

    public FilterSectionContent(List items, Function1 onPrefDialog, Function6 content, Context context) {
        this.items = items;
        this.onPrefDialog = onPrefDialog;
        this.content = content;
        this.context = context;
    }

    @Override
    public final Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        // The mask 17 tests bits 1 and 16. For example, changed 16 gives false, so the body may be
        // skipped, while 0 or 17 gives true. The low bit goes to shouldExecute as its second
        // argument.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            SettingsScreenKt.FilterSection(items, onPrefDialog, content, context, composer, 0);
        } else {
            // Skipping keeps the section's earlier output instead of composing it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
