/*
 * Invoking it runs a block through the owner's scheduler that deletes a review for the current
 * session.
 */
package app.download.feature

import app.auth.SessionState
import app.book.ReviewId
import app.coroutine.TransactionContext
import app.review.UserBookId

class SessionStarter(
    private val owner: BookApi,
    private val request: ReviewId,
) {
    suspend operator fun invoke(context: TransactionContext): Any? =
        owner.scheduler.execute { state: SessionState ->
            val uid = state.token.id
            // The deleted review is keyed by the session token's id paired with the request id.
            owner.downloader.deleteReview(UserBookId(uid, request))
        }
}
