/*
 * Caches the first successful result of a suspend block, including a null result; if the block
 * throws, the cache stays empty and the next call runs the block again.
 */
package app.cache2

import kotlinx.coroutines.sync.Mutex

class LazyValue(
    private val block: suspend () -> Any?,
) {
    private var cachedValue: Any? = Uninitialized
    private val mutex: Mutex = Mutex()

    suspend fun get(): Any? {
        val v = cachedValue
        return if (v !== Uninitialized) {
            v as? Any
        } else {
            compute()
        }
    }

    private suspend fun compute(): Any? {
        mutex.lock()
        try {
            val v = cachedValue
            // Another caller may have filled the cache while this one waited for the lock.
            if (v !== Uninitialized) {
                return v as? Any
            }
            val value = block()
            cachedValue = value
            return value
        } finally {
            mutex.unlock()
        }
    }

    /**
     * A sentinel unequal to every real value, so null can be cached.
     */
    private object Uninitialized
}
