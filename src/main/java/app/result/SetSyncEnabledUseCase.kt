/*
 * Handles a sync toggle: true only dispatches an event for the delete-account dialog, while false
 * posts a logout event on the EventBus taken from Koin, calls apiClient.getAccount, and reports
 * the result. On success it then dispatches DefaultLoginUseCase, so the stored user is logged out
 * and the configured demo account is signed in; a failure stops before that step.
 */
package app.result

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.booksource.EventBus
import app.database.AppDatabase
import app.errors.ErrorHandling
import app.http.ApiClient
import app.state2.AccountDeletedSuccessfully
import app.state2.AppState
import app.state2.DeleteAccountDialog
import app.user.UserId
import app.user.UserLoggedOutEvent
import org.koin.core.Koin

/**
 * Sets sync enabled state. If enabled=true, shows delete account dialog.
 * If enabled=false, logs out the user.
 */
class SetSyncEnabledUseCase(
    private val enabled: Boolean
) : ExtendedMiddleware {

    override suspend fun process(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation2,
        db: AppDatabase,
        apiClient: ApiClient,
        channelManager: Map<*, *>,
        paymentService: Koin
    ) {
        if (enabled) {
            dispatch(
                MessageEvent(
                    DeleteAccountDialog.INSTANCE
                )
            )
        } else {
            // Log out user
            // Get userId from state
            val getStateResult = getState(null)!!
            // Both !! assertions throw if there is no state or no signed-in user, before any event
            // is posted.
            val currentUser = getStateResult.userState.currentUser!!

            // Dispatch logout event
            paymentService.get<EventBus>().postEvent(
                UserLoggedOutEvent(UserId(currentUser.userId))
            )

            // Attempt to delete account
            when (val result = apiClient.getAccount()) {
                is Success -> {
                    dispatch(
                        MessageEvent(
                            AccountDeletedSuccessfully.INSTANCE
                        )
                    )
                }
                is Failure -> {
                    dispatch(
                        MessageEvent(
                            ErrorHandling.defaultErrorHandler(result.error)
                        )
                    )
                    // Returning here leaves the default login undispatched; the logout event above
                    // has already been posted either way.
                    return
                }
            }

            // Sign in with the default credentials
            dispatch(DefaultLoginUseCase())
        }
    }
}
