package unnamed

import java.util.concurrent.atomic.AtomicInteger

class MutexHolder(name: String) {
    val mutex = ks3()
     val counter = f7(18.toByte())
     val channel = gj(3.toByte(), ii(2, null, 5.toByte()))


    /**
     * The lock is taken before the try, so a failed acquire never reaches the release in finally.
     */
    suspend fun <T> withLock(action: suspend () -> T): T {
        mutex.c()
      try {
            return action()

        } finally {

            mutex.f(null)
        }
    }

    // The action is told whether the lock was taken; it is released only in that case.
    suspend fun <T> tryLock(action: suspend (Boolean) -> T): T {
        // The action runs whether or not the lock was taken.
        val locked = mutex.g()
        try {
            return action(locked)

        } finally {
            if (locked) mutex.f(null)
        }
    }

    fun getCount(): Int = (counter.p as AtomicInteger).get()
}
