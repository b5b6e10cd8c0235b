package app.track3

import app.book.BookProductId
import app.network.ApiRequester
import app.network.NetworkClient
import app.rest.BookApiService

/**
 * The track endpoints of the REST API over [client] (the app's requester): the track list of a
 * book, and [api], the requester whose base URL, headers and session key the track download
 * requests are built with.
 */
class TrackingApi(val client: NetworkClient) {
    /** The requester Koin binds (ApiRequester); a different NetworkClient makes this cast throw. */
    val api: ApiRequester get() = client as ApiRequester

    /** GET book/{sku}/tracklist: the book's tracks as the server lists them. */
    suspend fun fetchTracks(bookProductId: BookProductId): List<TrackDTO> =
        BookApiService(client).getTrackList(bookProductId)
}
