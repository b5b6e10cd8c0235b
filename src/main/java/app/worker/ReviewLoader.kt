package app.worker

import app.book.ReviewId
import app.coroutine.TransactionContext
import app.download.feature.DownloadFeature
import app.review.UserBookId
import app.review.UserBookReview
import kotlinx.coroutines.flow.first

/**
 * Loads the signed-in user's saved review of the book [request] names (the review form starts
 * from it): the first value of the review store's row for that user and book, null when the user
 * has not reviewed it. Runs as a use case's block, in its transaction.
 */
class ReviewLoader(
    private val owner: DownloadFeature,
    private val request: ReviewId,
) : suspend (TransactionContext) -> UserBookReview? {
    override suspend fun invoke(context: TransactionContext): UserBookReview? =
        owner.scheduler.execute { state ->
            owner.downloader.observeReview(UserBookId(state.token.id, request)).first() as UserBookReview?
        }
}
