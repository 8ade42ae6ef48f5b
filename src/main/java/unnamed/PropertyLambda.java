/*
 * Maps a fixed kind code to one value for a color role, computed from a ColorInput or the shared
 * role catalog. The value can be a palette taken from the input, a tone picked by dark mode,
 * variant or contrast level, another role from RoleCatalogHolder.catalog, or a fixed ht0 value.
 * The RoleRules constructor always yields kind 22, while the byte constructor lets the caller pick
 * any code; codes outside 0-28 reach the default branch. Branches that read the argument cast it
 * to ColorInput, so any other argument type throws ClassCastException there.
 */
package unnamed;

public final class PropertyLambda implements BodyParser {
    /**
     * Chosen once at construction and never changed, so each instance always answers the same
     * branch of invoke.
     */
    public final byte kind;

    public PropertyLambda(RoleRules rules) {
        kind = 22;
    }

    public PropertyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            // Monochrome gets the lower tone (30) and every other variant 80, whatever the dark
            // setting.
            case 0: return ((ColorInput) param).variant != ll6.MONOCHROME ? 80.0 : 30.0;
            case 1: return new ht0(1.0, 1.0, 3.0, 4.5);
            case 2: return ((ColorInput) param).primaryPalette;
            case 3: return ((ColorInput) param).variant ==
                    ll6.MONOCHROME ? 70.0 : 80.0;
            case 4: return new ht0(1.0, 1.0, 3.0, 4.5);
            case 5: return
                    ((ColorInput) param).isDark ? 80.0 : 40.0;
            case 6: return ((ColorInput) param).primaryPalette;
            case 7: {
                final ColorInput input = (ColorInput) param;
                // Monochrome is checked first and skips the contrast adjustment entirely.
                if (input.variant == ll6.MONOCHROME) {
                    return input.isDark ? 90.0 : 10.0;
                }
                // When an adjustment is needed, the tone is derived from the main background's own
                // tone at a 4.5 ratio, so it follows that role's result for the same input.
                if (RoleRules.needsAdjust(input)) {
                    return ToneMath.contrastingTone(((Number) RoleCatalogHolder.catalog.mainBackground().tone.invoke(input)).doubleValue(), 4.5);
                }
                return input.isDark ? 90.0 : 30.0;
            }
            case 8: return RoleCatalogHolder.catalog.mainBackground();
            case 9: return new ht0(3.0, 4.5, 7.0, 11.0);
            case 10: return ((ColorInput) param).secondaryPalette;
            case 11: return
                    ((ColorInput) param).isDark ? 40.0 : 80.0;
            case 12: return RoleCatalogHolder.catalog.altBackground();
            case 13: return new ht0(3.0, 4.5, 7.0, 7.0);
            case 14: return ((ColorInput) param).primaryPalette;
            case 15: return ((ColorInput) param).neutralPalette;
            case 16: return ((ColorInput) param).variant ==
                    ll6.MONOCHROME ? (((ColorInput) param).isDark ? 10.0 : 100.0) : (((ColorInput) param).isDark ? 20.0 : 100.0);
            case 17: return RoleCatalogHolder.catalog.strongBackground();
            case 18: return new ht0(4.5, 7.0, 11.0, 21.0);
            case 19: return ((ColorInput) param).neutralPalette;
            case 20: {
                // Each segment blends the two end tones by t in 0..1. For example, dark at level
                // 0.25 gives t = 0.5 and tone 24; light at level 0.75 gives t = 0.5 and tone 82.
                // From -1 to 0 both ends are equal, so the tone stays flat at 22 or 90.
                final double level = ((ColorInput) param).contrastLevel;
                // linear interpolation between the tones set for contrast levels -1, 0, 0.5 and 1
                if (((ColorInput) param).isDark) {
                    if (level <= -1.0) return 22.0;
                    if (level < 0.0) {
                        double t = (level - -1.0) / 1.0;
                        return t * 22.0 + (1.0 - t) * 22.0;
                    }
                    if (level < 0.5) {
                        double t = (level - 0.0) / 0.5;
                        return t * 26.0 + (1.0 - t) * 22.0;
                    }
                    if (level < 1.0) {
                        double t = (level - 0.5) / 0.5;
                        return t * 30.0 + (1.0 - t) * 26.0;
                    }
                    // Levels of 1 or more clamp to the top tone, as levels of -1 or less clamp to
                    // the bottom one.
                    return 30.0;
                }
                if (level <= -1.0) return 90.0;
                if (level < 0.0) {
                    double t = (level - -1.0) / 1.0;
                    return t * 90.0 + (1.0 - t) * 90.0;
                }
                if (level < 0.5) {
                    double t = (level - 0.0) / 0.5;
                    return t * 84.0 + (1.0 - t) * 90.0;
                }
                if (level < 1.0) {
                    double t = (level - 0.5) / 0.5;
                    return t * 80.0 + (1.0 - t) * 84.0;
                }
                return 80.0;
            }
            case 21: return ((ColorInput) param).primaryPalette;
            case 22: {
                final ColorInput input = (ColorInput) param;
                final boolean dark = input.isDark;
                // Base tone is 30 in dark mode and 90 in light. It is returned unchanged unless an
                // adjustment is needed and the chroma solved at that tone falls short of the
                // palette's chroma.
                final double n = dark ? 30.0 : 90.0;
                if (input.variant == ll6.MONOCHROME) {
                    return dark ? 30.0 : 85.0;
                }
                if (!RoleRules.needsAdjust(input)) {
                    return n;
                }
                final HuePalette palette = input.primaryPalette;
                final double hue = palette.hue;
                final double chroma = palette.chroma;
                ContrastSolver closest = new ContrastSolver(bh2.X(hue, chroma, n));
                double peak = closest.chroma;
                if (!(peak < chroma)) {
                    return n;
                }
                // step the tone until the solved chroma reaches the palette chroma or stops rising
                double tone = n;
                while (closest.chroma < chroma) {
                    final double closestChroma = closest.chroma;
                    // Dark mode steps the tone up and light mode steps it down, one unit per pass.
                    tone += !dark ? -1.0 : 1.0;
                    ContrastSolver candidate = new ContrastSolver(bh2.X(hue, chroma, tone));
                    double candidateChroma = candidate.chroma;
                    // Stops once chroma starts falling below the best value seen, since further
                    // steps would only move away.
                    if (peak > candidateChroma) {
                        break;
                    }
                    double diff = candidateChroma - chroma;
                    // A candidate within 0.4 of the palette chroma is close enough to end the
                    // search.
                    if (Math.abs(diff) < 0.4) {
                        break;
                    }
                    if (Math.abs(diff) < Math.abs(closestChroma - chroma)) {
                        closest = candidate;
                    }
                    peak = Math.max(peak, candidateChroma);
                }
                // Returns the tone reached when the loop ends, which is not necessarily the tone
                // that produced closest.
                return tone;
            }
            case 23: return new ht0(1.0, 1.0, 3.0, 4.5);
            case 24: return ((ColorInput) param).neutralPalette;
            case 25: return ((ColorInput) param).isDark ?
                    90.0 : 20.0;
            case 26: return ((ColorInput) param).variantPalette;
            case 27: return ((ColorInput) param).platform ==
                    DeviceType.PHONE && ((ColorInput) param).contrastLevel > 0.0 ? (Object) ScopeStyle.of(1.5) : null;
            case 28: return ((ColorInput) param).tertiaryPalette;
            default: {
                // Any kind not listed above lands here and chooses the catalog color by platform.
                return ((ColorInput) param).platform == DeviceType.PHONE ? RoleCatalogHolder.catalog.phoneColor() : RoleCatalogHolder.catalog.otherColor();
            }
        }
    }
}
