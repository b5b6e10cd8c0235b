/*
 * Fetches the track records of one book product from the host's file storage when given a session.
 */
package app.prefetch

import app.auth.SessionState
import app.book.BookProductId
import app.track2.FileStorage

class PrefetchSaveContinuation(
    private val host: PrefetchHost,
    private val bookProductId: BookProductId,
) {
    /**
     * The cast throws if the host's file storage is not a FileStorage.
     */
    suspend operator fun invoke(session: SessionState) =
        (host.fileStorage as FileStorage).tracks.fetchRecordsFor(bookProductId)
}
