/*
 * Declares one method that returns a text description of the implementer.
 */
package unnamed;

public interface Describable {
    String describe();
}
