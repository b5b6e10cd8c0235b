/*
 * Holding the cache lock, gets or creates the entry for trackId and fetches its track URL.
 */
package playback

import app.track2.TrackId
import kotlinx.coroutines.sync.withLock

class TrackCacheRefresh(
    val owner: PageCache,
    private val trackId: TrackId
) {
    suspend operator fun invoke() {
        owner.lock.withLock {
            owner.getOrCreateEntry(trackId).fetchTrackResult()
        }
    }
}
