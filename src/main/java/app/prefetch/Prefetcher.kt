package app.prefetch

import app.auth.SessionRepository
import app.book.BookProductId
import app.playback.track.ActiveTrack
import app.playback.track.PositionState
import app.track2.FileStorage
import app.track2.TrackListChanged
import app.track2.TrackListWithDownloadableFiles
import app.transaction.readTransaction
import app.usecase.UseCase
import app.usecase.UseCaseDependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow

/**
 * The track use cases (their callers name them PrefetchHost, PrefetchScope, PrefetchStarter and
 * PrefetchUseCase): a book's track list, loaded from the server through the session
 * ([PrefetchStartContinuation]) or observed as stored for the track screen and the player, and the
 * track being played ([positionState], which the player posts to).
 */
class Prefetcher(
    val fileStorage: FileStorage,
    val sessionRepository: SessionRepository,
    val positionState: PositionState,
    dependencies: UseCaseDependencies,
) : UseCase(dependencies) {

    /**
     * The stored tracks of [bookProductId] with their files. With none stored yet, the server's
     * list is fetched and stored first; afterwards the list is read again each time a sync changes
     * it (TrackListChanged on the EventBus).
     */
    fun observeTrackList(bookProductId: BookProductId): Flow<TrackListWithDownloadableFiles> =
        observe(this) {
            flow {
                if (readTrackList(bookProductId).tracksWithDownloadableFile.isEmpty()) {
                    fileStorage.loadTrackList(bookProductId)
                }
                emit(readTrackList(bookProductId))
                config.eventSource.events
                    .filterIsInstance<TrackListChanged>()
                    .filter { it.bookProductId == bookProductId }
                    .collect { emit(readTrackList(bookProductId)) }
            }
        }

    /** The track being played and the position in it; null until the player posts one. */
    @Suppress("UNCHECKED_CAST")
    fun observeActiveTrack(): StateFlow<ActiveTrack?> = positionState.positionFlow as StateFlow<ActiveTrack?>

    private suspend fun readTrackList(bookProductId: BookProductId): TrackListWithDownloadableFiles =
        readTransaction(config.engine) { fileStorage.tracks.fetchRecordsFor(bookProductId) }
}
