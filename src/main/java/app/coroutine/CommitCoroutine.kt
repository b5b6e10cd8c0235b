/*
 * Suspend lambda that calls commit on the given runner when invoked.
 */
package app.coroutine

class CommitCoroutine(val retryScope: RetryRunner) : suspend () -> Unit {
    override suspend fun invoke() {
        retryScope.commit()
    }
}
