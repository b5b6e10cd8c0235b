/*
 * Represents one key's shared session. register puts it in the cache's list for its key,
 * startCollector launches LoadSessionTask in the cache scope unless a job is still active, and
 * isFresh tells pruning whether to keep it. Its own mutex guards job and the freshness check,
 * while the cache's mutex guards the shared list.
 */
package app.cache2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.Clock

internal class Subscriber(
    val cache: KeyedCache,
    val key: Any?,
) {

    val mutex = Mutex()

    val state = MutableSharedFlow<Any?>(
        replay = cache.replay,
        extraBufferCapacity = cache.extraCapacity,
        onBufferOverflow = cache.overflowPolicy,
    )

    val flow: Flow<Any?> = flow { CloseSessionTask(this@Subscriber).run(this) }

    var refCount = 0

    var timestamp = Clock.System.now()

    var job: Job? = null

    suspend fun register() {
        cache.mutex.lock()
        try {
            val list = cache.subscribers.getOrPut(key) {
                mutableListOf()
            }
            // The membership check keeps repeated registration from adding duplicates.
            if (this !in list) {
                list.add(this)
            }
        } finally {
            cache.mutex.unlock()
        }
    }

    suspend fun startCollector() {
        mutex.lock()
        try {
            val current = job
            if (current == null || !current.isActive) {
                job = cache.scope.launch { LoadSessionTask(cache, this@Subscriber).run() }
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun isFresh(): Boolean {
        mutex.lock()
        try {
            if (refCount > 0) return true
            // With no references it stays fresh for the timeout after timestamp. With ten seconds,
            // four seconds idle is fresh and twelve is stale.
            return Clock.System.now() - timestamp < cache.timeout
        } finally {
            mutex.unlock()
        }
    }
}
