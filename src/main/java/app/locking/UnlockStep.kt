package app.locking

import kotlinx.coroutines.CoroutineScope

// wrapper for lambda that releases the lock inside a NonCancellable context
internal class UnlockStep(private val owner: MutexLock) {
    /**
     * This suspends on the mutex; GuardedBlock calls it under NonCancellable so cancellation
     * cannot skip it.
     */
    suspend operator fun invoke(scope: CoroutineScope) = owner.unlock()
}
