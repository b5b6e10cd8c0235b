package app.sync4

import app.book.BookProductId
import app.user.UserId
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun SyncRepository.submitPipeline(key: BookProductId, request: UserId) {
    // Keyed by the product and user pair, so calls for different pairs never share a mutex.
    val lockKey = key to request
    val keyedLocks = lock.keyedLocks
    // One mutex per key; the key's entry is released even when the work fails.
    val mutex = keyedLocks.acquire(lockKey) { Mutex() }
    try {
        mutex.withLock {
            submitWhenReady(key, request)
        }
    } finally {
        keyedLocks.release(lockKey)
    }
}
