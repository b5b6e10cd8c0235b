package app.presenter

import app.auth.SessionState
import app.coroutine2.CoroutineAction
import app.usecase.UseCase
import kotlin.coroutines.cancellation.CancellationException

/**
 * The review button of the book about page (CreateReviewViewModel.createOrUpdateReview): asks the
 * session use case ([CreateReviewViewModel.reviewRepository]) whether the signed-in user is the
 * demo account (CoroutineAction, the session's isValid). The demo account gets the "cannot create
 * a review" dialog; any other user goes on with [onSuccess] (the review form). A failed check was
 * already reported by the use case and opens nothing.
 */
class CreateOrUpdateReviewAction(
    private val viewModel: CreateReviewViewModel,
    private val onSuccess: () -> Unit,
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        val fetcher = viewModel.reviewRepository
        val isDemoAccount = try {
            UseCase.execute(fetcher) {
                fetcher.source.execute(CoroutineAction(2, null) as suspend (SessionState) -> Any?) as Boolean
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (failure: Exception) {
            return
        }
        if (isDemoAccount) viewModel.showDemoAccountDialog.value = true else onSuccess()
    }
}
