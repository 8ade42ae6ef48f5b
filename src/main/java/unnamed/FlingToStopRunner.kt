/*
 * Runs the owner's resolved fling behavior in a scroll scope over the drag context, storing the
 * returned velocity in target.
 */
package unnamed

class FlingToStopRunner(
    private val owner: ContentNode,
    private val target: FloatBox,
    private val initialVelocity: Float
) {
    suspend fun run(dragScope: DragContext) {
        val scrollScope = NodeScrollScope(owner, dragScope)
        target.value = owner.resolvedFlingBehavior.performFling(scrollScope, initialVelocity)
    }
}
