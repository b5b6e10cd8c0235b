package app.coroutine

import kotlinx.coroutines.sync.withLock

class DecrementAndResume(private val retryRunner: RetryRunner) {
    suspend operator fun invoke() {
        // Decrement and check share one lock, so only the caller reaching zero resumes waiters.
        retryRunner.lock.flow.withLock {
            retryRunner.attempts--
            if (retryRunner.attempts == 0) {
                with(retryRunner) {
                    with(retryRunner.lock) {
                        items.forEach { it.resumeWith(Result.success(Unit)) }
                        items.clear()
                    }
                }
            }
        }
    }
}
