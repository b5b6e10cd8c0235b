/*
 * Parks a coroutine in a page queue and releases the queue's flow lock while it is parked.
 */
package app.cache2

import kotlinx.coroutines.suspendCancellableCoroutine

internal class Gate(val queue: PageQueue) {

    var idle = true

    /**
     * The caller must hold queue.flow on entry, and it holds it again on return with idle set back
     * to true.
     */
    suspend fun awaitTurn() {
        suspendCancellableCoroutine<Unit> { waiter ->
            queue.items.add(waiter)
            idle = false
            queue.flow.unlock()
        }
        queue.flow.lock()
        idle = true
    }
}
