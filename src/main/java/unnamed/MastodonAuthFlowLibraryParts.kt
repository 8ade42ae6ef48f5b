// Out of the build: the library body of MastodonAuthFlow (a merged class; kind 1 and up: a
// mutex-guarded mutate, the Compose foundation MutatorMutex), which no app code reaches.
// Moved unchanged from MastodonAuthFlow.kt.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class MastodonAuthFlowLibraryParts {

    @Suppress("UNCHECKED_CAST")
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val mutex = config as gs3
        // The scope must carry a Job, or this throws before any lock is taken.
        val mutator = cs3(second as zr3, scope.coroutineContext[Job]!!)
        mutex.b(mutator)
        val lock = mutex.b
        lock.c()
        try {
            try {
                return (delegate as suspend (Any?) -> Any?)(first)
            } finally {
                // Retry the clear while this mutator is still current; stop once another has
                // replaced it.
                val current = mutex.a
                // Clear the current mutator only while it is still this one.
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        } finally {
            // The lock is released even if the delegate or the clearing throws.
            lock.f(null)
        }
    }
}
