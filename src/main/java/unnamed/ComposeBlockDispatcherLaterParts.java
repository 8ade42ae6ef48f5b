// App bodies of ComposeBlockDispatcher (a merged class) that nothing in the first commit creates
// (it creates only variant 21, in UiHelpers), kept out of the build with their lines unchanged:
// 0-2 and 12 (restart lambdas of PreviewScreens / ProgressLambda, screens not in the
// tree), 24 Reload, 25 toolbar icon, 26 Restart, 27 Power icon, 28 menu icon
// (a Compose overlay menu), default: the Share text (the reader's menu draws its own).
package unnamed;

import com.eltato.neofeed.R;

// Skeleton holding the moved cases.
final class ComposeBlockDispatcherLaterParts {
    /**
     * Set once by the constructor and read by invoke to pick the body to run; every byte value is
     * accepted, and any without its own case falls to the default.
     */
    final byte variant;

    ComposeBlockDispatcherLaterParts(byte variant) {
        this.variant = variant;
    }

    /**
     * Every path returns Unit. For variants 0 to 2 and 12, obj must be a Composer and obj2 an
     * Integer; for the others, obj must be a Composer2 and obj2 the Integer whose bits drive
     * shouldCompose. A wrong type throws ClassCastException.
     */
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        Alignment modifier = Alignment.INSTANCE;
        Unit unit = Unit.INSTANCE;

        // Variants 0 to 2 and 12 call one composable each with a fixed flag, while 24 to 28 and
        // the default share one guard on the caller's flags before drawing a text or an icon.
        switch (variant) {
            case (byte) 0: {
                // obj2 is cast and null-checked but its value is never read, so a null obj2 throws
                // NullPointerException here and in variants 1, 2 and 12.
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
            case (byte) 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ProgressLambda.indicator(ViewKey.updateFlags(1), composer);
                return unit;
            }
            case (byte) 24: {
                int intValue = (Integer) obj2;
                // active is false only when the low two bits of the flags are exactly 2. For
                // example, 6 (binary 110) gives 2 and so false, while 7 gives 3 and 0 gives 0,
                // both true.
                boolean active = (intValue & 3) != 2;
                // Only bit 0 of the flags is forwarded, together with active, to shouldCompose.
                int flags = intValue & 1;
                Composer2 composer = (Composer2) obj;
                // When shouldCompose returns false the text is not emitted and skipGroup is called
                // instead; Unit is returned either way.
                if (composer.shouldCompose(flags, active)) {
                    // The reload label is resolved through the composer, and this call differs
                    // from those in variant 26 and the default only in the string resource.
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
                    // The icon comes from ThemeKt.toolbarIcon; the trailing 48 and 12 match those
                    // passed in variants 27 and 28.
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
                        // This one SolidFill is used for both subpaths built below.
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
                        // Both closed subpaths go in through a single addPath call, so they are
                        // drawn with the same fill as one shape.
                        VectorBuilder.addPath(builder, path.nodes, fill, 0.0f, 0, 4.0f, 14336);
                        power = builder.build();
                        // IconCache.power is static, so once it is set every later composition,
                        // from any instance, takes the cached branch and skips the path building.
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
                    // Same flag handling as variant 25, with the icon taken from
                    // ToolbarIcons.menuIcon.
                    IconView.icon(ToolbarIcons.menuIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            // Every variant not listed above, including 29 and up and negative bytes, renders the
            // share text.
            default: {
                // As in variants 24 to 28, obj2 must be an Integer and obj a Composer2, so an
                // unlisted variant called with the argument types of variants 0 to 2 throws
                // ClassCastException here.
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
}
