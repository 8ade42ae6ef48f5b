/*
 * Creates and refreshes CallbackNode instances for one NodeCallback. Both paths set the target and
 * reset duration to the same packed value, and equality and hash follow the target's identity.
 */
package unnamed

internal class TargetNodeElement(
    val target: NodeCallback,
) : ModifierNodeElement() {
    // two Int.MIN_VALUE halves packed into one long
    override fun create(): ModifierNode = CallbackNode().also { node ->
        node.target = target
        node.duration = -9_223_372_034_707_292_160L
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is TargetNodeElement && target === other.target)

    override fun update(node: ModifierNode) {
        node as CallbackNode
        node.target = target
        node.duration = -9_223_372_034_707_292_160L
    }

    override fun hashCode(): Int = target.hashCode()
}
