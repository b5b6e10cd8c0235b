package app.workflow

import app.book.Review
import app.review.UserBookReview
import app.usecase.UseCase
import app.worker.ReviewLoader

class ResultDeliverer(
    private val parent: ReviewFormViewModel,
) {
    suspend fun run() {
        val stateRef = parent.state

        val outcome: UserBookReview? = UseCase.execute(
            repository = parent.repository,
            operation = ReviewLoader(parent.repository, parent.source)
        )
        // Fall back to an empty review when nothing was loaded.
        val review = outcome?.review ?: Review()
        // Reached on every path, so the state is updated even when loading yields null.
        stateRef.i(review)
    }
}
