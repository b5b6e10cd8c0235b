/*
 * Runs the page sync for one user while holding that user's mutex from the manager's keyed lock
 * set.
 */
package app.sync3

import app.user.UserId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncPagesContinuation(
    private val manager: SyncManager,
    private val userId: UserId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val locks = manager.lock.keyedLocks
        // The user's mutex is created on first use, and concurrent runs for the same user wait on
        // it.
        val bookLock = locks.acquire(userId) { Mutex() }
        try {
            bookLock.withLock {
                manager.syncPages(userId)
            }
        } finally {
            // This runs in finally so the key is released even when the sync throws or is
            // cancelled.
            locks.release(userId)
        }
    }
}
