/*
 * Fixed-capacity pool used as a stack: b pushes an instance and h pops the newest one, or null
 * when empty. Strategy 0 stores without checks, and any other strategy value first rejects an
 * instance that is already pooled.
 */
package pool

import l3.c_2

class ObjectPool(maxPoolSize: Int, val strategy: Int) : c_2 {
    val items: Array<Any?>
    var size = 0

    init {
        // Capacity must be at least 1, otherwise construction throws.
        if (maxPoolSize > 0) {
            items = arrayOfNulls(maxPoolSize)
        } else {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    override fun b(instance: Any?): Boolean {
        var released = false
        if (strategy == 0) {
            // When the pool is full, the instance is not kept and false is returned.
            if (size < items.size) {
                items[size] = instance
                size++
                released = true
            }
        } else {
            // this strategy refuses an instance that is already pooled
            var duplicate = false
            for (i in 0 until size) {
                // Identity comparison over all pooled items, so equal but distinct objects are
                // still accepted.
                if (items[i] === instance) {
                    duplicate = true
                    break
                }
            }
            if (duplicate) {
                throw IllegalStateException("Already in the pool!")
            }
            if (size < items.size) {
                items[size] = instance
                size++
                released = true
            }
        }
        return released
    }

    override fun h(): Any? {
        var instance: Any? = null
        if (strategy == 0) {
            if (size > 0) {
                val lastIndex = size - 1
                instance = items[lastIndex]
                // Clearing the slot stops the pool from still referencing the handed-out instance.
                items[lastIndex] = null
                size = lastIndex
            }
        } else if (size > 0) {
            val lastIndex = size - 1
            instance = items[lastIndex]
            items[lastIndex] = null
            size--
        }
        return instance
    }
}
