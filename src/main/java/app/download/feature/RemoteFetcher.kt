/*
 * Invoking it asks the owner's cache for the reviews of the stored request id and ignores the
 * context.
 */
package app.download.feature

import app.book.ReviewId
import app.coroutine.TransactionContext

class RemoteFetcher(
    private val owner: BookApi,
    private val request: ReviewId,
) {
    suspend operator fun invoke(context: TransactionContext): Any? =
        owner.cache.fetchReviews(request)
}
