package app.sync5

import app.action.Action
import app.analytics.AnalyticsTracker
import app.analytics.sync.AnalyticsSource
import app.coroutine.TransactionApi
import app.database.AppDatabase
import app.di.ActionEmitter
import app.di.SessionHandler
import app.di.StoreHolder
import app.media.MediaHelper
import app.user.UserId
import app.user.UserLoggedInEvent
import billing.BillingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import store.AppStore
import store.StateListener
import userstate.UserState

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
    @JvmField val dataSource: AnalyticsTracker,
    @JvmField val transactionApi: TransactionApi,
) : KoinComponent {
    /** What the start-up jobs (app.sync5, SyncOwner) hand the loads: the store's dispatch and a launcher. */
    @JvmField val config = Config()

    val database: AppDatabase get() = db

    val filters: TransactionApi get() = transactionApi

    val scope: CoroutineScope get() = callbackScope

    /** The book and user loads; the demo account is named by the app's Configuration (Koin). */
    val mediaHelper: MediaHelper by lazy { MediaHelper(get()) }

    /** Each change of the signed-in user (and the user at subscription) runs LaunchSyncJob. */
    private val userListener = object : StateListener<UserState> {
        override fun onNewState(state: UserState) {
            callbackScope.launch { LaunchSyncJob(this@StoreBase, state).run() }
        }
    }

    /**
     * The Play purchase collectors: a purchase update Play hands BillingRepository (its
     * PurchasesUpdatedListener) is recorded as pending orders of the signed-in user for the books
     * open in the store, and each pending order the repository then emits is redeemed (ActionEmitter
     * type 0: a PurchaseRedeemer); its other results (pending, failed, cancelled) go to the store as
     * a PlatformPayFlowResult (type 1). Started once, with the first startOnUserPlan.
     */
    private val purchaseCollectors by lazy {
        val billing = get<BillingRepository>()
        // The store takes its actions on the main thread.
        callbackScope.launch(Dispatchers.Main) { billing.events.collect(ActionEmitter(this@StoreBase as SessionHandler, 0)) }
        callbackScope.launch(Dispatchers.Main) { billing.purchaseResults.collect(ActionEmitter(this@StoreBase as SessionHandler, 1)) }
        callbackScope.launch {
            billing.purchaseUpdates.collect { update ->
                val state = store.state
                val userId = state.userState.currentUser?.userId ?: return@collect
                val openBooks = listOf(
                    state.searchResults.bookInfo, state.browseState.bookInfo, state.userLibrary.bookInfo,
                    state.wishlist.bookInfo, state.activeBooks.playingBook,
                ).mapNotNull { it?.book }
                if (billing.recordPurchases(userId, update, openBooks) > 0)
                    billing.syncPurchases(userId)
            }
        }
    }

    inner class Config {
        /** The loads' results are actions for the store. */
        val fn: (Any?) -> Any? = { action -> store.dispatch(action as Action) }

        /** Runs [block] on [scope] after a load. */
        fun dispatcher(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)
    }

    /**
     * Called when the main activity is created: restores the session saved by the last sign-in on
     * [callbackScope] (as SessionRestoreJob does). With both ids saved, the session key goes back
     * into sessionRef for the requests and UserLoggedInEvent goes to the event bus; with either
     * missing, both are removed and the session key is cleared. A restored session then loads the
     * stored user and the store's shelves; each change of the signed-in user runs LaunchSyncJob.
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
                // The library sync (LibrarySyncer: once per user, the stored books' release details
                // from the store), then the stored user goes to the store, then the store's shelves
                // are prefetched.
                RefreshLibraryJob(this@StoreBase).run()
                PrefetchBooksJob(this@StoreBase).run()
            }
        }
        purchaseCollectors
        // Subscribed once, also when the activity is created again.
        store.unsubscribe(userListener)
        store.subscribe(userListener) { it.select { state -> state.userState }.filter { old, new -> old.currentUser != new.currentUser } }
    }
}
