/*
 * Validates a review form inside a session-scoped call on the owner's notifier repository. If a
 * rule fails, it returns Error carrying that ReviewError. If all rules pass, it saves the review
 * and returns Success. The checks run in a fixed order, so only the first failing rule is
 * reported.
 */
package app.download.feature

import app.auth.SessionState
import app.auth.DelegatingSessionState
import app.book.Review
import app.book.ReviewError
import app.book.ReviewId
import app.cache2.Error
import app.cache2.Success
import app.coroutine.TransactionContext
import app.review.UserBookId
import app.review.UserBookReview

class ValidationRunner(
    private val owner: BookApi,
    private val request: ReviewId,
    private val form: Review,
) {
    suspend operator fun invoke(context: TransactionContext): Any? =
        owner.notifier.repository.execute(
            { state: SessionState ->
                val failure: ReviewError? = run {
                    // Trimming comes before counting, so padding with spaces cannot reach the
                    // two-character minimum.
                    if (form.userNickname.trim().toString().length < 2) {
                        ReviewError.NicknameTooShort
                    } else if (form.title.trim().toString().length < 5) {
                        ReviewError.TitleTooShort
                    } else if (form.detail.isBlank()) {
                        ReviewError.EmptyDetail
                    } else if (form.overall.value == 0.0f) {
                        ReviewError.MissingOverallRating
                    } else if (form.narration.value == 0.0f) {
                        ReviewError.MissingNarrationRating
                    } else if (form.story.value == 0.0f) {
                        ReviewError.MissingStoryRating
                    } else {
                        null
                    }
                }
                if (failure != null) {
                    Error(failure)
                } else {
                    // The review is stored under the session user's id paired with the request id.
                    val uid = state.token.id
                    owner.downloader.saveReview(
                        UserBookReview(UserBookId(uid, request), form)
                    )
                    // Success is returned only after saveReview returns normally, and a thrown
                    // exception propagates instead.
                    Success(Unit)
                }
            }
        )
}
