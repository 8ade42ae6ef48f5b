/*
 * Equality is reference identity of value, so an equal but distinct value still counts as a
 * change.
 */
package unnamed

internal class ValueNodeElement(
    val value: Provider2
) : NodeElement<ValueNode>() {
    override fun create() = ValueNode().apply { kind = value }

    override fun update(node: ValueNode) {
        node.kind = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false
        return value === other.value
    }

    override fun hashCode() = value.hashCode()
}
