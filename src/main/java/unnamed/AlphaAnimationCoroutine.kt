package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Animates the holder's alpha to full opacity, first snapping it to the start value
 * unless [animated] is set, and clears the holder's animating flag when done or failed.
 */
internal fun animateAlphaBlock(
    animated: Boolean,
    holder: PlayerStateHolder,
    spec: AlphaSpec,
    listener: AlphaListener,
): suspend CoroutineScope.() -> Unit = {
    val isAnimating = holder.isAnimating
    val alphaAnimation = holder.alphaAnimation
    try {
        // When animated, the animation starts from the current alpha instead.
        if (!animated) {
            alphaAnimation.snapTo(spec.initialValue)
        }
        alphaAnimation.animateTo(
            1.0f,
            spec.animationSpec,
            block = AlphaFrameBlock(listener, holder, 0),
        )
    } finally {
        // Runs on normal end, failure or cancellation, so the flag is always cleared.
        isAnimating.value = false
    }
}
