/*
 * Loads the user's review through ReviewLoader and publishes it to parent.state, using a blank
 * Review when the load yields null.
 */
package app.workflow

import app.book.Review
import app.review.UserBookReview
import app.usecase.UseCase
import app.worker.ReviewLoader

class ResultDeliverer(
    private val parent: ReviewFormViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The state reference is taken before the suspending load, and the result is written to it
        // afterwards.
        val stateRef = parent.state

        val outcome: UserBookReview? = UseCase.execute(
            parent.repository,
            ReviewLoader(parent.repository, parent.source)
        )
        // Fall back to an empty review when nothing was loaded.
        val review = outcome?.review ?: Review()
        stateRef.value = review
    }
}
