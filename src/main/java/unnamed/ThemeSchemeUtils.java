package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;

import com.materialkolor.DynamicColorSchemeKt;
import com.eltato.neofeed.R;

/**
 * Builds the colour scheme for the current theme mode and hands it with the content to bi3.c. The
 * dirty flags decide whether the body runs at all.
 */
public abstract class ThemeSchemeUtils {
    public static final void MaterialThemeContent(ThemeSettings settings, sl0 content, rn0 composer, int changed) {
        // Throws NullPointerException here when settings is null, before any composer call.
        settings.getClass();
        x12 composerImpl = (x12) composer;
        composerImpl.e0(-1943433096);
        // Example: with changed = 0x10 and g(settings) false, dirty is 0x12, so the test below
        // sees 0x12 & 0x13 == 18 and passes false.
        int dirty = (composerImpl.g(settings) ? 4 : 2) | changed;
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.k(ae.b);
            // The mode is read from preferences on every call, so a change takes effect the next
            // time this runs.
            int themeMode = ((FeedPreferences) PrefsHolder.prefs.getValue()).themeMode.get().getMode();
            // 1 forces light, 2 forces dark, anything else follows the system
            boolean dark;
            if (themeMode != 1) {
                if (themeMode != 2) {
                    composerImpl.c0(671578701);
                    dark = w6.w(composerImpl);
                    composerImpl.r(false);
                } else {
                    composerImpl.c0(-655920845);
                    composerImpl.r(false);
                    dark = true;
                }
            } else {
                composerImpl.c0(-655974376);
                composerImpl.r(false);
                dark = false;
            }
            int sdk;
            si0 scheme;
            // sdk is assigned only when isDynamicColor() is true, and that is the only branch that
            // reads it. Without the flag, or below API 31, the seed-based scheme is used.
            if (settings.isDynamicColor() && (sdk = Build.VERSION.SDK_INT) >= 31) {
                composerImpl.c0(-655733656);
                composerImpl.r(false);
                // On the dynamic path the black-theme setting has an effect only in dark mode. In
                // light mode it is ignored here.
                if (dark && settings.isBlackTheme()) {
                    // Every field of the dynamic dark scheme is copied. Only the 14th and 36th
                    // arguments are replaced, both with the same fixed value.
                    si0 darkScheme = iv6.v(context);
                    // pure black variant of the dynamic dark scheme
                    scheme = new si0(darkScheme.a, darkScheme.b, darkScheme.c, darkScheme.d, darkScheme.e,
                            darkScheme.f, darkScheme.g, darkScheme.h, darkScheme.i, darkScheme.j, darkScheme.k,
                            darkScheme.l, darkScheme.m, -72057594037927936L, darkScheme.o, darkScheme.p,
                            darkScheme.q, darkScheme.r, darkScheme.s, darkScheme.t, darkScheme.u, darkScheme.v,
                            darkScheme.w, darkScheme.x, darkScheme.y, darkScheme.z, darkScheme.A, darkScheme.B,
                            darkScheme.C, darkScheme.D, darkScheme.E, darkScheme.F, darkScheme.G, darkScheme.H,
                            darkScheme.I, -72057594037927936L, darkScheme.K, darkScheme.L, darkScheme.M,
                            darkScheme.N, darkScheme.O, darkScheme.P, darkScheme.Q, darkScheme.R, darkScheme.S,
                            darkScheme.T, darkScheme.U, darkScheme.V);
                } else if (dark) {
                    scheme = iv6.v(context);
                } else if (sdk >= 34) {
                    Resources.Theme theme = context.getTheme();
                    // If the context has no theme, a fresh theme from its resources is used, so
                    // the styled attributes can still be read.
                    TypedArray array = (theme == null ? context.getResources().newTheme() : theme)
                            .obtainStyledAttributes(R.style.mc3_light_scheme, nt4.b);
                    // The cast must come before the shift. Java masks int shift distances to five
                    // bits, so an int shifted by 32 comes back unchanged. Example: 0xFF112233
                    // becomes 0xFF11223300000000. A missing attribute yields 0, which stays 0.
                    try {
                        // colours are packed with the ARGB value in the upper 32 bits
                        scheme = wi0.f((long) array.getColor(21, 0) << 32,
                                (long) array.getColor(5, 0) << 32,
                                (long) array.getColor(22, 0) << 32,
                                (long) array.getColor(6, 0) << 32,
                                (long) array.getColor(2, 0) << 32,
                                (long) array.getColor(25, 0) << 32,
                                (long) array.getColor(9, 0) << 32,
                                (long) array.getColor(26, 0) << 32,
                                (long) array.getColor(10, 0) << 32,
                                (long) array.getColor(39, 0) << 32,
                                (long) array.getColor(15, 0) << 32,
                                (long) array.getColor(40, 0) << 32,
                                (long) array.getColor(16, 0) << 32,
                                (long) array.getColor(0, 0) << 32,
                                (long) array.getColor(4, 0) << 32,
                                (long) array.getColor(29, 0) << 32,
                                (long) array.getColor(13, 0) << 32,
                                (long) array.getColor(38, 0) << 32,
                                (long) array.getColor(14, 0) << 32,
                                (long) array.getColor(37, 0) << 32,
                                (long) array.getColor(3, 0) << 32,
                                (long) array.getColor(1, 0) << 32,
                                0L,
                                (long) array.getColor(19, 0) << 32,
                                (long) array.getColor(20, 0) << 32,
                                0L,
                                (long) array.getColor(30, 0) << 32,
                                (long) array.getColor(31, 0) << 32,
                                (long) array.getColor(32, 0) << 32,
                                (long) array.getColor(33, 0) << 32,
                                (long) array.getColor(34, 0) << 32,
                                (long) array.getColor(35, 0) << 32,
                                (long) array.getColor(36, 0) << 32,
                                (long) array.getColor(23, 0) << 32,
                                (long) array.getColor(24, 0) << 32,
                                (long) array.getColor(7, 0) << 32,
                                (long) array.getColor(8, 0) << 32,
                                (long) array.getColor(27, 0) << 32,
                                (long) array.getColor(28, 0) << 32,
                                (long) array.getColor(11, 0) << 32,
                                (long) array.getColor(12, 0) << 32,
                                (long) array.getColor(41, 0) << 32,
                                (long) array.getColor(42, 0) << 32,
                                (long) array.getColor(17, 0) << 32,
                                (long) array.getColor(18, 0) << 32,
                                331350016, 0);
                    } finally {
                        // Recycling in finally returns the TypedArray even when wi0.f throws.
                        array.recycle();
                    }
                } else {
                    // From API 31 to 33 the light scheme is assembled from palette fields. Some
                    // fields, such as b, r and y, fill more than one slot.
                    s86 palette = iv6.w(context);
                    scheme = wi0.f(palette.y, palette.v, palette.w, palette.B, palette.x, palette.F, palette.C,
                            palette.D, palette.I, palette.M, palette.J, palette.K, palette.P, palette.b, palette.r,
                            palette.b, palette.r, palette.g, palette.l, palette.y, palette.o, palette.d, 0L,
                            palette.k, palette.i, palette.u, palette.b, palette.e, palette.f, palette.g, palette.c,
                            palette.a, palette.h, palette.w, palette.x, palette.B, palette.z, palette.D, palette.E,
                            palette.I, palette.G, palette.K, palette.L, palette.P, palette.N, 62914560, 0);
                }
            } else {
                composerImpl.c0(-655466498);
                long seedColor = settings.getSeedColor() << 32;
                double contrast = settings.getContrast();
                // Unlike the dynamic path, the black-theme flag is passed here whether or not dark
                // is set. The palette style is looked up in ob4.r by the stored index.
                scheme = DynamicColorSchemeKt.rememberDynamicColorScheme_UQznLDA(seedColor, dark,
                        settings.isBlackTheme(), null, null, null, null, null, null,
                        (ob4) ob4.r.get(settings.getPaletteStyle()), contrast, cj0.SPEC_2025, null, null,
                        composerImpl, 0, 48, 12792);
                composerImpl.r(false);
            }
            bi3.c(scheme, null, eg6.a, content, composerImpl, 3072, 2);
        } else {
            composerImpl.W();
        }
        // A null scope means nothing is stored. Otherwise settings, content and the original
        // changed flags are kept on it.
        xv4 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new kw3((byte) 18, changed, settings, content);
        }
    }

    public static final void TextWithIcon(jn3 modifier, float size, ha2 imageVector, long tint,
            String contentDescription, a02 onClick, rn0 composer, int changed, int defaults) {
        int tintFlag;
        jn3 resolvedModifier;
        // Throws NullPointerException early when onClick is null.
        onClick.getClass();
        x12 composerImpl = (x12) composer;
        composerImpl.e0(-1380712917);
        // 0x36 is always set, so modifier and size are never compared against their previous
        // values.
        int dirty = changed | 0x36 | (composerImpl.g(imageVector) ? 256 : 128);
        // Tint is compared only when defaults bit 8 is clear. A defaulted tint gets flag 1024
        // without a comparison.
        if ((defaults & 8) == 0 && composerImpl.f(tint)) {
            tintFlag = 2048;
        } else {
            tintFlag = 1024;
        }
        dirty = dirty | tintFlag | (composerImpl.g(contentDescription) ? 16384 : 8192)
                | (composerImpl.i(onClick) ? 131072 : 65536);
        // 0x12493 versus 0x12492: the test fails only when bit 1 is clear and every other masked
        // bit is set.
        if (composerImpl.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            composerImpl.Y();
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.W();
                if ((defaults & 8) != 0) {
                    // 0x1c00 covers the whole three-bit tint field (1024, 2048, 4096), so both
                    // possible tint flags are cleared.
                    dirty &= ~0x1c00;
                }
                resolvedModifier = modifier;
            } else {
                // In this branch the modifier becomes gn3.i and the size becomes 40, whatever was
                // passed. Tint is replaced only when defaults bit 8 is set.
                if ((defaults & 8) != 0) {
                    tint = ((zh3) composerImpl.k(bi3.b)).a.o;
                    dirty &= ~0x1c00;
                }
                resolvedModifier = gn3.i;
                size = 40.0F;
            }
            composerImpl.s();
            // The onClick flag sits at bit 16 or 17. Shifting right by 15 moves it into 0xe, for
            // example 131072 >> 15 = 4.
            wa0.i(onClick, uk5.i(resolvedModifier, size), false, null, null,
                    iv6.T(-1144805175, new mp6(imageVector, contentDescription, tint), composerImpl), composerImpl,
                    dirty >> 15 & 0xe | 0x180000, 60);
        } else {
            composerImpl.W();
            resolvedModifier = modifier;
        }
        xv4 scope = composerImpl.u();
        if (scope != null) {
            // The resolved modifier, size and tint are stored, not the passed ones.
            scope.d = new np6(resolvedModifier, size, imageVector, tint, contentDescription, onClick, changed, defaults);
        }
    }

    public static final void SurfaceWithTitle(String title, long fontSize, String subtitle, jn3 modifier,
            p02 navigationIcon, p02 actions, boolean enabled, q02 titleIcon, a02 onClick, sl0 content,
            rn0 composer, int changed, int defaults) {
        int dirty;
        String resolvedSubtitle;
        q02 resolvedTitleIcon;
        a02 resolvedOnClick;
        boolean resolvedEnabled;
        jn3 resolvedModifier;
        p02 resolvedNavigationIcon;
        p02 resolvedActions;
        // Throws NullPointerException early when title is null.
        title.getClass();
        x12 composerImpl = (x12) composer;
        composerImpl.e0(-771391508);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int fontSizeDefault = defaults & 2;
        if (fontSizeDefault != 0) {
            // A defaulted parameter sets both bits of its two-bit slot, here 0x30 for fontSize, so
            // it is not compared.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(fontSize) ? 32 : 16;
        }
        int subtitleDefault = defaults & 4;
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            resolvedSubtitle = subtitle;
        } else if ((changed & 0x180) == 0) {
            resolvedSubtitle = subtitle;
            dirty |= composerImpl.g(subtitle) ? 256 : 128;
        } else {
            resolvedSubtitle = subtitle;
        }
        // 0x36c00 is 0xc00 + 0x6000 + 0x30000, the slots of modifier, navigationIcon and actions.
        // These three are never compared.
        int dirtyAll = 0x36c00 | dirty;
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirtyAll = 0x1b6c00 | dirty;
        } else if ((0x180000 & changed) == 0) {
            dirtyAll |= composerImpl.h(enabled) ? 1048576 : 524288;
        }
        int titleIconDefault = defaults & 0x80;
        if (titleIconDefault != 0) {
            dirtyAll |= 0xc00000;
            resolvedTitleIcon = titleIcon;
        } else if ((0xc00000 & changed) == 0) {
            resolvedTitleIcon = titleIcon;
            dirtyAll |= composerImpl.i(titleIcon) ? 8388608 : 4194304;
        } else {
            resolvedTitleIcon = titleIcon;
        }
        int onClickDefault = defaults & 0x100;
        if (onClickDefault != 0) {
            dirtyAll |= 0x6000000;
            resolvedOnClick = onClick;
        } else if ((0x6000000 & changed) == 0) {
            resolvedOnClick = onClick;
            dirtyAll |= composerImpl.i(onClick) ? 67108864 : 33554432;
        } else {
            resolvedOnClick = onClick;
        }
        if ((changed & 0x30000000) == 0) {
            dirtyAll |= composerImpl.i(content) ? 536870912 : 268435456;
        }
        // Same pattern as the other masks: 0x12492493 against 0x12492492 differs only in bit 1.
        if (composerImpl.T(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378)) {
            if (fontSizeDefault != 0) {
                fontSize = k56.g(18);
            }
            if (subtitleDefault != 0) {
                resolvedSubtitle = "";
            }
            // The navigation icon, actions and modifier always take the bh2 defaults and gn3.i
            // here, whatever the caller passed.
            resolvedEnabled = true;
            sl0 defaultNavigationIcon = bh2.r;
            sl0 defaultActions = bh2.s;
            if (enabledDefault == 0) {
                resolvedEnabled = enabled;
            }
            if (titleIconDefault != 0) {
                resolvedTitleIcon = bh2.t;
            }
            if (onClickDefault != 0) {
                resolvedOnClick = null;
            }
            ja4 styleDefaults = o96.a;
            qj1 textStyle = o96.a(go.d(composerImpl), composerImpl);
            sl0 titleContent = iv6.T(-114528088, new kp6(resolvedTitleIcon, textStyle, title, fontSize,
                    resolvedSubtitle, resolvedEnabled, resolvedOnClick), composerImpl);
            gn3 defaultModifier = gn3.i;
            // The slots are moved to the callee's layout. Modifier goes 0xc00 >> 9 = 0x6,
            // navigationIcon 0x6000 >> 6 = 0x180, and actions 0x30000 >> 3 = 0x6000. Content bits
            // pass through unchanged.
            v52.q(defaultModifier, titleContent, defaultNavigationIcon, null, defaultActions, 1, 0L, 0L, null, content,
                    composerImpl,
                    dirtyAll >> 9 & 0xe | 0x30 | dirtyAll >> 6 & 0x380 | dirtyAll >> 3 & 0xe000 | dirtyAll & 0x70000000,
                    456);
            resolvedModifier = defaultModifier;
            resolvedNavigationIcon = defaultNavigationIcon;
            resolvedActions = defaultActions;
        } else {
            composerImpl.W();
            resolvedNavigationIcon = navigationIcon;
            resolvedEnabled = enabled;
            resolvedModifier = modifier;
            resolvedActions = actions;
        }
        xv4 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new lp6(title, fontSize, resolvedSubtitle, resolvedModifier, resolvedNavigationIcon,
                    resolvedActions, resolvedEnabled, resolvedTitleIcon, resolvedOnClick, content, changed, defaults);
        }
    }

    /**
     * type must be non-null. The loop adds two lines per link and ends only when i_3() returns
     * null.
     */
    public static final String describeType(ee6 type) {
        StringBuilder sb = new StringBuilder("type: ");
        sb.append(type);
        sb.append('\n');
        sb.append("hashCode: " + type.hashCode());
        sb.append('\n');
        sb.append("javaClass: " + type.getClass().getCanonicalName());
        sb.append('\n');
        j01 fq = type.a();
        while (fq != null) {
            sb.append("fqName: ".concat(n61.c.v(fq)));
            sb.append('\n');
            sb.append("javaClass: " + fq.getClass().getCanonicalName());
            sb.append('\n');
            fq = fq.i_3();
        }
        return sb.toString();
    }

    public static final bv6 copyOf(sv6 source) {
        source.getClass();
        return new bv6(source.a, source.t);
    }

    /**
     * The arithmetic shift is masked, so the result is always 0 to 31, even for negative values.
     * Example: 96 with shift 5 gives 3.
     */
    public static final int extractFiveBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * index must be between 0 and array.length. Example: length 4 and index 2 give length 6, with
     * key at 2 and value at 3.
     */
    public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
        Object[] result = new Object[array.length + 2];
        ss.n0(array, result, 0, index, 6);
        ss.l0(array, result, index + 2, index, array.length);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            // Integer.MAX_VALUE is the platform's undefined weight adjustment. An undefined or
            // zero adjustment, or a null typeface, returns null. Example: weight 400 plus
            // adjustment 300 passes 700 with bounds 1 and 1000.
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
                return Typeface.create(typeface, bm1.x(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
            }
            return null;
        }
        return null;
    }

    /**
     * array needs at least two elements, otherwise NegativeArraySizeException is thrown.
     */
    public static final Object[] removePair(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ss.n0(array, result, 0, index, 6);
        ss.l0(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * array needs at least one element, otherwise NegativeArraySizeException is thrown.
     */
    public static final Object[] removeElement(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ss.n0(array, result, 0, index, 6);
        ss.l0(array, result, index, index + 1, array.length);
        return result;
    }
}
