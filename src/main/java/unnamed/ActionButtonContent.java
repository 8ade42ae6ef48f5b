/*
 * Supplies small composable bodies for account screens: labels and hints for server URL, username,
 * token, instance and excluded-folder fields, the title and message of an account-deletion
 * confirmation, a blocked-words hint, several bodies that draw nothing, and a three-dots icon
 * described by the settings title. The byte passed to the constructor fixes which body an instance
 * runs, and invoke dispatches on it each time it is called with a Composer and an Integer of
 * change flags. Every body follows one pattern: derive a changed signal from the flags, ask the
 * composer whether to execute, then either draw or skip to the group end. The icon is built lazily
 * by dotsThreeVertical and kept in a static field, so every instance reuses it.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eltato.neofeed.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Holds several composable bodies; kind selects which one runs.
public final class ActionButtonContent implements Function2<Object, Object, Object> {
    /**
     * Set once at construction. Values 0 to 28 select the numbered bodies; in the build: the
     * account form texts (5, 9, 10, 11, 21, 24 to 28), the delete-account dialog texts (7, 8, 12, 13,
     * 22, 23), the blocked-words hint (3), the empty bodies (15, 17 to 20) and the default body (the
     * DotsThreeVertical icon). The other kinds lie in ActionButtonContentLaterParts.java.
     */
    public final byte kind;

    /**
     * The kind never changes after construction, so one instance always renders the same body and
     * a different body needs a new instance.
     */
    public ActionButtonContent(byte kind) {
        this.kind = kind;
    }

    /**
     * Every branch returns the same Unit value, so the result never tells the caller which body
     * ran. flagsArg must be an Integer: null or another type throws when it is unboxed in the
     * chosen branch, before anything is drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The same Unit instance is returned from every branch, which satisfies Function2's Object
        // return type.
        Unit result = Unit.INSTANCE;
        // A non-Composer argument throws ClassCastException here, before the switch; a null
        // composer passes the cast and fails later, at the first call made on it.
        Composer composer = (Composer) composerArg;
        // The switch runs on the byte widened to int, and every case ends in a return, so control
        // never falls from one body into the next.
        switch (this.kind) {
            case 3: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                // render is false only when the two low bits read exactly 2: flags 2 or 6 give 2
                // and turn it off, while flags 0, 1 and 3 give 0, 1 and 3 and leave it on. It goes
                // to the composer as the changed-parameters signal.
                if ((flags & 3) == 2) {
                    render = false;
                }
                // composerImpl is only an alias of composer; each case repeats this same flag
                // check before its own drawing call.
                Composer composerImpl = composer;
                // Only bit 0 of the flags is passed on: flags 6 gives 0 and flags 3 gives 1. The
                // composer combines it with render to decide whether this body runs or is skipped.
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // stringResource looks the text up through the composer, so this label comes
                    // from the app's resources rather than from a fixed literal.
                    NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.blocked_words_hint, composerImpl, 0), composerImpl, 0);
                } else {
                    // When the composer declines to execute, skipToGroupEnd is the only call made,
                    // so nothing is drawn on this pass.
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            // Kinds 9 and 21 are separate, identical bodies showing the same server-URL label;
            // changing one does not change the other.
            case 9: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.nextcloud_server_url, composerImpl, 0), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 10: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // Unlike the resource-backed labels, this text is a fixed literal that does
                    // not follow the app's string resources, and the call passes 6 rather than 0
                    // as its last argument.
                    NextcloudWidgets.text("https://reader.miniflux.app/v1/", composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 11: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // Also a fixed literal label, passed with 6 as the last argument just like
                    // kind 10.
                    NextcloudWidgets.text("API Token", composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 5: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // A resource-backed hint for the instance field, drawn through the same text
                    // helper as the other form labels.
                    NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.mastodon_instance_hint, composerImpl, 0), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 7: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // Kinds 7, 12 and 22 have identical bodies, as do kinds 8, 13 and 23; a change
                    // to one copy does not reach the others. The style is the theme's titleLarge;
                    // kinds 8, 13 and 23 use bodyMedium instead.
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.delete_account_confirm, composerImpl, 0), 0L, null, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleLarge(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 8: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // The style is looked up from MaterialTheme's typography through the composer
                    // each time the body executes, so it follows whatever theme is provided above
                    // this body.
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.delete_account_confirm_message, composerImpl, 0), 0L, null, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 12: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.delete_account_confirm, composerImpl, 0), 0L, null, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleLarge(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 13: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.delete_account_confirm_message, composerImpl, 0), 0L, null, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 22: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.delete_account_confirm, composerImpl, 0), 0L, null, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getTitleLarge(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 23: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.delete_account_confirm_message, composerImpl, 0), 0L, null, MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 15: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                // Kinds 15, 17, 18, 19 and 20 draw nothing when the check passes; only the
                // skipping path calls skipToGroupEnd.
                if (!composerImpl.shouldExecute(render, (flags & 1))) {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 17: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (!composerImpl.shouldExecute(render, (flags & 1))) {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 18: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (!composerImpl.shouldExecute(render, (flags & 1))) {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 19: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (!composerImpl.shouldExecute(render, (flags & 1))) {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 20: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (!composerImpl.shouldExecute(render, (flags & 1))) {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 21: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.nextcloud_server_url, composerImpl, 0), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 24: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // Kind 24 shows the server-URL hint, a different string from the server-URL
                    // label used by kinds 9 and 21.
                    NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.nextcloud_server_url_hint, composerImpl, 0), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 25: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // Kinds 25 and 26 are the username and password-or-token labels of the same
                    // account form.
                    NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.nextcloud_username, composerImpl, 0), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 26: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.nextcloud_password_token, composerImpl, 0), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 27: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // Kinds 27 and 28 form the excluded-folders pair: 27 draws the label and 28
                    // its hint.
                    NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.excluded_folders, composerImpl, 0), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            case 28: {
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    NextcloudWidgets.text(StringResources_androidKt.stringResource(R.string.excluded_folders_hint, composerImpl, 0), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
            default: {
                // Kinds 0, 1, 2, 4, 6, 14 and 16, and every byte outside 3 to 28 including
                // negative values, land here, since the switch has no case for them.
                int flags = ((Integer) flagsArg).intValue();
                boolean render = true;
                if ((flags & 3) == 2) {
                    render = false;
                }
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(render, (flags & 1))) {
                    // The icon comes through the cached builder, so only the first default body to
                    // execute pays for building it.
                    ImageVector icon = dotsThreeVertical();
                    // The settings title string serves as the icon's content description; the
                    // remaining arguments are fixed constants.
                    IconView.icon(icon, StringResources_androidKt.stringResource(R.string.title_settings, composerImpl, 0), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return result;
            }
        }
    }

    /** The default body's three-dots icon (DotsThreeVertical), built from its path once. */
    public static ImageVector dotsThreeVertical() {
        // IconCache.dotsThreeVertical is a separate static cache from kind 2's icon, so the two
        // icons never overwrite each other.
        ImageVector icon = IconCache.dotsThreeVertical;
        // Build the icon once and cache it.
        if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("DotsThreeVertical", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224);
            SolidColor fill = new SolidColor(-72057594037927936L);
            // The first sub-path starts at 140,128, which is 12 units right of the column at x 128
            // used by the other two.
            PathBuilder path = PathBuilderKt.k(140.0f, 128.0f);
            path.f(12.0f, 12.0f, true, true, -12.0f, -12.0f);
            path.e(12.0f, 12.0f, false, true, 140.0f, 128.0f);
            path.g();
            // The second and third sub-paths start 56 units above and below y 128, at 72 and 184,
            // so the three starting points are evenly spaced along one vertical line.
            path.o(128.0f, 72.0f);
            path.f(12.0f, 12.0f, true, false, -12.0f, -12.0f);
            path.e(12.0f, 12.0f, false, false, 128.0f, 72.0f);
            path.g();
            path.o(128.0f, 184.0f);
            path.f(12.0f, 12.0f, true, false, 12.0f, 12.0f);
            path.e(12.0f, 12.0f, false, false, 128.0f, 184.0f);
            path.g();
            ImageVectorBuilder.a(builder, path.a, fill, 0.0f, 0, 4.0f, 14336);
            icon = builder.b();
            // Storing the icon in the static field means every later call, from any instance,
            // returns this same object without building it again.
            IconCache.dotsThreeVertical = icon;
        }
        // Never null here: the result is either the cached icon or the one just built and stored.
        return icon;
    }
}
