/*
 * Modifier element that carries one PrefetchState into a TraversablePrefetchStateModifierNode,
 * setting it when the node is created and again on each update.
 */
package unnamed

private class TraversablePrefetchStateModifierElement(
  val prefetchState: PrefetchState
) : ModifierNodeElement<TraversablePrefetchStateModifierNode>() {

    override fun create(): TraversablePrefetchStateModifierNode =
        TraversablePrefetchStateModifierNode().apply {
            this.prefetchState = this@TraversablePrefetchStateModifierElement.prefetchState
        }

    override fun update(node: TraversablePrefetchStateModifierNode) {
        node.prefetchState = prefetchState
    }

    /**
     * Equality and hash depend only on prefetchState, so an element built with an equal state
     * counts as unchanged.
     */
    override fun hashCode(): Int = prefetchState.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateModifierElement) return false
        if (prefetchState != other.prefetchState) return false
        return true
    }

    override fun toString(): String =
        "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"

}
