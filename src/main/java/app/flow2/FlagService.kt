package app.flow2

import app.configuration.Configuration2
import app.coroutine.TransactionApi
import app.rate.RateAppPersistence
import app.rate.RateAppState
import app.rate.RateAppStore
import app.transaction.withReadTransaction
import app.transaction.withWriteTransaction
import app.user.UserId
import kotlin.time.Duration
import time.DurationCalls
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import store.AppStore
import store.StateListener

/**
 * When the rate-the-app dialog is due, from the signed-in user's RateApp row: the row is made the
 * first time a user is seen (the clock starts then), the dialog is due once
 * configuration.rateApp.showDialogAfter has passed since dialogShowedAt, and never again once
 * doNotShowAgain is set. FlagViewModel shows the dialog on each [showRequests] value and answers
 * with [remindLater] or [neverShowAgain].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FlagService(
    private val store: AppStore,
    private val transactions: TransactionApi,
    private val rateApps: RateAppPersistence,
    private val rateAppStore: RateAppStore,
    private val configuration: Configuration2,
) {
    /** Told after each answer, so the waiting loop reads the row again. */
    private val answers = MutableSharedFlow<UserId>(extraBufferCapacity = 1)

    /** One value each time the dialog becomes due for the user signed in at that moment. */
    val showRequests: Flow<Unit> = currentUserIds()
        .flatMapLatest { id -> if (id == null) emptyFlow() else dueStates(UserId(id)) }
        .map { }

    private fun currentUserIds(): Flow<String?> = callbackFlow {
        val listener = object : StateListener<String?> {
            override fun onNewState(state: String?) {
                trySend(state)
            }
        }
        store.subscribe(listener) { it.select { state -> state.userState.currentUser?.userId } }
        awaitClose { store.unsubscribe(listener) }
    }.distinctUntilChanged()

    private fun dueStates(userId: UserId): Flow<RateAppState> = flow {
        while (true) {
            val state = find(userId) ?: withWriteTransaction(transactions) {
                rateAppStore.saveDialogShown(userId) as RateAppState
            }
            if (state.doNotShowAgain) return@flow
            val dueAt = state.dialogShowedAt + showDialogAfter()
            val wait = dueAt - Clock.System.now()
            if (wait.isPositive()) {
                delay(wait)
            } else {
                emit(state)
                answers.first { it == userId }
            }
        }
    }

    /** The configured delay; RateApp keeps it as the raw long of a kotlin Duration. */
    private fun showDialogAfter(): Duration = DurationCalls.fromRaw(configuration.rateApp.showDialogAfter)

    private suspend fun find(userId: UserId): RateAppState? =
        withReadTransaction(transactions) { rateApps.fetchRateApp(userId) }

    /** Remind me later: the clock starts again from now. */
    suspend fun remindLater() = answer { it.copyWith(dialogShowedAt = Clock.System.now()) }

    /** Rated, or never: the dialog is not shown to this user again. */
    suspend fun neverShowAgain() = answer { it.copyWith(doNotShowAgain = true) }

    private suspend fun answer(change: (RateAppState) -> RateAppState) {
        val userId = store.state.userState.currentUser?.userId?.let { UserId(it) } ?: return
        val state = find(userId) ?: return
        withWriteTransaction(transactions) { rateApps.insertRateApp(change(state)) }
        answers.emit(userId)
    }

    private fun RateAppState.copyWith(
        dialogShowedAt: kotlinx.datetime.Instant = this.dialogShowedAt,
        doNotShowAgain: Boolean = this.doNotShowAgain,
    ) = RateAppState(id, dialogShowedAt, doNotShowAgain, userId)
}
