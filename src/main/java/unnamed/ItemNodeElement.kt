/*
 * Creates an ItemNode for the measurer; on update, a changed measurer is swapped in and density
 * refreshed.
 */
package unnamed

private data class ItemNodeElement(
    private val item: SizeMeasurer
) : NodeElement<ItemNode>() {
    override fun create() = ItemNode(item)

    override fun update(node: ItemNode) {
        if (item != node.item) {
            node.item = item
            node.updateDensity()
        }
    }
}
