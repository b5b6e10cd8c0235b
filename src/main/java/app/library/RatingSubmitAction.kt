/*
 * Reports the play position for one track of a book to the server, then passes a status value to
 * loadData. It needs the state and a logged-in user. It loads the book by appId and finds the
 * track whose TrackId equals item. It looks up the server-side bookId in the user's library. Each
 * missing piece ends the call with nothing sent.
 */
package app.library

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation
import app.book.BookProductId
import app.database.AppDatabase
import app.database.Book
import app.database.Track
import app.http.ApiClient
import app.model.SyncLocationRequest
import app.playback2.PlayTime
import app.result.Failure
import app.result.Success
import app.state2.AppState
import app.track2.TrackId
import kotlin.time.Duration.Companion.seconds

internal data class RatingSubmitAction(
  val ratingInfo: PlayTime,
  val item: TrackId,
  val appId: Long
) : ExtendedMiddleware {

  override suspend fun process(
    getState: suspend (Any?) -> AppState?,
    loadData: LoadDataContinuation,
    db: AppDatabase,
    apiClient: ApiClient,
    systemClient: Map<*, *>,
    container: AppKodein
  ) {
    val state = getState(null) ?: return

    if (state.userState.currentUser == null) {
      return // Nothing to report without a logged-in user.
    }

    val bookDao = db.bookDao()
    // executeAsOne expects exactly one row for appId.
    val bookMapped: Book = bookDao.fetchById(appId).executeAsOne()

    val platformState = state.platformState
    val platformId = platformState.deviceName

    val trackDao = db.trackDao()
    val chapter = trackDao.observeTrack(bookMapped.sku)
      .executeAsList()
      .firstOrNull { chapter: Track ->
        val trackId = chapter.let { TrackId(BookProductId(it.bookProductSku), it.systemName) }
        trackId == item
      }

    val systemName = chapter?.systemName
    // Each library entry is cast to app.audiobook.BookDao. The call returns if no entry has this
    // appId.
    val bookId = state.userLibrary.allUserBooks.map { it as app.audiobook.BookDao }.firstOrNull { it.id == appId }?.bookId ?: return

    if (systemName == null) {
      return
    }

    // Position reported in seconds
    val position = ratingInfo.millis / 1.seconds.inWholeMilliseconds.toFloat()

    val request = SyncLocationRequest(systemName, position, bookId, platformId)
    // A Success result gives StatusSingleton.third and a Failure gives StatusSingleton.second.
    // Either value goes to loadData.
    val status = when (apiClient.saveSyncPosition(request)) {
      is Success -> StatusSingleton.third
      is Failure -> {
        StatusSingleton.second
      }
    }
    loadData(status)
  }
}
