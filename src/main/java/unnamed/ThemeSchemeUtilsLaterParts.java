// App bodies of ThemeSchemeUtils (a merged class) whose jobs are not in the build yet; they go back
// into ThemeSchemeUtils when the first job that uses them comes in:
// J3 sources / J10 settings / J13 about: TextWithIcon (an IconButton with a tinted icon), a shared
//   widget of those screens (SurfaceWithTitle, the screens' Scaffold, is back in ThemeSchemeUtils).
package unnamed;

/**
 * Skeleton holding ThemeSchemeUtils' TextWithIcon, with its lines unchanged.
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
}
