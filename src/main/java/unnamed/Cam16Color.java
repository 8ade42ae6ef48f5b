/*
 * Converts between packed ARGB colors and CAM16 appearance values. fromColor runs the forward
 * model: it linearizes each channel, maps the result to XYZ and then to CAT16 cone responses,
 * scales by the white point, compresses the responses, and derives hue, lightness, chroma and the
 * a/b axes. fromJch builds an instance straight from lightness, chroma and hue, and fills the
 * derived fields the same way. toArgb and toArgbDefault run the inverse back to ARGB. They use the
 * same formulas but read constants from different parameter types and matrix holders. Both
 * factories fix the viewing conditions at ViewingConditions.DEFAULT.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    /**
     * Degrees; fromColor wraps it into [0, 360), while fromJch stores whatever the caller passes.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Computed as 1.7·J / (0.007·J + 1) from lightness, e.g. J = 50 gives 85 / 1.35 ≈ 62.96.
     */
    public final float brightness;
    /**
     * Log-compressed colorfulness times the cosine of hue; with bAxis it places the color on a
     * Cartesian plane.
     */
    public final float aAxis; // redness-greenness
    public final float bAxis; // yellowness-blueness

    /**
     * Stores the values as given with no range checks; every field is final, so instances never
     * change.
     */
    public Cam16Color(final float hue, final float chroma, final float lightness,
                             final float brightness, final float aAxis, final float bAxis) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.aAxis = aAxis;
        this.bAxis = bAxis;
    }

    /**
     * Reads the channels with Color.red/green/blue, so the alpha byte of the input plays no part.
     */
    public static Cam16Color fromColor(int argbFromLinrgb) {
        // Results never depend on caller settings, because the conditions are always the defaults.
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        // R
        final float redLinear = UiUtils2.linearized(Color.red(argbFromLinrgb));
        // G
        final float greenLinear = UiUtils2.linearized(Color.green(argbFromLinrgb));
        // B
        final float blueLinear = UiUtils2.linearized(Color.blue(argbFromLinrgb));

        // Each of rT, gT and bT is one row of the matrix times the linear channel vector, giving
        // X, Y and Z.
        final float rT = (redLinear *
                UiUtils2.xyzFromLinearRgbMatrix[0][0]) +
                (greenLinear * UiUtils2.xyzFromLinearRgbMatrix[0][1]) +
                (blueLinear * UiUtils2.xyzFromLinearRgbMatrix[0][2]);
        final float gT = (redLinear *
                UiUtils2.xyzFromLinearRgbMatrix[1][0]) +
                (greenLinear * UiUtils2.xyzFromLinearRgbMatrix[1][1]) +
                (blueLinear * UiUtils2.xyzFromLinearRgbMatrix[1][2]);
        final float bT = (redLinear *
                UiUtils2.xyzFromLinearRgbMatrix[2][0]) +
                (greenLinear * UiUtils2.xyzFromLinearRgbMatrix[2][1]) +
                (blueLinear * UiUtils2.xyzFromLinearRgbMatrix[2][2]);
        // Transform XYZ to 'cone'/'rgb' responses
        final float rC = (rT *
                UiUtils2.xyzToCat16Rgb[0][0]) +
                (gT * UiUtils2.xyzToCat16Rgb[0][1]) +
                (bT * UiUtils2.xyzToCat16Rgb[0][2]);
        final float gC = (rT *
                UiUtils2.xyzToCat16Rgb[1][0]) +
                (gT * UiUtils2.xyzToCat16Rgb[1][1]) +
                (bT * UiUtils2.xyzToCat16Rgb[1][2]);
        final float bC = (rT *
                UiUtils2.xyzToCat16Rgb[2][0]) +
                (gT * UiUtils2.xyzToCat16Rgb[2][1]) +
                (bT * UiUtils2.xyzToCat16Rgb[2][2]);

        // Discount illuminant
        final float rD = viewingConditions.whiteRgb[0] * rC;
        final float gD = viewingConditions.whiteRgb[1] * gC;
        final float bD = viewingConditions.whiteRgb[2] * bC;

        // Chromatic adaptation
        final float rAF = (float) (Math.pow(viewingConditions.fl * Math.abs(rD) / 100.0, 0.42));
        // The exponent is applied to the absolute value because a negative base with a fractional
        // power would give NaN.
        final float gAF = (float) (Math.pow(viewingConditions.fl * Math.abs(gD) / 100.0, 0.42));
        final float bAF = (float) (Math.pow(viewingConditions.fl * Math.abs(bD) / 100.0, 0.42));
        // Signum restores the sign that abs removed, and the response saturates toward ±400, e.g.
        // rAF = 27.13 gives 400·27.13 / 54.26 = 200.
        final float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        final float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        final float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

        // redness-greenness
        final float redness = (float) ((11.0 * rA) + (-12.0 * gA) + bA) / 11.0f;
        // yellowness-blueness
        final float yellowness = (float) (rA + gA - (2.0 * bA)) / 9.0f;

        // auxiliary components
        final float u = (20.0f * rA + (20.0f * gA) + (21.0f * bA)) / 20.0f;
        // p2 feeds the achromatic response ac below, and u feeds the denominator of t.
        final float p2 = ((40.0f * rA) + (20.0f * gA) + bA) / 20.0f;

        // hue
        float atan2 = (float) Math.atan2(yellowness, redness);
        // Holds degrees here: atan2's radian result times 180/π, e.g. −π/2 becomes −90.
        float hueRadians = atan2 * 180.0f / 3.1415927f;

        float hue;
        // Wraps into [0, 360), e.g. −90 becomes 270.
        if (hueRadians < 0.0) {
            hue = hueRadians + 360.0f;
        } else if (hueRadians >= 360.0f) {
            hue = hueRadians - 360.0f;
        } else {
            hue = hueRadians;
        }
        // Converts the wrapped hue back to radians for the cos/sin that build aAxis and bAxis.
        hueRadians = hue * 3.1415927f / 180.0f; // degrees to radians

        // achromatic response to color
        final float ac = p2 * viewingConditions.nbb;

        // CAM16 lightness
        final float lightness = 100.0f * (float) Math.pow(ac / viewingConditions.aw, viewingConditions.c *
                viewingConditions.z);
        Math.sqrt(lightness / 100.0);

        float huePrime = hue;
        // Hues under 20.14 are raised by 360 before the eccentricity cosine, e.g. 10 becomes 370.
        if (hue < 20.14) {
            huePrime = hue + 360.0f;
        }
        // The cosine lies in [−1, 1], so eHue stays between 0.7 and 1.2.
        final float eHue = 0.25f * (float) (Math.cos(huePrime * 3.141592653589793 / 180.0 + 2.0)
                + 3.8);
        // p1 scales the eccentricity by the nc and ncb factors of the viewing conditions.
        final float p1 = eHue * (100000.0f / 26.0f) * viewingConditions.nc * viewingConditions
                .ncb;
        final float t = p1 * (float) Math.sqrt(yellowness * yellowness + redness * redness) / (u
                +
                0.305f);
        // The first factor depends only on viewingConditions.n, so it is the same constant for
        // every color under DEFAULT.
        final float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n),
                0.73) * (float) Math.pow(t, 0.9);
        // CAM16 chroma, colorfulness, and saturation.
        final float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        Math.sqrt(alpha * viewingConditions.c / (viewingConditions.aw + 4.0f));
        // Colorfulness is chroma scaled by fLRoot from the viewing conditions.
        final float colorfulness = chroma * viewingConditions.fLRoot;
        // 43.85965 ≈ 1/0.0228, so M_log ≈ colorfulness for small values and is 0 when colorfulness
        // is 0.
        final float M_log = (float) Math.log(1.0f + 0.0228f * colorfulness) * 43.85965f;
        final float aAxis = M_log * (float) Math.cos(hueRadians);
        final float bAxis = M_log * (float) Math.sin(hueRadians);

        // Brightness is derived from lightness alone and not from the achromatic response.
        return new
                Cam16Color(
                hue,
                chroma,
                lightness,
                1.7f * lightness / (0.007f * lightness + 1.0f),
                aAxis,
                bAxis
        );
    }

    /**
     * No RGB is involved and the hue is not wrapped, so hue 370 is stored as 370.
     */
    public static Cam16Color fromJch(final float lightness,
                                            final float chroma, final float hue) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        Math.sqrt(lightness / 100.0);
        final float alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        Math.sqrt((alpha * viewingConditions.c) / (viewingConditions.aw + 4.0f));
        // Repeats fromColor's colorfulness, log compression and axis steps, so both factories fill
        // aAxis and bAxis from chroma and hue in the same way.
        final float colorfulness = chroma * viewingConditions.fLRoot;
        final float M_log = (float) Math.log(1.0 + 0.0228 * colorfulness) * 43.85965f;
        final float hueRadians = hue * 3.1415927f / 180.0f;
        final float aAxis = M_log * (float) Math.cos(hueRadians);
        final float bAxis = M_log * (float) Math.sin(hueRadians);
        // Brightness uses the same lightness-only formula as fromColor.
        return new
                Cam16Color(
                hue,
                chroma,
                lightness,
                1.7f * lightness / (0.007f * lightness + 1.0f),
                aAxis,
                bAxis
        );
    }

    /**
     * Convert to a color, given the CAM16 color appearance of that color under the viewing
     * conditions.
     */
    public int toArgb(ViewingParams viewingParams) {
        // A zero chroma or lightness forces alpha to 0 instead of dividing by sqrt(0). Then t = 0,
        // gamma = 0 and a = b = 0, so all three responses equal 460·p2/1403.
        final float alpha = (this.chroma == 0.0f || this.lightness == 0.0f) ? 0.0f :
                this.chroma / (float) Math.sqrt(this.lightness / 100.0f);
        // Inverts alpha = k·t^0.9 from the forward path: it divides by k, which depends on n, and
        // raises the result to 1/0.9.
        final float t = (float) Math.pow(alpha / (float) Math.pow(1.64f - (float) Math.pow(0.29f,
                viewingParams.n), 0.73f), 1.0f / 0.9f);
        final float hRad = this.hue * 3.1415927f / 180.0f;

        final float eHue = 0.25f * ((float) Math.cos(hRad + 2.0f) + 3.8f);
        // Inverts J = 100·(ac/aw)^(c·z), so J = 100 gives ac = aw.
        final float ac = viewingParams.aw * (float) Math.pow(this.lightness / 100.0f, 1.0f /
                viewingParams.c / viewingParams.z);
        final float p1 = eHue * (100000.0f / 26.0f) * viewingParams.nc * viewingParams.ncb;
        // Undoes the forward step ac = p2·nbb.
        final float p2 = ac / viewingParams.nbb;

        final float hSin = (float) Math.sin(hRad);
        final float hCos = (float) Math.cos(hRad);

        // Solves for the opponent magnitude gamma from t, p1 and p2; a and b then split it by the
        // hue angle.
        final float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f *
                t * hSin);
        final float a = gamma * hCos;
        final float b = gamma * hSin;
        // These three lines recover the compressed cone responses from the achromatic part p2 and
        // the opponent pair a, b.
        final float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        final float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        final float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // Inverts rA = 400·F/(F + 27.13) as F = 27.13·|rA|/(400 − |rA|), e.g. rA = 200 gives
        // 27.13. Above 400 the quotient turns negative and max clamps it to 0.
        final float rCBase = (float) Math.max(0.0, (27.13f * Math.abs(rA)) / (400.0f -
                Math.abs(rA)));
        // The power 1/0.42 and the factor 100/fl undo the forward compression, and signum restores
        // the sign.
        final float rC = Math.signum(rA) * (100.0f / viewingParams.fl) * (float) Math.pow(rCBase,
                1.0f / 0.42f);
        final float gCBase = (float) Math.max(0.0, (27.13f * Math.abs(gA)) / (400.0f -
                Math.abs(gA)));
        final float gC = Math.signum(gA) * (100.0f / viewingParams.fl) * (float) Math.pow(gCBase,
                1.0f / 0.42f);
        final float bCBase = (float) Math.max(0.0, (27.13f * Math.abs(bA)) / (400.0f -
                Math.abs(bA)));
        final float bC = Math.signum(bA) * (100.0f / viewingParams.fl) * (float) Math.pow(bCBase,
                1.0f / 0.42f);
        // Dividing by whiteRgb undoes the forward illuminant scaling for each channel.
        final float rF = rC / viewingParams.whiteRgb[0];
        final float gF = gC / viewingParams.whiteRgb[1];
        final float bF = bC / viewingParams.whiteRgb[2];

        // Maps the cone responses back to XYZ with the matrix from ColorMatrices;
        // ColorUtils2.argbFromXyz then packs the final color.
        final float x = (rF *
                ColorMatrices.xyzFromCat16Rgb[0][0]) +
                (gF * ColorMatrices.xyzFromCat16Rgb[0][1]) +
                (bF * ColorMatrices.xyzFromCat16Rgb[0][2]);
        final float y = (rF *
                ColorMatrices.xyzFromCat16Rgb[1][0]) +
                (gF * ColorMatrices.xyzFromCat16Rgb[1][1]) +
                (bF * ColorMatrices.xyzFromCat16Rgb[1][2]);
        final float z = (rF *
                ColorMatrices.xyzFromCat16Rgb[2][0]) +
                (gF * ColorMatrices.xyzFromCat16Rgb[2][1]) +
                (bF * ColorMatrices.xyzFromCat16Rgb[2][2]);
        return ColorUtils2.argbFromXyz(x, y, z);
    }

    /**
     * Follows the same inverse path as toArgb but takes ViewingConditions. Several steps run in
     * double before narrowing to float, and the XYZ matrix comes from UiUtils2.
     */
    public int toArgbDefault(ViewingConditions viewingConditions) {
        final float alpha =
                this.chroma == 0.0f || this.lightness == 0.0f ? 0.0f : this.chroma / (float) Math.sqrt(this.lightness / 100.0);
        final float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29,
                viewingConditions.n), 0.73), 1.0 / 0.9);
        // Kept as double so the sin and cos below take the unrounded angle.
        final double hRad = this.hue * 3.1415927f / 180.0f;

        final float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        final float ac = viewingConditions.aw * (float) Math.pow(this.lightness / 100.0, 1.0 /
                viewingConditions.c / viewingConditions.z);
        final float p1 = eHue * (100000.0f / 26.0f) * viewingConditions.nc * viewingConditions.ncb;
        final float p2 = ac / viewingConditions.nbb;

        final float hSin = (float) Math.sin(hRad);
        final float hCos = (float) Math.cos(hRad);

        final float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f *
                t * hSin);
        final float a = gamma * hCos;
        final float b = gamma * hSin;
        final float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        final float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        final float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        final float rCBase = (float) Math.max(0.0, (27.13 * Math.abs(rA)) / (400.0 -
                Math.abs(rA)));
        final float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * (float) Math.pow(rCBase,
                1.0 / 0.42);
        final float gCBase = (float) Math.max(0.0, (27.13 * Math.abs(gA)) / (400.0 -
                Math.abs(gA)));
        final float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * (float) Math.pow(gCBase,
                1.0 / 0.42);
        final float bCBase = (float) Math.max(0.0, (27.13 * Math.abs(bA)) / (400.0 -
                Math.abs(bA)));
        final float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * (float) Math.pow(bCBase,
                1.0 / 0.42);
        final float rF = rC / viewingConditions.whiteRgb[0];
        final float gF = gC / viewingConditions.whiteRgb[1];
        final float bF = bC / viewingConditions.whiteRgb[2];

        /**xyzFromCat16RgbMatrix**/
        final float x = (rF *
                UiUtils2.xyzFromCat16Rgb[0][0]) +
                (gF * UiUtils2.xyzFromCat16Rgb[0][1]) +
                (bF * UiUtils2.xyzFromCat16Rgb[0][2]);
        final float y = (rF *
                UiUtils2.xyzFromCat16Rgb[1][0]) +
                (gF * UiUtils2.xyzFromCat16Rgb[1][1]) +
                (bF * UiUtils2.xyzFromCat16Rgb[1][2]);
        final float z = (rF *
                UiUtils2.xyzFromCat16Rgb[2][0]) +
                (gF * UiUtils2.xyzFromCat16Rgb[2][1]) +
                (bF * UiUtils2.xyzFromCat16Rgb[2][2]);
        return ColorUtils2.argbFromXyz(x, y, z);
    }
}
