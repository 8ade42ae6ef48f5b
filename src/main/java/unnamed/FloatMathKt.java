package unnamed;

import androidx.core.graphics.ColorUtils;

/** Colour tests of the overlay's story cards. */
public final class FloatMathKt {
    private FloatMathKt() {
    }

    /** A colour is dark when its luminance is under one half. */
    public static boolean isDarkColor(int color) {
        return ColorUtils.calculateLuminance(color) < 0.5;
    }
}
