/*
 * Stores pending tasks in a vector starting at capacity 16, and runs the first size entries in
 * order.
 */
package unnamed

class TaskQueue {
    val tasks = ItemVector(arrayOfNulls<PendingTask>(16))

    suspend fun runAll(target: TaskTarget) {
        val content = tasks.content
        val size = tasks.size
        for (i in 0 until size) {
            runPending(content[i] as PendingTask) { target }
        }
    }
}
