/*
 * Streams a key's values to a collector through one shared subscriber per key, which is created on
 * demand under the cache's mutex.
 */
package app.cache2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class KeyEmitter(
    private val cache: KeyedCache,
    private val key: Any?,
) {

    suspend fun emit(collector: FlowCollector<Any?>) {
        // The subscriber is picked under the lock; collecting happens after it is released.
        val flow = cache.mutex.withLock {
            cache.pruneStale(key)
            val list = cache.subscribers.getOrPut(key) {
                mutableListOf()
            }
            // The first listed subscriber is reused, so concurrent emitters for one key collect
            // the same flow.
            val subscriber = list.firstOrNull() ?: Subscriber(cache, key).also {
                list.add(it)
            }
            subscriber.flow
        }
        flow.collect { collector.emit(it) }
    }
}
