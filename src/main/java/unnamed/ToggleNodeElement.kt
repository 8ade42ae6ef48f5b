/*
 * Creates and updates ToggleNode instances for one ToggleTarget, always with enabled set to true;
 * equality follows target identity.
 */
package unnamed

internal class ToggleNodeElement(
    val target: ToggleTarget,
) : ModifierNodeElement() {
    override fun create(): ModifierNode = ToggleNode(0).also { node ->
        node.target = target
        node.enabled = true
    }

    override fun equals(other: Any?): Boolean =
        this === other || ((other as? ToggleNodeElement)?.target === target)

    override fun update(node: ModifierNode) {
        node as ToggleNode
        node.target = target
        node.enabled = true
    }

    /**
     * true.hashCode() is 1231, so the hash is 31 * target hash + 1231.
     */
    override fun hashCode(): Int = 31 * target.hashCode() + true.hashCode()
}
