/*
 * Collects commandFlow into a PlaybackCollector built with 2; the Nothing return type means it
 * never completes normally.
 */
package playback

import com.dorvevia.player.MediaService

class ServiceSetupCoroutine(
    private val service: MediaService,
) {
    suspend operator fun invoke(): Nothing {
        service.playerDataSource
            .commandFlow
            .collect(
                PlaybackCollector(service, 2),
            )
    }
}
