/*
 * Holds one shared DefaultContent instance, handed to ve6.r with 3 before publishing.
 */
package unnamed;

public abstract class Defaults2 {
    public static final ComposableFunction3 defaultInstance;

    static {
        DefaultContent defaultInstance2 = DefaultContent.INSTANCE;
        ve6.r(3, defaultInstance2);
        defaultInstance = defaultInstance2;
    }
}
