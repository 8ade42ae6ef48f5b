/*
 * Composes one of three label elements, chosen by kind: an image loaded from an address, a text
 * label, or a delegated labelled layout. The three-argument constructor always selects kind 2. The
 * other constructor takes its kind from the caller, and any value other than 0 or 1 falls to the
 * delegated layout. The resource id supplies the image's description in kind 0 and the fallback
 * label text in kind 1.
 */
package unnamed;

import android.content.Context;

public final class LabelText implements ComposableFunction {
    public final byte kind;
    public final int labelResId;
    public final String text;

    public LabelText(int i, int i2, String str) {
        kind = 2;
        labelResId = i;
        text = str;
    }

    public LabelText(String str, int i, byte b) {
        kind = b;
        text = str;
        labelResId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        String str = text;
        int i = labelResId;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Composer2 r = (Composer2) composer;
                // The second argument is false only when (flags & 3) equals 2. For example, flags
                // 2 give false and flags 3 give true; when skipping is allowed, the earlier output
                // is kept.
                if (r.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ImageRequestBuilder requestBuilder = new ImageRequestBuilder((Context) r.consume(LocalProviders.localContext));
                    // The text is used as the image address.
                    requestBuilder.data = str;
                    requestBuilder.withOption(100);
                    ImageRequest request = requestBuilder.build();
                    r.startReplaceableGroup(236159766);
                    ImageLoader imageLoader = (ImageLoader) r.consume(ImageLoaders.localLoader);
                    // When no loader is provided through the composition, a default one is built
                    // from the context.
                    if (imageLoader == null) {
                        imageLoader = EmptyContext.defaultImageLoader((Context) r.consume(LocalProviders.localContext));
                    }
                    ImagePainter painter = ComposableLambda.rememberPainter(request, imageLoader, ImagePainter.defaultTransform, ContentScales.fit, r);
                    // Closes the replaceable group opened before the loader lookup, so the
                    // painter's slots stay together.
                    r.endGroup(false);

                    // The image sits in a circle of size 30, its background is the theme's primary
                    // colour at 12% alpha, and the resource string is its description.
                    CursorUtils.painterImage(painter, StringResources.stringResource(i, r), SizeModifiers.background(ComposeModifiers.size(ColorUtils.clip(Alignment.INSTANCE, CircleShapes.circle), 30.0f), Colors.withAlpha(((ThemeValue) r.consume(ThemeLocals.localTheme)).colors.primary, 0.12f), SizeModifiers.defaultShape), null, null, 0.0f, null, r, 0, 120);
                } else {
                    r.skipToGroupEnd();
                }
                return unit;

            case 1:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                Composer2 r3 = (Composer2) composer3;
                if (r3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Falls back to the resource when no text is given
                    String labelText = str;
                    // The resource is used only when no text was given and the id is not -1. If
                    // both are missing, labelText stays null and nothing is drawn.
                    if (labelText == null) {
                        if (i != -1) {
                            r3.startReplaceGroup(1582312946);
                            labelText = StringResources.stringResource(i, r3);
                            r3.endGroup(false);
                        } else {
                            r3.startReplaceGroup(1807094055);
                            r3.endGroup(false);
                            labelText = null;
                        }
                    }

                    if (labelText != null) {
                        r3.startReplaceGroup(1807167402);
                        // Drawn in the theme's secondary text colour with its body style.
                        TextComposable.text(labelText, Alignment.INSTANCE, ((ThemeValue) r3.consume(ThemeLocals.localTheme)).colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValue) r3.consume(ThemeLocals.localTheme)).typography.bodyStyle, r3, 0, 0, 131064);
                        r3.endGroup(false);
                    } else {
                        r3.startReplaceGroup(1807521484);
                        r3.endGroup(false);
                    }
                } else {
                    r3.skipToGroupEnd();
                }
                return unit;

            default:
                Composer composer2 = (Composer) obj;
                // Kind 2, and any unlisted kind, delegates to LabelLayout with the id and the
                // text, passing updateChangedFlags(1) as the changed flags.
                LabelLayout.label(i, str, composer2, ViewKey.updateChangedFlags(1));
                return unit;
        }
    }
}
