package app.cache2

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PrioritizedCache {
    private var nextId: Long = 0L
    internal val entries = LinkedHashMap<Long, QueueElement>()
    internal val mutex = Mutex()

    suspend fun allocateId(): Long = mutex.withLock {
        nextId++
    }

    // Returns at once when nothing is queued, else waits until resumed by resumeHighestPriority.
    suspend fun enqueue(priority: Double, id: Long) {
        mutex.lock()
        if (entries.isEmpty()) {
            // With nothing queued, the entry runs at once and has no continuation to resume.
            entries[id] = QueueElement(priority, null)
            mutex.unlock()
        } else {
            // The lock is released only after the continuation is stored, so resumeHighestPriority
            // cannot miss this waiter.
            suspendCancellableCoroutine<Unit> { continuation ->
                entries[id] = QueueElement(priority, continuation)
                mutex.unlock()
            }
        }
    }

    // Wakes the waiting entry with the highest priority and drops its continuation.
    internal fun resumeHighestPriority() {
        // On equal priorities, maxByOrNull picks the earliest inserted entry.
        val top = entries.values.maxByOrNull { it.priority }
        top?.continuation?.resume(Unit)
        if (top != null) {
            top.continuation = null
        }
    }
}
