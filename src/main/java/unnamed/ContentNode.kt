/*
 * A drag-handling node that sends drag events and scroll deltas through the shared scope runner
 * and keeps the fling handler it uses in delegate. setDelegate installs anchor when it is set, and
 * otherwise builds a default fling from the layout's current density. onReset and a real density
 * change both rebuild the delegate. scope is lateinit, so it must be assigned before events,
 * scrolling, hasValue or a default fling are used.
 */
package unnamed

class ContentNode(
    canDrag: DragPredicate,
    enabled: Boolean,
    interactionSource: InteractionTracker,
    orientation: DragAxis,
) : DragHandlerNode(canDrag, enabled, interactionSource, orientation) {

    lateinit var scope: ScopeRunner
    var anchor: FlingBehaviorImpl? = null
    var delegate: FlingHandler? = null
    var cachedDensity: DensityInfo? = null

    override fun onReset() {
        setDelegate(anchor)
    }

    override suspend fun awaitEvents(events: DragEventSource) {
        scope.drag(AwaitEventsBlock(events, this, null))
    }

    override fun updateDensity() {
        cancelPointerInput()
        if (attached) {
            val density = NodeUtils.layoutNodeOf(this).density
            // Only a density that differs from the cached one rebuilds the delegate, so repeated
            // updates at the same density keep the current fling.
            if (cachedDensity == null || cachedDensity != density) {
                cachedDensity = density
                setDelegate(anchor)
            }
        }
    }

    override fun hasValue(): Boolean = (scope.valueState as ValueStateImpl).value != null

    suspend fun scrollByDelta(i: Float): Float {
        // The holder starts at the requested delta and is handed to the drag block; whatever it
        // holds once drag returns is the result, so an untouched holder returns i.
        val edgeEffect = FloatHolder().also { it.value = i }
        scope.drag(ScrollDeltaBlock(this, edgeEffect, i, null))
        return edgeEffect.value
    }

    fun isRtlHorizontal(): Boolean {
        return NodeUtils.layoutNodeOf(this).direction == ReadingDirection.Rtl && orientation == DragAxis.Horizontal
    }

    // Without an anchor, builds a default fling from the current density and remembers that density.
    fun setDelegate(x: FlingBehaviorImpl?) {
        delegate = x ?: run {
            val decay = AnimationDefaults.DEFAULT_SPEC
            val animation = AnimationDefaults.DEFAULT_UNIT
            val newDensity = NodeUtils.layoutNodeOf(this).density.also { cachedDensity = it }
            StandardFling(
                AnchoredSnapBlock(scope, animation, DensityBox(newDensity, 0), 7),
                SnapDefaults.STANDARD,
                decay,
            )
        }
    }
}
