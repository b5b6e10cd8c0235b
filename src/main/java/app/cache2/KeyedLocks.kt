package app.cache2

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class KeyedLocks {
    private val entries = LinkedHashMap<Any?, Box>()
    private val mutex = Mutex()

    suspend fun getOrCreate(key: Any?, create: (Any?) -> Any?): Any? {
        return mutex.withLock {
            // create runs only for an absent key, under the lock.
            val box = entries.getOrPut(key) { Box(create(key)) }
            box.count += 1
            box.value
        }
    }

    /** The mutex of [key] ([create] makes it for an absent key); each call is paired with [release]. */
    suspend fun acquire(key: Any?, create: (Any?) -> Mutex): Mutex = getOrCreate(key, create) as Mutex

    /** Runs block holding key's mutex; the key's entry is dropped after its last holder. */
    suspend fun <T> withLock(key: Any?, block: suspend () -> T): T {
        val mutex = getOrCreate(key) { Mutex() } as Mutex
        try {
            return mutex.withLock { block() }
        } finally {
            release(key)
        }
    }

    suspend fun release(key: Any?) {
        // NonCancellable lets the count still drop when the caller is cancelled, so the entry is
        // removed after its last release.
        withContext(NonCancellable) {
            mutex.withLock {
                entries[key]?.let {
                    it.count -= 1
                    if (it.count <= 0)
                        entries.remove(key)
                }
            }
        }
    }
}
