/*
 * Runs the given TrackCache's refreshCache and returns its result.
 */
package playback

internal class ServiceDelegateCoroutine(
    private val cache: TrackCache,
) {
    suspend operator fun invoke() = cache.refreshCache()
}
