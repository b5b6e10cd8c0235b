/*
 * Forwards a subscriber's state to a collector while counting active collectors under the owner's
 * mutex; each run increments refCount first, and when the last run ends, the owner's job is
 * cancelled and cleared and the time is recorded.
 */
package app.cache2

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

internal class CloseSessionTask(private val owner: Subscriber) {
    suspend fun run(collector: FlowCollector<Any?>) {
        owner.mutex.withLock {
            owner.refCount += 1
        }
        try {
            owner.startCollector()
            owner.register()
            owner.state.collect { value -> collector.emit(value) }
        } finally {
            // NonCancellable lets the decrement run even after cancellation, which keeps refCount
            // balanced.
            withContext(NonCancellable) {
                owner.mutex.withLock {
                    owner.refCount -= 1
                    if (owner.refCount <= 0) {
                        owner.job?.cancel()
                        owner.job = null
                        owner.timestamp = Clock.System.now()
                    }
                }
            }
        }
    }
}
