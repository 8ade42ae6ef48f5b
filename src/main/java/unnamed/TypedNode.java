/*
 * Node for a key that additionally records an associated Class.
 */
package unnamed;

public final class TypedNode extends Node {
    public final Class type;

    public TypedNode(NodeKey key, Class type) {
        super(key);
        this.type = type;
    }
}
