/*
 * Shares the outcome of a suspending block among subscribers. Subscribing stores a result callback
 * and, on the first call only, launches DrainQueueTask in the given scope. The returned lazy value
 * then either yields a stored result or parks its caller as a waiter. The waiter list, callback
 * list and started flag are read and changed under the mutex.
 */
package app.cache2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.Result

internal class Broadcaster(
    val coroutineScope: CoroutineScope,
    val block: suspend () -> Any?,
) {

    val mutex = Mutex()

    val waiters = mutableListOf<CancellableContinuation<Any?>>()

    val results = mutableListOf<(Result<Any?>) -> Unit>()

    var started = false

    suspend fun subscribe(): LazyValue {
        var result: Result<Any?>? = null
        mutex.withLock {
            results.add { result = it }
            if (!started) {
                started = true
                // The started flag makes later subscribers reuse the drain task already launched
                // instead of starting another.
                coroutineScope.launch { DrainQueueTask(this@Broadcaster).run() }
            }
        }
        return LazyValue {
            mutex.lock()
            // Cleared once the waiter has released the mutex itself before suspending.
            var locked = true
            try {
                // A stored success is returned and a stored failure is rethrown.
                result?.let { return@LazyValue it.getOrThrow() }
                // The waiter is queued before the mutex is released, so anyone who takes the mutex
                // afterwards finds it in waiters.
                suspendCancellableCoroutine<Any?> { waiter ->
                    waiters.add(waiter)
                    mutex.unlock()
                    locked = false
                }
            } finally {
                if (locked) {
                    mutex.unlock()
                }
            }
        }
    }

    suspend fun collect(): Any? {
        return subscribe().get()
    }

    suspend fun runBlock() {
        try {
            val value = block.invoke()
            // NonCancellable keeps the notification running even if the calling coroutine is
            // cancelled after the block has finished.
            withContext(NonCancellable) { NotifyWaitersTask(this@Broadcaster, Result.success(value)).run() }
        } catch (error: Throwable) {
            val value = Result.failure<Any?>(error)
            withContext(NonCancellable) { NotifyWaitersTask(this@Broadcaster, value).run() }
        }
    }
}
