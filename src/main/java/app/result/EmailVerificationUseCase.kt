/*
 * Sends a password reset request for one email address: the address is first checked by an
 * InputValidator, and only a valid address reaches apiClient.resetPassword. Each outcome is
 * dispatched as a single result action, preceded by EmptyState.
 */
package app.result

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.database.AppDatabase
import app.di.InputValidator
import app.http.ApiClient
import app.state2.AppState
import app.state2.ResetPassword
import app.state2.ValidationError as StateValidationError
import app.storage.ModuleConfigLambda
import org.koin.core.Koin

/**
 * Sends a password reset email.
 */
class EmailVerificationUseCase(
    private val userEmail: String
) : ExtendedMiddleware {

    override suspend fun process(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation2,
        db: AppDatabase,
        apiClient: ApiClient,
        channelManager: Map<*, *>,
        paymentService: Koin
    ) {
        // EmptyState goes out before validation, so it is dispatched even when the address is
        // rejected.
        dispatch(EmptyState.instance)

        // Validate email format
        val emailValidation = InputValidator(
            ModuleConfigLambda(29),
            userEmail
        )

        if (!emailValidation.valid) {
            // Only the first validator message is reported; first() throws if an invalid result
            // carries no messages.
            val errorMessage = emailValidation.messages.first() as String
            dispatch(ValidationError(StateValidationError(
                errorMessage
            )))
            return
        }

        // Call API to send password reset
        val resetResult = apiClient.resetPassword(userEmail)

        when (resetResult) {
            is Success -> {
                dispatch(
                    MessageSuccess(
                        ResetPassword(userEmail)
                    )
                )
            }
            is Failure -> {
                // The failure's error is not passed on; the dispatched DefaultFailure carries no
                // details.
                dispatch(
                    DefaultFailure()
                )
            }
        }
    }
}
