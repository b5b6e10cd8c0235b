/*
 * Answers a user-book request by asking the store client, the reporter's connectivity refresh and
 * the current user, and launches a pipeline check only when all three pass.
 */
package app.billing

import app.book.UserBook
import app.coroutine.TransactionContext
import app.library.LibraryRepository
import app.pipeline.PipelineCheck
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Yields whether the signed-in user owns the book, plus the job started once every check passes
class PurchaseCheck(
    private val store: DownloadManager,
    private val request: UserBook,
) {
    suspend operator fun invoke(transaction: TransactionContext): Pair<Boolean, Job?> {
        val id = request.id
        val bookProductId = id.bookProductId
        val hasBook = store.client.hasBookForUser(bookProductId, id.userId)
        // Both lookups run every time, even when an earlier one has already failed.
        val reachable = store.reporter.refreshConnected()
        val accountId = id.userId
        val owner = accountId == store.pathResolver.currentUser().userId
        return if (hasBook && owner && reachable) {
            val pipeline = (store.library as LibraryRepository).pipeline
            owner to pipeline.scope.launch { PipelineCheck(pipeline, bookProductId).invoke(this) }
        } else {
            // Owner can still be true here when only the book or connection check failed.
            owner to null
        }
    }
}
