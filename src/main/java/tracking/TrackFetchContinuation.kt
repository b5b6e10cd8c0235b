/*
 * Fetches the tracks for one book product id through the remote service.
 */
package tracking

import app.book.BookProductId

internal class TrackFetchContinuation(
    private val service: TrackDependencies
) {
    suspend operator fun invoke(request: BookProductId): FetchTracksResponse {
        return service.remote.fetchTracks(request)
    }
}
