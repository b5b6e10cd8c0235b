/*
 * Loops until the scope stops being active, waiting intervalMs and then evicting stale entries
 * from the owning PageCache.
 */
package playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicRefresh(val intervalMs: Long, val owner: PageCache) {
    suspend operator fun invoke(it: CoroutineScope) {
        while (it.isActive) {
            delay(intervalMs)
            owner.evictStale()
        }
    }
}
