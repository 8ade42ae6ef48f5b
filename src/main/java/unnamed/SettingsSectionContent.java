/*
 * Draws one settings section inside a lazy list; it is passed as a three-argument function of the
 * item scope, the composer and change flags. The kind byte picks the title resource: 0 the overlay
 * category, 1 the service title, and any other value the "other" title, the only branch followed
 * by a height-8 spacer. Each branch passes the same items and the leading and trailing content to
 * PreferenceGroup, with null as the third argument, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eltato.feeder.ui.components.PreferenceBuilderKt;
import com.eltato.neofeed.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class SettingsSectionContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    /**
     * Set once in the constructor and switched on in every invoke, so an instance always draws the
     * same section.
     */
    public final byte kind;
    public final List items;
    public final Function1 leadingContent;
    public final Function6 trailingContent;

    public SettingsSectionContent(List items, Function1 leadingContent,
                                  Function6 trailingContent, byte kind) {
        this.kind = kind;
        this.items = items;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
    }

    @Override
	public final Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        Unit unit = Unit.INSTANCE;
        // flags & 17 keeps bits 0 and 4 and equals 16 only when bit 4 is set and bit 0 clear:
        // flags 16 gives false, while 17 or 0 give true. Bit 0 is also passed as the second
        // argument.
        int flags = changed;
        switch (this.kind) {
            case 0:
                // getClass() on the scope throws NullPointerException if it is null, before
                // anything is drawn; the scope is not used otherwise.
                scope.getClass();
                Composer composerImpl = composer;
                // The section is drawn only when shouldExecute returns true for these flag bits. Otherwise
                // skipToGroupEnd is called and nothing is drawn, in every kind.
                if (composerImpl.shouldExecute((flags & 17) != 16, flags & 1)) {
                    // The final int goes to PreferenceGroup as its flag argument; branch 0 and the
                    // default pass 0x6040, while branch 1 passes 0x6000.
                    PreferenceBuilderKt.PreferenceGroup(
                            StringResources_androidKt.stringResource(R.string.pref_cat_overlay, composerImpl, 0),
                            this.items, null, this.leadingContent, this.trailingContent, composerImpl, 
                            
                            0x6040
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            case 1:
                scope.getClass();
                Composer composerImpl2 = composer;
                if (composerImpl2.shouldExecute((flags & 17) != 16, flags & 1)) {
                    PreferenceBuilderKt.PreferenceGroup(StringResources_androidKt.stringResource(R.string.title_service, composerImpl2, 0),
                    this.items, null, this.leadingContent, this.trailingContent, composerImpl2, 
                    
                            0x6000
                    );
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            default:
                scope.getClass();
                Composer composerImpl3 = composer;
                if (composerImpl3.shouldExecute((flags & 17) != 16, flags & 1)) {
                    PreferenceBuilderKt.PreferenceGroup(
                            StringResources_androidKt.stringResource(R.string.title_other, composerImpl3, 0),
                            this.items, null, this.leadingContent, this.trailingContent, composerImpl3, 
                            
                            0x6040
                    );
                    // The spacer sits inside the executed block, so it is skipped together with
                    // the group.
                    SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 8), composerImpl3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
