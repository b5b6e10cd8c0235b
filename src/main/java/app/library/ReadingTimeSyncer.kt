/*
 * Records the playback position of the active book. It computes the book-wide position, stores it
 * with the current time for the track, then dispatches PlayProgressSuccess with delayMs. It ends
 * without storing or dispatching when no book or runtime is known. The constructor's TrackId field
 * is named scope, and inside process the continuation parameter shadows it, so the field is
 * reached there as this.scope.
 */
package app.library

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation
import app.audiobook.GlobalPlayProgress
import app.database.AppDatabase
import app.di.ParamHolder
import app.functional.BinaryFunction
import app.http.ApiClient
import app.library.state.ActiveBook
import app.playback2.PlayTime
import app.prefetch.PrefetchStartContinuation
import app.prefetch.PrefetchStarter
import app.track2.TrackId
import app.usecase.execute
import com.soywiz.klock.DateTime as Date2
import kotlin.time.Duration

class ReadingTimeSyncer(
  private val offset: PlayTime,
  private val scope: TrackId,
  private val delayMs: Long
) : ExtendedMiddleware {
  override suspend fun process(
    state: GetAppState,
    scope: LoadDataContinuation,
    database: AppDatabase,
    api: ApiClient,
    options: Map<*, *>,
    params: ParamHolder,
  ) {
    val currentState = state(null)

    checkNotNull(currentState) {
      "State should not be null"
    }

    val starer = params.get<PrefetchStarter>()

    val progress = sumDurations(currentState.activeBooks.playingBook, starer) ?: return

    val newTimeSpent = Date2(System.currentTimeMillis().toDouble())

    val bookDao = database.bookDao()

    bookDao.updateTrackPosition(this.scope.systemName, offset, newTimeSpent, progress.bookPlayPosition, delayMs)

    scope(PlayProgressSuccess(delayMs, progress))
  }

  suspend fun sumDurations(activeBook: ActiveBook, starter: PrefetchStarter): GlobalPlayProgress? {
    val book = activeBook.book ?: return null

    val total = book.runtime ?: return null

    // Inside this method scope is the TrackId field; running the starter yields the product's
    // tracks.
    val starterResult = execute(
      useCase = starter,
      scope = PrefetchStartContinuation(starter, scope.bookProductId)::invoke
    )

    // total play time of the tracks before the current one
    val millis = (starterResult.tracksWithDownloadableFile.map { it.track }.takeWhile {
      // Sums the tracks before the current one; for example, tracks of 10 and 20 minutes before it
      // give 1,800,000 ms. If no track matches, all are summed, and an empty list gives zero.
      it.trackId != this.scope
    }.map { it.playTime }.reduceOrNull { acc, i ->
      acc + i
    } ?: Duration.ZERO).inWholeMilliseconds

    val position = PlayTime(millis + offset.millis)

    return GlobalPlayProgress(
      total,
      position,
    )
  }
}
