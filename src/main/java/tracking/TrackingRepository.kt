package tracking

import app.aldarel.AldaRelRepository
import app.book.BookProductId
import app.book.RequestSource
import app.cache.DownloadHandler
import app.coroutine.TransactionApi
import app.download.DownloadableFileId
import app.download.FileHash
import app.download.FileSize
import app.download.NotDownloadedFile
import app.progress.ProgressScope
import app.track2.FileStorage
import app.track2.License
import app.track2.Track
import app.track2.TrackId
import app.track2.TrackList
import app.track2.TrackListWithDownloadableFiles
import app.track2.TrackWithDownloadableFile
import app.track2.UserFacingName
import app.track3.TrackingApi
import app.transaction.writeTransaction
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock

/**
 * The tracks of the books: fetched from the server ([remote]), stored ([tracks]) together with a
 * record for each track file, whose download [downloads] runs. [scope] runs the track-list fetches
 * the book events start (BookFetchTask).
 */
class TrackingRepository(
    override val remote: TrackingApi,
    override val tracks: AldaRelRepository,
    override val requestSource: RequestSource,
    override val downloads: DownloadHandler,
    val scope: ProgressScope,
    private val transactionApi: TransactionApi,
) : FileStorage {

    /**
     * The server's list replaces the stored one in one write transaction (new tracks get a file
     * record, removed ones lose theirs); the tracks come back with their stored file ids.
     */
    override suspend fun loadTrackList(bookProductId: BookProductId): TrackList {
        val remoteTracks = TrackFetchContinuation(this)(bookProductId)
        val syncedAt = Clock.System.now()
        // Id -1 marks a file with no record yet; the insert gives it its id.
        val items = remoteTracks.map { dto ->
            val track = Track(
                trackId = TrackId(bookProductId, dto.name),
                userFacingName = UserFacingName(dto.label),
                playTime = dto.runtime.toDouble().seconds,
                license = dto.license?.let { License(it) },
                sortOrderAsc = dto.order,
                lastTimeSynced = syncedAt,
                downloadableFileId = DownloadableFileId(-1L),
            )
            TrackWithDownloadableFile(track, NotDownloadedFile(DownloadableFileId(-1L), FileSize(dto.size), FileHash(dto.md5)))
        }
        val stored = writeTransaction(transactionApi) {
            tracks.syncItems(TrackListWithDownloadableFiles(bookProductId, items))
        }
        // TrackList takes its tracks in sortOrderAsc order.
        val storedTracks = stored.tracksWithDownloadableFile.map { it.track }.sortedBy { it.sortOrderAsc }
        return TrackList(bookProductId, ArrayList(storedTracks))
    }
}
