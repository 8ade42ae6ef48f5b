/*
 * Builds TimedNode instances that carry a source, time and mode, delegate to a PointerInputNode,
 * and hold start and end callback sets bound to the source. update rewrites the three values and
 * rebuilds the callbacks only when the source instance changed. It always resets pointer input.
 */
package unnamed

class TimedNodeElement(
    val source: TimedSource,
    val time: Long,
    val mode: TimedMode,
) : ModifierNodeElement() {
    override fun create(): ModifierNode = TimedNode().also { node ->
        node.source = source
        node.time = time
        node.mode = mode
        val inputBlock = InputBlock(5, node)
        val emptyEvent = PointerInputDefaults.EMPTY_EVENT
        val inputNode = PointerInputNode(null, null, inputBlock)
        node.delegate(inputNode)
        node.inputNode = inputNode
        // node.source was just set, so the callbacks bind to this element's source.
        val nodeSource = node.source
        val startFirst = NodeAction(node, 2)
        val startSecond = NodeAction(node, 3)
        node.startCallbacks = StartCallbacks(startFirst, startSecond, nodeSource)
        val endFirst = NodeAction(node, 0)
        val endSecond = NodeAction(node, 1)
        node.endCallbacks = EndCallbacks(endFirst, nodeSource, endSecond)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is TimedNodeElement) {
                return false
            }
            if (source !== other.source) return false
            // Source and mode are compared by identity, time by value.
            if (time != other.time || mode !== other.mode) return false
        }
        return true
    }

    override fun update(node: ModifierNode) {
        node as TimedNode
        val nodeSource = node.source
        // The old source is compared before it is overwritten; a check made after the assignment
        // would always match.
        val sameSource = nodeSource === source
        node.source = source
        node.time = time
        node.mode = mode

        if (sameSource.not()) {
            val startFirst = NodeAction(node, 2)
            val startSecond = NodeAction(node, 3)
            node.startCallbacks = StartCallbacks(startFirst, startSecond, source)
            val endFirst = NodeAction(node, 0)
            val endSecond = NodeAction(node, 1)
            node.endCallbacks = EndCallbacks(endFirst, source, endSecond)
        }

        node.inputNode.resetPointerInput()
    }

    /**
     * Combines the hashes as (source + time * 31) * 31 + mode; hashes 1, 2 and 3 give (1 + 62) *
     * 31 + 3 = 1956.
     */
    override fun hashCode(): Int = (source.hashCode() + time.hashCode() * 31) * 31 + mode.hashCode()
}
