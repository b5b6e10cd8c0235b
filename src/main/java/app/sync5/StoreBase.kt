package app.sync5

import app.analytics.sync.AnalyticsSource
import app.coroutine.TransactionApi
import app.database.AppDatabase
import app.di.StoreHolder
import app.user.UserId
import app.user.UserLoggedInEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import store.AppStore

/**
 * Base of the app's session handler (SessionHandler): the store its collectors dispatch into
 * (ActionEmitter), the scope they run on, and the session [holder] that sign-in fills
 * (SessionSetupJob: SESSION_ID and LOGGED_IN_USER_ID in the preferences, the session key in
 * sessionRef, UserLoggedInEvent on the event bus).
 */
abstract class StoreBase(
    @JvmField val store: AppStore,
    @JvmField val callbackScope: CoroutineScope,
    @JvmField val db: AppDatabase,
    @JvmField val analytics: AnalyticsSource,
    @JvmField val holder: StoreHolder,
    @JvmField val transactionApi: TransactionApi,
) {
    /**
     * Called when the main activity is created: restores the session saved by the last sign-in on
     * [callbackScope] (as SessionRestoreJob does). With both ids saved, the session key goes back
     * into sessionRef for the requests and UserLoggedInEvent goes to the event bus; with either
     * missing, both are removed and the session key is cleared.
     */
    fun startOnUserPlan() {
        callbackScope.launch {
            val preferences = holder.scope
            val loggedInUserId = preferences.getString("LOGGED_IN_USER_ID")
            val sessionId = preferences.getString("SESSION_ID")
            if (loggedInUserId == null || sessionId == null) {
                preferences.remove("SESSION_ID")
                preferences.remove("LOGGED_IN_USER_ID")
                holder.sessionRef.set(null)
            } else {
                holder.sessionRef.set(sessionId)
                holder.repository.postEvent(UserLoggedInEvent(UserId(loggedInUserId)))
            }
        }
    }
}
