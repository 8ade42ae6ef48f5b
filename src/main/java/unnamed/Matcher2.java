/*
 * A single-method predicate: test takes any object and returns a boolean.
 */
package unnamed;

public interface Matcher2 {
    boolean test(Object obj);
}
