package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.eltato.neofeed.R;

/**
 * One function class whose behavior is chosen by variant. Cases read obj and obj2 as different
 * types, so a caller must pair each variant with matching arguments or the casts throw
 * ClassCastException.
 */
public final class ComposeBlockDispatcher implements ComposableFunction {
    public final byte variant;

    public ComposeBlockDispatcher(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        Alignment modifier = Alignment.INSTANCE;
        // value is the view layout direction for case 3 and stays 0 everywhere else, which case 11
        // relies on.
        int value = 0;
        Unit unit = Unit.INSTANCE;

        switch (variant) {
            case (byte) 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // A fixed flag of 1 is passed instead of the caller's flags.
                PreviewScreens.content(ViewKey.updateFlags(1), composer);
                return unit;
            }
            case (byte) 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PreviewScreens.preview(ViewKey.updateFlags(1), composer);
                return unit;
            }
            case (byte) 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PreviewScreens.placeholder(ViewKey.updateFlags(1), composer);
                return unit;
            }
            // LayoutDirection ordinal 0 becomes View direction 0 (left to right) and ordinal 1
            // becomes 1 (right to left). Any other ordinal calls FontLog.fail and returns null
            // instead of Unit.
            case (byte) 3: {
                ThemeTokens node = (ThemeTokens) obj;
                LayoutDirection direction = (LayoutDirection) obj2;
                View view = ViewLookup.viewOf(node);
                int ordinal = direction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        FontLog.fail();
                        return null;
                    }
                    value = 1;
                }
                view.setLayoutDirection(value);
                return unit;
            }
            // Cases 4 to 9 each set one property on the view looked up from node, passing obj2 as
            // is.
            case (byte) 4: {
                ThemeTokens node = (ThemeTokens) obj;
                BodyParser block = (BodyParser) obj2;
                ViewLookup.viewOf(node).setUpdateBlock(block);
                return unit;
            }
            case (byte) 5: {
                ThemeTokens node = (ThemeTokens) obj;
                BodyParser block = (BodyParser) obj2;
                ViewLookup.viewOf(node).setReleaseBlock(block);
                return unit;
            }
            case (byte) 6: {
                ThemeTokens node = (ThemeTokens) obj;
                ChainableModifier chain = (ChainableModifier) obj2;
                ViewLookup.viewOf(node).setModifier(chain);
                return unit;
            }
            case (byte) 7: {
                ThemeTokens node = (ThemeTokens) obj;
                DensitySpec density = (DensitySpec) obj2;
                ViewLookup.viewOf(node).setDensity(density);
                return unit;
            }
            case (byte) 8: {
                ThemeTokens node = (ThemeTokens) obj;
                LifecycleSource owner = (LifecycleSource) obj2;
                ViewLookup.viewOf(node).setLifecycleOwner(owner);
                return unit;
            }
            case (byte) 9: {
                ThemeTokens node = (ThemeTokens) obj;
                StateRegistryOwner owner = (StateRegistryOwner) obj2;
                ViewLookup.viewOf(node).setSavedStateRegistryOwner(owner);
                return unit;
            }
            // Both segments are ignored; the result is always SharedValues.DEFAULT.
            case (byte) 10: {
                Segment first = (Segment) obj;
                Segment second = (Segment) obj2;
                return SharedValues.DEFAULT;
            }
            case (byte) 11: {
                TransitionPhase from = (TransitionPhase) obj;
                TransitionPhase to = (TransitionPhase) obj2;
                // True only when both phases are PostExit. value is still 0 here, so every other
                // pair gives false.
                return from == to && to == TransitionPhase.PostExit ? true : value != 0;
            }
            case (byte) 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ProgressLambda.indicator(ViewKey.updateFlags(1), composer);
                return unit;
            }
            case (byte) 13: {
                String text = (String) obj;
                Printable printable = (Printable) obj2;
                text.getClass();
                printable.getClass();
                // Folds items into a comma list with no leading separator. For example, "" with A
                // gives "A", and "A" with B gives "A, B".
                return text.length() == 0 ? printable.toString() : new StringBuilder(text).append(", ").append(printable).toString();
            }
            case (byte) 14: {
                StringBuilder builder = (StringBuilder) obj;
                Element element = (Element) obj2;
                // The separator needs a length above 1, so a builder holding only one opening
                // character gets none. For example, "[" then a gives "[a", and then b gives "[a,
                // b".
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                return builder.append(element);
            }
            case (byte) 15: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    LocalValue local = AndroidLocals.context;
                    Resources resources = ((Context) composer.read(local)).getResources();
                    Resources.Theme theme = ((Context) composer.read(local)).getTheme();
                    ThreadLocal typedValues = ResourceHelper.values;
                    Drawable drawable = resources.getDrawable(R.mipmap.ic_launcher, theme);
                    if (drawable == null) {
                        // The two branches use distinct group keys, so Compose never reuses one
                        // branch's slots for the other.
                        composer.startGroup(1484205515);
                        composer.endGroup(false);
                    } else {
                        // The drawable must report a positive intrinsic width and height.
                        // Bitmap.createBitmap throws for sizes of zero or less, and
                        // getIntrinsicWidth returns -1 when there is none.
                        composer.startGroup(1484205516);
                        // draw the launcher icon into a bitmap of its own size
                        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        bitmap.getClass();
                        Canvas canvas = new Canvas(bitmap);
                        // Bounds match the bitmap so the drawable fills it exactly.
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        final BitmapImage image = new BitmapImage(bitmap);
                        ChainableModifier clipped = ColorUtils.clip(ComposeModifiers.size(modifier, 72.0f), ((ThemeValue) composer.read(ThemeLocals.theme)).shapes.medium);
                        Placement center = IconDefaults.center;
                        // The painter is rebuilt only when the image instance changes or no value
                        // is remembered yet.
                        boolean changed = composer.changedInstance(image);
                        Object painter = composer.rememberedValue();
                        if (changed || painter == Slots.EMPTY) {
                            painter = CoroutineBuildersKt.painterOf(image);
                            composer.remember(painter);
                        }
                        CursorUtils.image((ImagePainter) painter, null, clipped, center, ScaleModes.fit, 1.0f, null, composer, 56, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 16: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    TextComposable.text("com.example.neofeed", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((ThemeValue) composer.read(ThemeLocals.theme)).typography.body, composer, 6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 17: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    String text = Strings.resource(R.string.app_name, composer);
                    LocalTheme local = ThemeLocals.theme;
                    TextStyling style = ((ThemeValue) composer.read(local)).typography.headline;
                    TextComposable.text(text, null, ((ThemeValue) composer.read(local)).colors.primary, 0L, null, FontWeights.emphasis, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                            130938);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            // Cases 18 to 20 compose nothing; they only skip the group when composition is not
            // needed.
            case (byte) 18:
            case (byte) 19:
            case (byte) 20: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (!composer.shouldCompose(flags, active)) {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 21: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    IconView.icon(ShareIcons.share(), "Share feed", ComposeModifiers.squareSize(modifier, 28.0f), 0L, composer, 432, 8);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 22: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    TextComposable.text(Strings.resource(R.string.app_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 23: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    ChainableModifier padded = SizeModifiers.padding(modifier, 8.0f);
                    IconView.icon(BookmarkIcons.bookmarks(), Strings.resource(R.string.title_bookmarks, composer), padded, ((ThemeValue) composer.read(ThemeLocals.theme)).colors.primary, composer, 384, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 24: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    TextComposable.text(Strings.resource(R.string.action_reload, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 25: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    IconView.icon(ThemeKt.toolbarIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 26: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    TextComposable.text(Strings.resource(R.string.action_restart, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 27: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    // the vector icon is built once and cached
                    VectorIcon power = IconCache.power;
                    if (power == null) {
                        // A 256 by 256 viewport is drawn at 24 by 24, so path coordinates scale by
                        // 24/256. For example, x 120 lands at 11.25.
                        VectorBuilder builder = new VectorBuilder("Power", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224);
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        PathBuilder path = new PathBuilder((byte) 3);
                        path.moveTo(120.0f, 124.0f);
                        path.lineTo(120.0f, 48.0f);
                        path.arcTo(8.0f, 8.0f, false, true, 16.0f, 0.0f);
                        path.verticalTo(76.0f);
                        path.arcTo(8.0f, 8.0f, false, true, -16.0f, 0.0f);
                        path.close();
                        path.moveTo(180.4f, 47.5f);
                        path.arcTo(8.1f, 8.1f, false, false, -11.1f, 2.4f);
                        path.arcTo(7.9f, 7.9f, false, false, 2.3f, 11.0f);
                        path.arcTo(80.0f, 80.0f, true, true, -87.2f, 0.0f);
                        path.arcTo(7.9f, 7.9f, false, false, 2.3f, -11.0f);
                        path.arcTo(8.1f, 8.1f, false, false, -11.1f, -2.4f);
                        path.arcTo(96.0f, 96.0f, true, false, 104.8f, 0.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill, 0.0f, 0, 4.0f, 14336);
                        power = builder.build();
                        IconCache.power = power;
                    }
                    IconView.icon(power, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case (byte) 28: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    IconView.icon(ToolbarIcons.menuIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            // Every variant not listed above, including 29 and up and negative bytes, renders the
            // share text.
            default: {
                int intValue = (Integer) obj2;
                boolean active = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                if (composer.shouldCompose(flags, active)) {
                    TextComposable.text(Strings.resource(R.string.share, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }

    /**
     * The int argument is ignored; only variant selects the case.
     */
    public ComposeBlockDispatcher(int unused, byte variant) {
        this.variant = variant;
    }
}
