/*
 * Creates an account from a sign-up form and signs straight into it. Checks run in order: field
 * validators, then password match, then apiClient.createAccount; the first failing check
 * dispatches one error and ends the call. On success, DefaultSuccess is dispatched before an
 * AccountSession with the email as user name and the same password.
 */
package app.result

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.database.AppDatabase
import app.di.InputValidator
import app.errors.ErrorHandling
import app.http.ApiClient
import app.model.LibraryExtraRequestData
import app.state2.AppState
import app.state2.PasswordValidationError
import app.state2.ValidationError as StateValidationError
import app.storage.ModuleConfigLambda
import org.koin.core.Koin

/**
 * Sign up use case with validation and error handling.
 */
class SignUpUseCase(
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val password: String,
    private val repeatPassword: String,
    private val selectedLibraryId: Long?,
    private val selectedSubjects: List<LibraryExtraRequestData>
) : ExtendedMiddleware {

    override suspend fun process(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation2,
        db: AppDatabase,
        apiClient: ApiClient,
        channelManager: Map<*, *>,
        paymentService: Koin
    ) {
        dispatch(EmptyState.instance)

        // Validate inputs
        if (!validateInputs(dispatch)) return

        // Validate passwords match
        if (password != repeatPassword) {
            // The mismatch is checked after field validation, so a field error is reported in
            // preference to a mismatch.
            dispatch(MessageFailure(PasswordValidationError.INSTANCE))
            return
        }

        // Call API to create account
        when (val createResult = apiClient.createAccount(
            firstName = firstName,
            lastName = lastName,
            userName = email,
            password = password,
            libraryId = selectedLibraryId,
            libraryData = selectedSubjects
        )) {
            is Success -> {
                dispatch(DefaultSuccess())

                // Login with new account credentials
                dispatch(AccountSession(
                    userName = email,
                    password = password
                ))
            }
            is Failure -> {
                // The API error is turned into a message by ErrorHandling.defaultErrorHandler, and
                // no sign-in follows.
                dispatch(
                    MessageFailure(
                        ErrorHandling.defaultErrorHandler(
                            createResult.error
                        )
                    )
                )
            }
        }
    }

    /**
     * Returns false after dispatching one ValidationError, or true when all four fields pass.
     */
    private suspend fun validateInputs(dispatch: LoadDataContinuation2): Boolean {
        val validations = listOf(
            InputValidator(ModuleConfigLambda(23), firstName),
            InputValidator(ModuleConfigLambda(24), lastName),
            InputValidator(ModuleConfigLambda(25), email),
            InputValidator(ModuleConfigLambda(26), password)
        )

        // Every validator is checked and mapped, but only the first failure in list order is
        // dispatched: with both lastName and password invalid, only the lastName message is shown.
        val failures = validations.filter { !it.valid }.map {
            ValidationError(
                StateValidationError(
                    it.messages.first() as String
                )
            )
        }

        failures.firstOrNull()?.let { failure ->
            dispatch(failure)
            // This return leaves validateInputs itself, since let is inline.
            return false
        }

        return true
    }
}
