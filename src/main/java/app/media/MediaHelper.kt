package app.media

import app.analytics.AnalyticsTracker
import app.configuration.Configuration
import app.coroutine.TransactionApi
import app.database.AppDatabase
import app.database.User
import app.library.SuccessBook
import app.library.SuspendCaseLambda
import app.result.UserDataSuccess
import app.service.DateParser
import app.service.toUserModel
import app.transaction.withWriteConnection
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import store.AppStore
import userstate.UserState

/**
 * The session handler's book and user loads (the app functions of the shrinker-merged
 * MediaCodecHelper: onUserChanged is [loadActiveBook]). Each result goes to the store as an action
 * through the owner's callback (StoreBase.config.fn), on the main dispatcher; the database is read
 * on IO. [configuration] names the demo account of the stored user (toUserModel).
 */
class MediaHelper(private val configuration: Configuration) {

    /**
     * The signed-in user changed (ScheduleSyncJob): Sentry gets the user, the user's active book
     * is read from the database and goes to the store (SuccessBook); an active book id whose row
     * is gone is cleared on the User row. The listening-time reports of the last session are then
     * uploaded ([tracker]). Without a current user nothing happens.
     */
    suspend fun loadActiveBook(
        callback: (Any?) -> Any?,
        userState: UserState,
        database: AppDatabase,
        tracker: AnalyticsTracker,
        transactionApi: TransactionApi,
    ) {
        val user = userState.currentUser ?: return
        Logger.i("Kermit") { "Current User CHANGED!!!!" }
        val sentryUser = io.sentry.protocol.User()
        sentryUser.id = user.userId
        sentryUser.username = user.userName
        sentryUser.name = user.userName
        sentryUser.data = mapOf(
            "number of titles" to user.numberOfTitles.toString(),
            "number of credits" to user.numberOfCredits.toString(),
        )
        io.sentry.Sentry.setUser(sentryUser)

        val activeBookId = user.activeBookId
        if (activeBookId != null) {
            val book = withContext(Dispatchers.IO) { database.bookDao().fetchById(activeBookId).executeAsOneOrNull() }
            if (book == null) {
                Logger.i("Kermit") { "active book id is set to: $activeBookId but does not exist in db" }
                // The book is no longer in the library: the User row's active book is cleared.
                withWriteConnection(transactionApi) { database.userDao().setActiveBook(null, user.userId) }
            } else {
                withContext(Dispatchers.Main) { callback.invoke(SuccessBook(DateParser.toBookDao(book, isActive = true))) }
            }
        }
        tracker.flush()
    }

    /**
     * The signed-in user as stored (RefreshLibraryJob, after the library load): the logged-in User
     * row goes to the store (UserDataSuccess) when it differs from the store's current user.
     */
    suspend fun loadBookTitles(
        callback: (Any?) -> Any?,
        database: AppDatabase,
        store: AppStore,
    ) {
        val row = withContext(Dispatchers.IO) { database.userDao().observeLoggedInUser().executeAsOneOrNull() } as User?
            ?: return
        val user = toUserModel(row, configuration)
        withContext(Dispatchers.Main) {
            if (store.state.userState.currentUser != user) callback.invoke(UserDataSuccess(user))
        }
    }

    /**
     * The store's shelves at start-up (PrefetchBooksJob): the store categories and the first
     * category's books (SuspendCaseLambda's variant 2), so the store screen opens loaded.
     */
    suspend fun prefetchBooks(callback: (Any?) -> Any?) {
        withContext(Dispatchers.Main) { callback.invoke(SuspendCaseLambda(2)) }
    }
}
