// App bodies of ThemeSchemeUtils (a merged class) whose jobs are not in the build yet; they go back
// into ThemeSchemeUtils when the first job that uses them comes in:
// J3 sources / J10 settings / J13 about: TextWithIcon (an IconButton with a tinted icon) and
//   SurfaceWithTitle (a TopAppBar with a title and subtitle), shared widgets of those screens.
package unnamed;

/**
 * Skeleton holding ThemeSchemeUtils' TextWithIcon and SurfaceWithTitle, with their lines unchanged.
 */
abstract class ThemeSchemeUtilsLaterParts {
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
}
