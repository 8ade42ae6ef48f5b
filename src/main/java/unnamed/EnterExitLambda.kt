package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * The nav host's screen change: kind 3 slides a new screen in from the end, kind 4 (back) slides
 * the previous one in from the start.
 */
class EnterExitLambda(private val kind: Byte) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        val forward = kind == 3.toByte()
        return slideInHorizontally(tween(600)) { width -> if (forward) width else -width } togetherWith
            slideOutHorizontally(tween(600)) { width -> if (forward) -width else width }
    }
}
