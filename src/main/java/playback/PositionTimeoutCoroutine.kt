/*
 * Converts a play time into a StartPosition and, inside withRepository on the controller's
 * playerApi, calls launchSyncFlow with the track id and that position.
 */
package playback

import app.billing.sync.launchSyncFlow
import app.billing.sync.withRepository
import app.track2.StartPosition
import app.track2.TrackId
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.positionTimeout(controller: PlaybackController, trackId: TrackId, position: PlayTime) {
    val playerApi = controller.playerApi
    val startPosition = StartPosition(position.playPos.milliseconds)
    withRepository(playerApi) { launchSyncFlow(playerApi, trackId, startPosition) }
}
