/*
 * Returns the track file records the tracks service holds for one book product id.
 */
package tracking

import app.book.BookProductId

internal class TrackUpdateContinuation(private val service: TrackDependencies) {
    suspend operator fun invoke(request: BookProductId): UpdateTracksFilesResponse {
        return service.tracks.fetchRecordsFor(request)
    }
}
