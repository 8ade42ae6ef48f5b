/*
 * Declares a final subclass of mn1 that adds no members.
 */
package unnamed;

public final class DefaultCoroutine extends mn1 {
}
