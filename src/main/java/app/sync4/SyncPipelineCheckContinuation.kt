package app.sync4

import app.user.UserId
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun SyncRepository.checkPipeline(entry: UserId) {
    val keyedLocks = lock.keyedLocks
    // One mutex per key; the key's entry is released even when the work fails.
    val mutex = keyedLocks.acquire(entry) { Mutex() }
    try {
        mutex.withLock {
            submitAll(entry)
        }
    } finally {
        keyedLocks.release(entry)
    }
}
