/*
 * Submits a review form for validation and saving, then records the outcome on the parent view
 * model, with errors going to draftErrors and success setting savedFlag.
 */
package app.workflow

import app.book.Review
import app.cache2.Error
import app.cache2.Success
import app.usecase.UseCase
import app.download.feature.ValidationRunner

class OutcomeHandler(
    private val parent: ReviewFormViewModel,
    private val request: Review,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Cleared before the call so that errors from an earlier attempt do not stay in place
        // during a retry or after it succeeds.
        parent.draftErrors.value = null

        val outcome = UseCase.executeMutating(
            parent.repository,
            ValidationRunner(
                form = request,
                owner = parent.repository,
                request = parent.source
            )::invoke
        )

        when (outcome) {
            is Error -> {
                parent.draftErrors.value = outcome.error
            }

            is Success -> {
                parent.savedFlag.value = true
            }
        }
    }
}
