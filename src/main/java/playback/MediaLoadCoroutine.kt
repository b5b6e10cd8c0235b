/*
 * Maps the controller's playlist flow, transforms it with PlayTimeTransform for the book sku, and
 * collects it into a MediaLoadStep holding position, title, controller and artwork.
 */
package playback

import app.flow.MappedFlow
import app.media.MediaPosition
import app.mediaload.MediaLoadStep
import app.worker.PlayTimeTransform
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.mediaLoad(
    controller: PlaybackController,
    bookSku: String,
    position: MediaPosition,
    bookTitle: String,
    artworkUrl: String
) {
    val playListFlow = MappedFlow(controller.commandFlow, 21)
    PlayTimeTransform(playListFlow, 6, bookSku)
        .collect(MediaLoadStep(position, bookTitle, controller, artworkUrl, 1))
}
