/*
 * Logs a user in as an ExtendedMiddleware step. process emits an empty state, takes the session
 * manager from scopes and validates the trimmed credentials. It then calls the login API with the
 * device id and name, and on success runs SessionSetupJob inside a transaction. The job's result,
 * or a failure result, goes to the continuation. SessionSetupJob calls back into resolveUser and
 * reads sessionManager, so process must assign that field before the job runs.
 */
package app.result

import app.analytics.sync.ExtendedMiddleware
import app.analytics.sync.LoadDataContinuation2
import app.configuration.Configuration2
import app.configuration.Plan
import app.coroutine.TransactionApi
import app.database.AppDatabase
import app.database.User
import app.database.saveUser
import app.settings.LockScreenControl
import app.user.UserId
import com.soywiz.klock.TimeSpan
import filter.LibrarySort
import filter.ProgressFilter
import filter.StorageFilter
import app.di.InputValidator
import app.http.ApiClient
import app.locator.ServiceLocator
import app.model.LoginResponse
import app.mapping.userFromRecord
import app.state2.AppState
import app.state2.FieldError
import app.storage.ModuleConfigLambda
import app.storage.UserQuery
import app.transaction.runInTransaction
import userstate.CurrentUserState
import com.dorvevia.SessionManager

class AccountSession(
    val userName: String,
    val password: String,
) : ExtendedMiddleware {
    /**
     * Assigned in process; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager

    override suspend fun process(
        betaTracker: suspend (Any?) -> AppState?,
        continuation: LoadDataContinuation2,
        database: AppDatabase,
        api: ApiClient,
        scopes: Map<*, *>,
        serviceLocator: ServiceLocator,
    ): Any {
        // The continuation receives the empty state first, so it arrives ahead of any validation
        // error or login outcome.
        continuation(EmptyState.instance)
        sessionManager = scopes["SETTINGS_MANAGER"] as SessionManager
        // The ValidationError has already been sent by validateCredentials, so an invalid entry
        // returns without calling the API.
        if (!validateCredentials(continuation)) {
            return Unit
        }
        val apiClient = serviceLocator.get<TransactionApi>()
        // betaTracker is called once per field, and a null state throws NullPointerException here.
        val sessionId = betaTracker(null)!!.platformState.deviceId
        val deviceToken = betaTracker(null)!!.platformState.deviceName
        val trimmedUserName = userName.trim()
        val trimmedPassword = password.trim()
        val response = api.login(trimmedUserName, trimmedPassword, sessionId, deviceToken)
        val action = when (response) {
            is Success -> runInTransaction(apiClient) {
                SessionSetupJob(database, this@AccountSession, response.value, serviceLocator, apiClient).run()
            }
            is Failure -> DefaultFailureResult()
            else -> throw NoWhenBranchMatchedException()
        }
        continuation(action)
        return Unit
    }

    /**
     * Checks the user name before the password. Only the first failing validator is reported, with
     * its first message wrapped in a FieldError, and false tells process to stop.
     */
    suspend fun validateCredentials(onError: LoadDataContinuation2): Boolean {
        val trimmedUserName = userName.trim()
        val userNameValidator = InputValidator(ModuleConfigLambda(27), trimmedUserName)
        val trimmedPassword = password.trim()
        val passwordValidator = InputValidator(ModuleConfigLambda(28), trimmedPassword)
        for (validator in listOf(userNameValidator, passwordValidator)) {
            if (!validator.valid) {
                val firstMessage = validator.messages.first() as String
                val error = FieldError(firstMessage)
                onError(ValidationError(error))
                return false
            }
        }
        return true
    }

    /** Returns the stored user for this user name, or creates and stores a new one. */
    suspend fun resolveUser(
        database: AppDatabase,
        response: LoginResponse,
        config: Configuration2,
        transactionApi: TransactionApi,
    ): User {
        val userDao = database.userDao()
        val existing = userDao.findUserByUserName(userName)
            .executeAsOneOrNull() as User?
        if (existing != null) {
            // The stored user is saved with copy(existing, true, 1048571) before any of its data
            // is moved.
            saveUser(User.copy(existing, true, 1048571), database, transactionApi)
            // Downpour builds move the stored account's data over to the logged-in id
            if (mm.h_2.V() == Plan.Downpour) {
                refreshAccount(database, existing.id, response.id)
            }
            // Returns the row stored under the response id, not existing. executeAsOne expects
            // that row to be present.
            return database.userDao().observeUser(response.id).executeAsOne() as User
        }
        // A new user starts from defaults: the response's credits or 0, library sorted by purchase
        // date, and the storage and progress filters set to ALL.
        val user = userFromRecord(
            CurrentUserState(
                response.id, userName, null, response.credits ?: 0, "", TimeSpan(30000.0), 1.0f, false, false, false, false,
                LockScreenControl.SKIP_BACK, false, false, false,
                app.user.User(UserId(response.id), userName).matchesConfiguration(config),
                true, LibrarySort.PURCHASE_DATE, null, StorageFilter.ALL, ProgressFilter.ALL, 0, 0
            )
        )
        return saveUser(user, database, transactionApi)
    }

    /**
     * Called with the stored id as userId and the response id as sessionId. Each of the four DAO
     * calls receives sessionId first and userId second.
     */
    suspend fun refreshAccount(database: AppDatabase, userId: String, sessionId: String) {
        database.userDao().updateUserId(sessionId, userId)
        database.bookDao().moveBooksToUser(sessionId, userId)
        database.userDataDao().reassignMessageEvents(sessionId, userId)
        database.pendingDataDao().reassignPendingOrders(sessionId, userId)
    }
}
