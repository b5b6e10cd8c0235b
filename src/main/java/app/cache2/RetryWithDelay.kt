package app.cache2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

class RetryWithDelay(
    private val action: suspend CoroutineScope.() -> Any?,
    private val onError: suspend (Throwable) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine body ProgressScope.launchProgress launches: runs [retry] in that scope. */
    override suspend fun invoke(scope: CoroutineScope) = scope.retry()

    // Retries the action until it succeeds, doubling the pause after each failure.
    suspend fun CoroutineScope.retry() {
        var delaySeconds = 1

        while (isActive) {
            try {
                action(this)
                break
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the loop stops instead of retrying it as a failure.
                throw e
            } catch (e: Throwable) {
                onError(e)

                // Pauses grow 1, 2, 4, 8 seconds after successive failures.
                delay(delaySeconds.seconds)

                delaySeconds *= 2
            }
        }
    }
}
