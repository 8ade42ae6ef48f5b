/*
 * Caps the incoming velocity at the configured maximum, softens a positive fling that starts
 * within 125 dp of the Hidden anchor, then runs the decay animation. The finally block calls
 * onFlingEnd when the sheet model reports not visible, whether the animation returns, throws or is
 * cancelled.
 */
package unnamed

import kotlin.math.max

/**
 * Fling handler that limits the velocity and damps it close to the hidden anchor
 * before handing the fling to [flingAnimation].
 */
class FlingBehaviorImpl(
    private val scrollConfig: ScrollConfig,
    private val scrollState: BottomSheetModel,
    private val density: PixelDensity,
    private val flingAnimation: DecayFlingHandler,
    private val onFlingEnd: () -> Unit
) : FlingHandler {

    override suspend fun performFling(scope: ScrollingScope, velocity: Float): Float {
        val tokens = scrollState
        val draggableState = tokens.draggableState

        val maxVelocity = scrollConfig.maximumFlingVelocity
        val coerced = velocity.coerceIn(-maxVelocity, maxVelocity)

        // Only positive velocities are softened, and only when a Hidden anchor exists.
        val l = if (coerced > 0f && draggableState.anchors.hasAnchorFor(SheetAnchor.Hidden)) {
            // Remaining distance to the Hidden anchor, clamped to zero once the offset is past it.
            val dragHandleController = max(0f, draggableState.anchors.positionOf(SheetAnchor.Hidden) - draggableState.offset)

            val i = density.dpToPx(125f)

            if (dragHandleController < i) {
                // The fraction lies in [0, 1). Example: with 1 dp = 2 px, i is 250 px, and a
                // distance of 125 px gives f = 0.5.
                val f = dragHandleController / i
                // scale the velocity quadratically with the remaining distance
                val A = coerced * f * f

                val minVelocity = density.dpToPx(125f)
                // The floor test uses the raw velocity, not the capped one.
                if (velocity >= minVelocity) {
                    // Example: with f = 0.5, a capped 4000 becomes A = 1000, and max(1000, 250)
                    // keeps 1000.
                    max(A, minVelocity)
                } else {
                    A
                }
            } else {
                coerced
            }
        } else {
            coerced
        }

        try {
            return flingAnimation.animateFling(scope, l)
        } finally {
            if (!tokens.isVisible) {
                onFlingEnd()
            }
        }
    }
}
