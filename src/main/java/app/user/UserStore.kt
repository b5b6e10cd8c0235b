package app.user

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The signed-in user as SessionRepository reads it: the User row that sign-in marks logged in
 * (SessionSetupJob; logoutUser clears the mark, DefaultLoginUseCase signs the demo account in).
 */
class UserStore(private val database: AppDatabase) {
    /**
     * How Koin builds it (di2 ModuleDefinitions 6, under the name TransactionFlow): over the
     * database of the app's transaction wrapper. The row needs neither the configuration nor a
     * scope of its own (the flow runs in its collector's).
     */
    constructor(
        wrapper: app.coroutine.TransactionWrapper,
        configuration: app.configuration.Configuration,
        scope: app.progress.ProgressScope,
    ) : this(wrapper.executor.database)

    /** The signed-in user, null when none; re-emits when the User table changes. */
    @JvmField
    val flow: Flow<User?> = database.userDao().observeLoggedInUser().asFlow()
        .mapToOneOrNull(Dispatchers.IO)
        .map { row -> row?.let { User(UserId(it.id), it.userName) } }
        .distinctUntilChanged()

    /** The user signed in now, or null. */
    suspend fun currentUser(): User? = flow.first()
}
