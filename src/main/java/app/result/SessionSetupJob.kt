/*
 * Runs the post-login setup inside a nested transaction. It marks the transaction as writing, logs
 * out stored users and writes the session id and user id to the session manager's scope. It then
 * sets the session reference and posts a UserLoggedInEvent. Finally it saves the existing user or
 * resolves a new one, wrapping its model in UserDataSuccess.
 */
package app.result

import app.configuration.Configuration2
import app.context.transactionElement
import app.coroutine.NestedTransactionBlock
import app.coroutine.TransactionApi
import app.database.AppDatabase
import app.database.User
import app.database.saveUser
import app.locator.ServiceLocator
import app.model.LoginResponse
import app.service.toUserModel
import app.user.UserId
import app.user.UserLoggedInEvent
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class SessionSetupJob(
    private val database: AppDatabase,
    private val account: AccountSession,
    private val response: LoginResponse,
    private val serviceLocator: ServiceLocator,
    private val scope: TransactionApi,
) {
    suspend fun run(): UserDataSuccess {
        // Needs a NestedTransactionBlock in the coroutine context; when run outside one, as
        // without runInTransaction, it throws TransactionStateException(6).
        val transactionContext = transactionElement(coroutineContext) as? NestedTransactionBlock
            ?: throw TransactionStateException(6)
        transactionContext.hasWrites = true
        database.userDao().logoutUser()
        val sessions = account.sessionManager
        val sessionId = response.sessionId
        val loggedInUserId = UserId(response.id)
        sessions.scope.putString("SESSION_ID", sessionId)
        sessions.scope.putString("LOGGED_IN_USER_ID", loggedInUserId.value)
        sessions.sessionRef.set(sessionId)
        sessions.repository.postEvent(UserLoggedInEvent(loggedInUserId))
        // Looks up by the response id. When no row is found, AccountSession.resolveUser searches
        // by user name instead, so an account stored under another id is still found.
        val existing = database.userDao().observeUser(response.id).executeAsOneOrNull() as User?
        val allBooks = if (existing != null) {
            saveUser(User.copy(existing, true, 1048571), database, scope)
            toUserModel(existing, serviceLocator.get<Configuration2>())
        } else {
            val config = serviceLocator.get<Configuration2>()
            val user = account.resolveUser(database, response, config, scope)
            toUserModel(user, config)
        }
        return UserDataSuccess(allBooks)
    }
}
