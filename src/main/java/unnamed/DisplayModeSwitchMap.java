/*
 * Builds a table sized to DisplayMode's constant count that maps positions 0, 1 and 2 to case
 * numbers 1, 2 and 3; any further slots stay 0.
 */
package unnamed;

public abstract class DisplayModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DisplayMode;

    static {
        int[] map = new int[DisplayMode.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$DisplayMode = map;
    }
}
