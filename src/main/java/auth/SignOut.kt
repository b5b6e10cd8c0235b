package auth

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.booksource.EventBus
import app.database.AppDatabase
import app.http.ApiClient
import app.result.DefaultLoginUseCase
import app.state2.AppState
import app.user.UserId
import app.user.UserLoggedOutEvent
import org.koin.core.Koin

/**
 * The account view's log out: tells the event bus's subscribers (downloads stop) that the signed-in
 * user left, then DefaultLoginUseCase clears the stored user and signs in the default account.
 */
class SignOut : ExtendedMiddleware {
    override suspend fun process(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation2,
        database: AppDatabase,
        api: ApiClient,
        extras: Map<*, *>,
        koin: Koin,
    ) {
        val user = getState(null)?.userState?.currentUser
        if (user != null) {
            koin.get<EventBus>().postEvent(UserLoggedOutEvent(UserId(user.userId)))
        }
        dispatch(DefaultLoginUseCase())
    }
}
