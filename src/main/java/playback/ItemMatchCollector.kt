/*
 * Watches each emitted playlist for the track with filterId, and once that track's file is
 * downloaded, signals the controller's trackReady.
 */
package playback

import app.track2.TrackId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class ItemMatchCollector(
    val externalScope: PlaybackController,
    val workerScope: CoroutineScope,
    val filterId: TrackId
) : FlowCollector<PlayList?> {
    override suspend fun emit(value: PlayList?) {
        val mediaItem = value?.tracks?.firstOrNull { it.track.trackId == filterId }
        if (mediaItem == null || !mediaItem.downloadableFile.isDownloaded()) {
            return
        }
        externalScope.trackReady.emit(Unit)
        // Cancelling the worker scope stops the playlist collection that feeds this collector.
        workerScope.cancel()
    }
}
