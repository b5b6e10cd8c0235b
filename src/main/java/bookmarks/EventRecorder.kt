/*
 * Creates a bookmark for a track at a given position. It looks up the track, then builds the
 * bookmark with a random UUID, the current UTC instant and an empty note. It saves the bookmark
 * and posts a creation event that carries both the bookmark and the track.
 */
package bookmarks

import app.booksource.EventBus
import app.sync4.SyncRepository
import app.track2.FileStorage
import app.track2.StartPosition
import app.track2.TrackId
import app.user.UserId
import java.time.Clock
import java.util.UUID
import kotlinx.datetime.toKotlinInstant

class EventRecorder(
    private val store: ApiPurchaseRequest,
    private val client: FileStorage,
    private val dispatcher: EventBus,
) {
    suspend fun record(trackId: TrackId, position: StartPosition, userId: UserId): Bookmark {
        // The track is fetched first, so if this lookup throws, nothing is stored or posted.
        val track = client.tracks.fetchBySku(trackId)
        val bookmark = Bookmark(
            Id(UUID.randomUUID().toString()),
            trackId,
            userId,
            position,
            Clock.systemUTC().instant().toKotlinInstant(),
            Note("")
        )
        (store as SyncRepository).store.updateItem(bookmark)
        // Posted only after updateItem has returned.
        dispatcher.postEvent(BookmarkCreatedEvent(BookmarkWithTrack(bookmark, track)))
        return bookmark
    }
}
