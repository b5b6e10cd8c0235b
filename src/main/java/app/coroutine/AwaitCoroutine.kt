/*
 * Suspend lambda that awaits the retry scope of the given runner.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope

class AwaitCoroutine(val rollback: RetryRunner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        rollback.retryScope.await()
    }
}
