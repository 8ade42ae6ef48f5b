/*
 * Nine named color scheme styles, from MONOCHROME through FRUIT_SALAD.
 */
package unnamed;

public enum ColorScheme {
    MONOCHROME,
    NEUTRAL,
    TONAL_SPOT,
    VIBRANT,
    EXPRESSIVE,
    FIDELITY,
    CONTENT,
    RAINBOW,
    FRUIT_SALAD
}
