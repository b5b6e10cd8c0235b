package app.result

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.configuration.Configuration2
import app.database.AppDatabase
import app.http.ApiClient
import app.state2.AppState
import org.koin.core.Koin

/**
 * Logs out the stored user and, if enabled, signs in with the default
 * credentials: the configuration's demo account.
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
            // The demo account of the configuration (BSAApplication sets it per plan)
            val username = paymentService.get<Configuration2>().user.demoAccountUserName

            // and its password
            val password = paymentService.get<Configuration2>().user.demoAccountPassword

            // The demo account is the signed-in user whenever no account is; it signs in like any
            // other account.
            dispatch(
                AccountSession(
                    userName = username,
                    password = password
                )
            )
            // The demo account's user is welcomed: sign in or create an account, or try the app.
            dispatch(WelcomeMessage())
        }
    }
}
