/*
 * Collects the controller's playlists until track mediaId is downloaded, when ItemMatchCollector
 * cancels the given scope.
 */
package playback

import app.track2.TrackId
import kotlinx.coroutines.CoroutineScope

class PlaybackLaunchCoroutine(
    val controller: PlaybackController,
    val mediaId: TrackId
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        controller.commandFlow.collect(ItemMatchCollector(controller, scope, mediaId))
    }
}
