/*
 * Decrements RetryRunner.attempts under the lock's mutex. When the count reaches zero, it resumes
 * every continuation parked in the lock's items.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.withLock

class DecrementAndResume(private val retryRunner: RetryRunner) {
    suspend operator fun invoke() {
        retryRunner.lock.flow.withLock {
            retryRunner.attempts--
            if (retryRunner.attempts == 0) {
                with(retryRunner) {
                    with(retryRunner.lock) {
                        items.forEach { (it as Continuation<Unit>).resumeWith(Result.success(Unit)) }
                        // The list is cleared inside the lock so that no continuation is resumed
                        // twice.
                        items.clear()
                    }
                }
            }
        }
    }
}
