package tracking.pipeline

import app.book.BookProductId
import kotlinx.coroutines.CoroutineScope
import tracking.TrackingRepository

/** Fetches and stores the track list of [bookProductId] (launched in the repository's scope when a book is opened or bought). */
class BookFetchTask(
    private val repository: TrackingRepository,
    private val bookProductId: BookProductId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.loadTrackList(bookProductId)
    }
}
