/*
 * Declares no members; it only makes implementers subtypes of ParentInterface.
 */
package unnamed;

public interface MarkerInterface extends ParentInterface {
}
