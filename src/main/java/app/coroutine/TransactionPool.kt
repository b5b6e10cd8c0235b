/*
 * Lends out a fixed set of TimeoutGuard slots, one coroutine per slot at a time, under the queue's
 * mutex. acquireSlot claims the first slot whose active flag is set and clears that flag, or waits
 * through a Gate until a slot frees up. releaseSlot sets the flag back and resumes a queued
 * waiter. withSlot wraps a block between the two calls.
 */
package app.coroutine

import java.util.ArrayList
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.cache2.Gate
import app.cache2.PageQueue as WaiterQueue
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

internal class TransactionPool(count: Int) {
    /**
     * There is one guard per index from 0 to count - 1, so count 3 gives guards 0, 1 and 2.
     */
    val slots = ArrayList<TimeoutGuard>(count).apply {
        for (index in 0..<count) {
            add(TimeoutGuard(index))
        }
    }

    val mutex = WaiterQueue()

    suspend fun releaseSlot(slot: TimeoutGuard) {
        mutex.flow.withLock {
            slot.active = true
            // Wake the next waiter, skipping those that were cancelled meanwhile.
            while (true) {
                val call = (mutex.items.removeFirstOrNull() as CancellableContinuation<Unit>?)?.also {
                    it.resume(Unit)
                }
                // A waiter that was cancelled in the meantime won't claim the slot, so the loop
                // wakes the next one instead. It stops at the first live waiter or when the queue
                // is empty.
                if (call == null || !call.isCancelled) {
                    break
                }
            }
        }
    }

    suspend fun acquireSlot(): TimeoutGuard {
        mutex.flow.lock()
        val gate = Gate(mutex)
        try {
            while (true) {
                val slot =
                    slots.find { it.active }?.apply { active = false }
                if (slot != null) return slot
                gate.awaitTurn()
            }
        } finally {
            // The gate tells whether the lock is still held after waiting.
            if (gate.idle) mutex.flow.unlock()
        }
    }

    suspend fun <T> withSlot(block: suspend () -> T): T {
        val slot = acquireSlot()
        try {
            return withContext(slot.dispatcher.value as CoroutineContext) {
                block()
            }
        } finally {
            // Releasing under NonCancellable means a cancelled caller still returns its slot and
            // wakes a waiter.
            withContext(NonCancellable) {
                releaseSlot(slot)
            }
        }
    }
}
