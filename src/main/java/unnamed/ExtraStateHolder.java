/*
 * Extends q41 with one mutable extraState field of type ParentInterface.
 */
package unnamed;

public final class ExtraStateHolder extends q41 {
    public ParentInterface extraState;
}
