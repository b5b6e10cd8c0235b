package app.workflow

import app.book.Review
import app.cache2.Error
import app.cache2.Success
import app.usecase.UseCase
import app.download.feature.ValidationRunner

class OutcomeHandler(
    private val parent: ReviewFormViewModel,
    private val request: Review,
) {
    suspend fun run() {
        // Earlier errors are cleared before validating, so a successful retry shows no stale
        // error.
        parent.draftErrors.i(null)

        val outcome = UseCase.executeMutating(
            repository = parent.repository,
            operation = ValidationRunner(
                command = request,
                repository = parent.repository,
                id = parent.source
            )
        )

        when (outcome) {
            is Error -> {
                parent.draftErrors.i(outcome.error)
            }

            is Success -> {
                // draftErrors stays null from the reset above.
                parent.savedFlag.i(true)
            }
        }
    }
}
