/*
 * Feeds every positionUpdates emission from the player data source into a PlaybackCollector built
 * with 1.
 */
package playback

import com.dorvevia.player.MediaService

class PlaybackStartCoroutine(
    private val service: MediaService,
) {
    suspend operator fun invoke() {
        service.playerDataSource.positionUpdates.collect(
            PlaybackCollector(service, 1),
        )
    }
}
