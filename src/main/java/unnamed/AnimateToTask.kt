/*
 * Marks the holder as running and then animates its float animatable toward the target, passing
 * the suspension marker up while the animation runs.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimateToTask(val holder: AnimationHolder, val targetValue: Float, val animationSpec: AnimationSpecValue, completion: Continuation<Any?>?) : SuspendBlock(1, completion),
    (Any?) -> Any? {
    var started: Boolean = false

    final override fun invoke(p1: Any?): Any? {
        val dt = p1 as Continuation<Any?>
        return AnimateToTask(holder, targetValue, animationSpec, dt).invokeSuspend(Unit)
    }

    final override fun invokeSuspend(p1: Any?): Any? {
        if (started) {
            return Unit
        }
        (holder.runningState as MutableValueState).setValue(true)
        val animator = holder.animatable as FloatAnimatable
        // Set before the call so that when the animation resumes this block, the started check
        // returns Unit instead of starting the animation again.
        started = true
        val result = animator.animateTo(targetValue, animationSpec, this)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
