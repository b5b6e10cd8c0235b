package app.locking

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// wrapper for lambda prepared for guarding with a lock
internal class GuardedBlock(
    private val owner: MutexLock,
    private val action: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        // If the flag is already set, the action is dropped, not queued.
        if (!owner.tryLock()) return
        try {
            action()
        } finally {
            // NonCancellable lets the unlock wait on the mutex even after cancellation.
            withContext(NonCancellable) { UnlockStep(owner)(this) }
        }
    }
}
