/*
 * Holds one shared LocalTheme, built once when the class initializes.
 */
package unnamed;

public abstract class Defaults {
    public static final LocalTheme defaultInstance;

    static {
        defaultInstance = new LocalTheme(new LocalDefaultProvider((byte) 18), (byte) 1);
    }
}
