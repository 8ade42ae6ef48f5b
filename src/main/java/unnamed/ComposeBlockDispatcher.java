/*
 * Packs several small composable bodies into one Function2, picking the body by the variant byte
 * fixed at construction. Each case reads the first argument as a Composer and the second as an
 * Integer of change flags. It then either emits its UI, or tells the composer to skip the group
 * when nothing changed and no recomposition is forced. The bodies draw the launcher icon, the
 * application id, the app name, a bookmark icon or a share icon. Variants 18 to 20 emit nothing.
 * Any other variant throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.compose.foundation.ImageKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.eltato.feeder.BuildConfig;
import com.eltato.feeder.ui.compose.icon.Phosphor;
import com.eltato.feeder.ui.compose.icon.phosphor.ShareNetworkKt;
import com.eltato.neofeed.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One function class whose behavior is chosen by variant. Cases read the two arguments as different
 * types, so a caller must pair each variant with matching arguments or the casts throw
 * ClassCastException.
 */
public final class ComposeBlockDispatcher implements Function2 {
    /**
     * Selects the case in invoke; it is fixed for the life of the instance.
     */
    public final byte variant;

    public ComposeBlockDispatcher(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;

        // Every case returns Unit; only the default case throws.
        switch (variant) {
            case (byte) 15: {
                // The low two bits come from the caller: a value of 2 means "unchanged and not
                // forced." For example, flags 2 gives active false and flags&1 of 0, so the
                // composer may skip; flags 3 gives active true, so the body runs.
                int intValue = (Integer) flagsArg;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer) composerArg;
                // Run the body only when the composer agrees; otherwise the else branch skips the
                // group, keeping the slot table aligned.
                if (composer.shouldExecute(active, flags)) {
                    ProvidableCompositionLocal local = AndroidCompositionLocals_androidKt.getLocalContext();
                    Resources resources = ((Context) composer.consume(local)).getResources();
                    Resources.Theme theme = ((Context) composer.consume(local)).getTheme();
                    ThreadLocal typedValues = new ThreadLocal();
                    Drawable drawable = resources.getDrawable(R.mipmap.ic_launcher, theme);
                    // Null and non-null drawables use different replace-group keys, so the
                    // composition can tell the two shapes of content apart when the result changes
                    // between them.
                    if (drawable == null) {
                        composer.startReplaceGroup(1484205515);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1484205516);
                        // draw the launcher icon into a bitmap of its own size
                        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        // Null-check on the created bitmap; it throws before any drawing if the
                        // bitmap is null.
                        bitmap.getClass();
                        Canvas canvas = new Canvas(bitmap);
                        // Bounds equal the canvas size, which is the bitmap size, so the drawable
                        // fills the whole bitmap.
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        final ImageBitmap image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                        // Fixes the image to 72 on each side and clips it to the theme's medium
                        // shape.
                        Modifier clipped = ClipKt.clip(ComposeModifiers.size(modifier, 72.0f), MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getMedium());
                        Alignment center = Alignment.Companion.getCenter();
                        // The painter is rebuilt only when a different ImageBitmap instance
                        // arrives or nothing has been remembered yet. Otherwise the remembered
                        // painter is reused across recompositions.
                        boolean changed = composer.changedInstance(image);
                        Object painter = composer.rememberedValue();
                        if (changed || painter == Composer.Companion.getEmpty()) {
                            painter = CoroutineBuildersKt.painterOf(image);
                            composer.updateRememberedValue(painter);
                        }
                        // Passes no content description and fits the image inside the clipped box
                        // at full opacity.
                        ImageKt.Image((Painter) painter, null, clipped, center, ContentScale.Companion.getFit(), 1.0f, null, composer, 56, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case (byte) 16: {
                int intValue = (Integer) flagsArg;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(active, flags)) {
                    // Shows the build's application id in the theme's bodyMedium style, with no
                    // explicit color.
                    TextComposable.text(BuildConfig.APPLICATION_ID, 0L, null,
                            MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case (byte) 17: {
                int intValue = (Integer) flagsArg;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(active, flags)) {
                    // The app name is resolved through the composer so that it follows the current
                    // resources.
                    String text = StringResources_androidKt.stringResource(R.string.app_name, composer, 0);
                    TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineSmall();
                    // Draws the name bold in the theme's primary color with the headlineSmall
                    // style.
                    TextComposable.text(text, ThemeColors.primary(composer, 0), FontWeight.Companion.getBold(), style, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // These variants have no content; they only perform the skip bookkeeping.
            case (byte) 18:
            case (byte) 19:
            case (byte) 20: {
                int intValue = (Integer) flagsArg;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(active, flags)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case (byte) 23: {
                int intValue = (Integer) flagsArg;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(active, flags)) {
                    // Pads the icon by 8 on every side before drawing it in primary color.
                    Modifier padded = SizeModifiers.padding(modifier, 8.0f);
                    IconView.icon(UiUtils2.Companion.bookmarkIconVector(), StringResources_androidKt.stringResource(R.string.title_bookmarks, composer, 0), padded, ThemeColors.primary(composer, 0), composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case (byte) 21: {
                int intValue = (Integer) flagsArg;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(active, flags)) {
                    // Draws the share icon in a 28 by 28 box with a fixed content description.
                    IconView.icon(ShareNetworkKt.getShareNetwork(Phosphor.INSTANCE), "Share feed", ComposeModifiers.squareSize(modifier, 28.0f), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case (byte) 22: {
                int intValue = (Integer) flagsArg;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(active, flags)) {
                    // Draws the app name with no color, weight or style given.
                    TextComposable.text(StringResources_androidKt.stringResource(R.string.app_name, composer, 0), 0L, null, null,
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Reached for any variant other than 15 to 23, for example 14 or 24.
                throw new IllegalStateException("variant " + variant);
        }
    }

    /**
     * The int argument is ignored; the instance behaves the same as one built with the
     * single-argument constructor.
     */
    public ComposeBlockDispatcher(int unused, byte variant) {
        this.variant = variant;
    }
}
