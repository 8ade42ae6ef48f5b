/*
 * Creates AttachNode instances for one NodeTarget and moves an existing node onto a new target;
 * equality and hash both follow the target's identity.
 */
package unnamed

internal class NodeElement(
    val target: NodeTarget,
) : ModifierNodeElement() {
    override fun create(): ModifierNode = AttachNode(target)

    override fun equals(other: Any?): Boolean =
        this === other || (other is NodeElement && target === other.target)

    override fun update(node: ModifierNode) {
        node as AttachNode
        val target = target
        node.target = target
        // An already attached node hands its scope to the new target at once.
        if (node.attached) {
            target.attach(node.scope)
        }
    }

    override fun hashCode(): Int = target.hashCode()
}
