/*
 * Hands every trackReady signal of the service's data source to PlaybackCollector.
 */
package playback

import com.dorvevia.player.MediaService

suspend fun ServiceCommandCoroutine(controller: MediaService) {
    controller.playerDataSource.trackReady.collect(PlaybackCollector(controller, 0))
}
