/*
 * Calls evictIfExpired on one TrackCache; PageCache launches it for in-flight tracks.
 */
package playback

internal class ClearStoreTask(private val cache: TrackCache) {
    suspend fun run() {
        cache.evictIfExpired()
    }
}
