/*
 * Holds the per-key subscriber lists and the settings that their shared flows and freshness checks
 * read: a replay of one, no extra buffer, oldest values dropped, and a ten-second idle timeout.
 */
package app.cache2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class KeyedCache(
    block: (Any?) -> Flow<Any?>,
    scope: CoroutineScope,
) {

    val scope: CoroutineScope = scope

    val fetch: (Any?) -> Flow<Any?> = block

    val replay: Int = 1

    val extraCapacity: Int = 0

    val overflowPolicy = BufferOverflow.DROP_OLDEST

    val timeout: Duration = 10.seconds

    val subscribers = mutableMapOf<Any?, MutableList<Subscriber>>()

    val mutex = Mutex()

    /**
     * KeyEmitter calls this while holding mutex, skipping the key it is serving. It walks
     * snapshots so the live lists can shrink, and index minus removed maps to the live position.
     * For example, with [a, b, c] where a and b are stale, both are removed at index 0, leaving
     * [c].
     */
    suspend fun pruneStale(skipKey: Any?) {
        subscribers.toMap().forEach { (key, list) ->
            if (key != skipKey) {
                var removed = 0
                list.toList().forEachIndexed { index, subscriber ->
                    if (!subscriber.isFresh()) {
                        list.removeAt(index - removed)
                        removed++
                    }
                }
                if (list.isEmpty()) {
                    subscribers.remove(key)
                }
            }
        }
    }
}
