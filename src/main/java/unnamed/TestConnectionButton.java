/*
 * Draws the content of a connection-test button inside a row: while showProgress is true, a
 * progress indicator sized 16, an 8-wide spacer and a testing-connection label; otherwise only a
 * test-connection label. The kind and the flag are fixed at construction, and invoke reads them
 * each time it is given the row scope, a Composer and an Integer of change flags. Each drawing
 * path is wrapped in its own replace group, and the flags can make the composer skip the whole
 * body.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eltato.neofeed.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Both kind values run identical bodies that differ only in the group keys passed to startReplaceGroup. Every kind
 * other than 0 takes the default body.
 */
public final class TestConnectionButton implements Function3<Object, Object, Object, Object> {

    public final byte kind;
    /**
     * Chooses between the progress layout and the plain label; it is final, so a change in
     * progress state needs a new instance.
     */
    public final boolean showProgress;

    public TestConnectionButton(byte kind, boolean showProgress) {
        this.kind = kind;
        this.showProgress = showProgress;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Unit result = Unit.INSTANCE;
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxed before the switch, so a null or non-Integer flags argument throws before kind is
        // even checked.
        int flags = ((Integer) flagsArg).intValue();
        boolean showProgress = this.showProgress;
        Modifier modifier = Modifier.Companion;
        switch (this.kind) {
            case 0: {
                // Dereferencing scope makes a null RowScope throw NullPointerException before
                // anything is drawn; the scope is otherwise unused.
                scope.getClass();
                boolean render = true;
                // render is false only when bit 4 is set and bit 0 is clear: flags 16 gives 16 and
                // turns it off, while 17 gives 17 and 0 gives 0, both leaving it true.
                if ((flags & 17) == 16) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    if (showProgress) {
                        // Each branch opens a replace group with its own key and closes it.
                        // No two branches share a constant.
                        composerImpl.startReplaceGroup(-1910088025);
                        // The indicator takes 16 and the spacer 8 along the row, so the label
                        // starts 24 units after the row's first child begins.
                        NextcloudWidgets.progress(NextcloudWidgets.size(modifier, 16.0f), 2.0f, composerImpl, 0);
                        SpacerKt.Spacer(NextcloudWidgets.width(modifier, 8.0f), composerImpl, 0);
                        NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.nextcloud_testing_connection, composerImpl, 0), composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1909650305);
                        NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.nextcloud_test_connection, composerImpl, 0), composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            default: {
                scope.getClass();
                boolean render = true;
                if ((flags & 17) == 16) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    if (showProgress) {
                        composerImpl.startReplaceGroup(1635791759);
                        NextcloudWidgets.progress(NextcloudWidgets.size(modifier, 16.0f), 2.0f, composerImpl, 0);
                        SpacerKt.Spacer(NextcloudWidgets.width(modifier, 8.0f), composerImpl, 0);
                        NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.nextcloud_testing_connection, composerImpl, 0), composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1636202323);
                        NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.nextcloud_test_connection, composerImpl, 0), composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
        }
    }

}
