package unnamed

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The coroutine exception handlers of the sync bodies, picked by kind: kind 2 logs a failure of
 * the local feed sync.
 */
class HandlerLambdaGroup(key: CoroutineContext.Key<*>, val kind: Byte) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind.toInt()) {
            2 -> Log.e("RssLocalSync", "Failed to sync feeds", exception)
            else -> throw IllegalStateException("Unexpected kind: " + kind)
        }
    }
}
