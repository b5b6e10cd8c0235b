/*
 * Coordinates waiters on a RetryRunner's lock. awaitWaiters holds the mutex, marks the runner
 * enabled and waits through a Gate until attempts drop to zero, which DecrementAndResume drives.
 * resumeWaiters disables the runner and resumes every parked continuation.
 */
package app.coroutine

import app.cache2.Gate
import kotlin.coroutines.Continuation

class WaiterResumer(val state: RetryRunner) {
    suspend fun awaitWaiters() {
        val rc = state.lock
        rc.flow.lock()

        val waiter = Gate(rc)

        try {
            state.enabled = true
            if (state.attempts > 0) state.throttled = true
            while (state.attempts > 0) {
                waiter.awaitTurn()
            }
        } finally {
            if (waiter.idle) {
                rc.flow.unlock()
            }
        }
    }

    suspend fun resumeWaiters() {
        val rc = state.lock
        rc.flow.lock()
        try {
            state.enabled = false
            rc.items.forEach { (it as Continuation<Unit>).resumeWith(Result.success(Unit)) }
            rc.items.clear()
        } finally {
            rc.flow.unlock()
        }
    }
}
