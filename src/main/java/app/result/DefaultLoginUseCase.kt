package app.result

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.core.Environment
import app.core.currentEnvironment
import app.database.AppDatabase
import app.http.ApiClient
import app.state2.AppState
import org.koin.core.Koin

/**
 * Logs out the stored user and, if enabled, signs in with the default
 * credentials for the current environment.
 */
class DefaultLoginUseCase() : ExtendedMiddleware {
    /**
     * Always true, so the login branch in process always runs.
     */
    val default: Boolean = true

    override suspend fun process(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation2,
        db: AppDatabase,
        apiClient: ApiClient,
        channelManager: Map<*, *>,
        paymentService: Koin
    ) {
        // Logout any existing user
        db.userDao().logoutUser()

        // logoutUser has already run unconditionally, so the stored user is cleared before any
        // login is attempted.
        if (default) {
            // Default username for the current environment
            val username = defaultUsername(currentEnvironment)

            // Select password based on environment
            val password = if (currentEnvironment == Environment.production) {
                "PASSWORD_PLACEHOLDER_A"
            } else {
                "PASSWORD_PLACEHOLDER_B"
            }

            // Production gets one password, every other environment the other; the username also
            // depends on the environment.
            dispatch(
                AccountSession(
                    username = username,
                    password = password
                )
            )
        }
    }
}
