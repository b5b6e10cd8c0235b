/*
 * Removes entry id under the cache mutex, then wakes the highest-priority remaining waiter inside
 * that same lock.
 */
package app.cache2

import kotlinx.coroutines.sync.withLock

private class EvictEntryTask(private val owner: PrioritizedCache, private val id: Long) {
    suspend fun run() {
        owner.mutex.withLock {
            owner.entries.remove(id)
            owner.resumeHighestPriority()
        }
    }
}
