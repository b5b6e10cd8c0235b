package app.locking

import kotlinx.coroutines.CoroutineScope

// wrapper for lambda prepared for CoroutineScope.launch
internal class LaunchBlock(private val block: suspend () -> Unit) {
    /**
     * The block runs directly in the calling coroutine, so its failure fails that job.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
