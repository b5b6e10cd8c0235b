/*
 * Fetches the last synced playback position for bookId and turns it into a SyncBookLocation action
 * when another device recorded it. The trackName in the response is matched against the tracks
 * that PrefetchUseCase returns for the active product sku of the playing book. elapsedTime is
 * converted to milliseconds for PlayTime. A failed request, a null response, a position from this
 * device, a missing sku or an unmatched track all end in Status.first, and only a full match sends
 * MessageSuccess.
 */
package app.library

import app.action.Action
import app.analytics.sync.ExtendedMiddleware
import app.book.BookProductId
import app.database.AppDatabase
import app.errors.ErrorDetails
import app.http.ApiClient
import app.model.SyncLocationResponse
import app.playback2.PlayTime
import app.prefetch.PrefetchStartContinuation
import app.prefetch.PrefetchUseCase
import app.state2.SyncBookLocation
import app.usecase.executeMutating
import co.touchlab.kermit.Logger
import di.ServiceLocator
import kotlin.time.Duration.Companion.seconds
import result.Failure
import result.Success

class TrackLookup(val bookId: String) : ExtendedMiddleware {

    override suspend fun process(
        getAppState: GetAppState,
        next: Next<Action>,
        database: AppDatabase,
        apiClient: ApiClient,
        ctx: Ctx,
        serviceLocator: ServiceLocator) {

        // State is read once, before the request, and that value serves every later check on
        // device, playing book and user.
        val appState = getAppState.run { invoke(null) }!!

        val syncLocationResponseResult = apiClient.getAldaRelPosition(bookId)

        val syncBookLocation = when(syncLocationResponseResult) {

            is Success -> {

                val syncLocationResponse = syncLocationResponseResult.value as SyncLocationResponse?

                if (syncLocationResponse != null) {
                    val prefetchUseCase = serviceLocator.get<PrefetchUseCase>(PrefetchUseCase::class, null, null)

                    // A position recorded by this same device gives null, which leads to
                    // Status.first.
                    if (appState.platformState.deviceId != syncLocationResponse.deviceId) {

                        val bookProductId = appState.activeBooks.playingBook.book?.activeProduct?.sku

                        // Tracks are fetched only when the playing book has an active product sku.
                        // Without one, tracks is null and the match below finds nothing.
                        val tracks = if  (bookProductId != null) prefetchUseCase.executeMutating(PrefetchStartContinuation(prefetchUseCase, BookProductId(bookProductId))::invoke) else null

                        // Only tracks that have a downloadable file are searched. The first one
                        // whose trackId.systemName equals the trackName in the response is
                        // selected.
                        val selectedTrack = tracks?.tracksWithDownloadableFile?.map { it.track }?.find {
                            it.trackId.systemName == syncLocationResponse.trackName
                        }

                        if (selectedTrack != null) {
                            // elapsedTime is multiplied by 1000, so 12.5 becomes PlayTime(12500).
                            // askToSync falls back to false when there is no current user.
                            SyncBookLocation(
                                syncLocationResponse.device,
                                selectedTrack,
                                // elapsed time arrives in seconds
                                PlayTime(
                                    (syncLocationResponse.elapsedTime * 1.seconds.inWholeMilliseconds).toLong()
                                ),
                                appState.userState.currentUser?.askToSync ?: false
                            )
                        } else {

                            val bookId = appState.activeBooks.playingBook.book?.bookId

                            // The warning reports the bookId of the playing book from state
                            // together with the trackName that failed to match.
                            Logger.w("Kermit") {
                                "There should have been a track returned book: $bookId, trackName: ${syncLocationResponse.trackName}"
                            }

                            null
                        }
                    } else null
                } else null
            }
            is Failure -> {
                val error = syncLocationResponseResult.error as ErrorDetails
                null
            }
        }

        if (syncBookLocation == null) {
            next(
                Status.first
            )
        } else {
            next(
                MessageSuccess(syncBookLocation)
            )
        }
    }
}
