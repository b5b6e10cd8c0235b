/*
 * Under the broadcaster mutex, clears started, resumes every waiter and calls every result
 * callback with the same Result, then empties both lists.
 */
package app.cache2

import kotlinx.coroutines.sync.withLock
import kotlin.Result

internal class NotifyWaitersTask(private val owner: Broadcaster, private val value: Result<Any?>) {
    suspend fun run() {
        owner.mutex.withLock {
            owner.started = false
            owner.waiters.forEach { it.resumeWith(value) }
            owner.waiters.clear()
            owner.results.forEach { it(value) }
            owner.results.clear()
        }
    }
}
