package app.locking

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Mutex-backed boolean lock.
 *
 * - [tryLock] atomically returns `true` when switching from unlocked,
 *   `false` when already locked.
 * - [unlock] clears the flag under the mutex.
 * - [launchGuarded] runs a suspend block shielded by the lock: if the lock
 *   is already held, the block is dropped; otherwise it runs and unlocks in
 *   a `NonCancellable` block even on cancellation/failure.
 */
abstract class MutexLock : StateHolder {
    /**
     * Launched actions and eagerly shared flows live in this scope until dispose cancels it.
     */
    protected val lockJob = MainScope()
    val lockedFlag = MutableStateFlow(false)
    override fun state() = lockedFlag
    protected val mutex = Mutex()

    /**
     * Collection starts at once in lockJob and stays active until dispose, with or without
     * subscribers.
     */
    protected fun <T> Flow<T>.collectWith(initialValue: T): StateFlow<T> =
        stateIn(lockJob, SharingStarted.Eagerly, initialValue)

    /**
     * The read and the set happen under the mutex, so two concurrent callers cannot both get true.
     */
    suspend fun tryLock(): Boolean {
        mutex.withLock {
            val wasLocked = lockedFlag.value
            lockedFlag.value = true
            return !wasLocked
        }
    }

    suspend fun unlock() = mutex.withLock { lockedFlag.value = false }

    override fun dispose() {
        // After cancellation, later launchAction or launchGuarded calls start nothing.
        lockJob.cancel()
    }

    protected fun launchAction(action: suspend () -> Unit) {
        lockJob.launch { LaunchBlock(action)(this) }
    }

    /**
     * A call made while an earlier guarded action still holds the flag does nothing.
     */
    protected fun launchGuarded(action: suspend () -> Unit) = launchAction {
        GuardedBlock(action = action, owner = this).invoke()
    }
}
