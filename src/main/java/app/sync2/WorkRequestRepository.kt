package app.sync2

import app.coroutine.NestedTransactionBlock
import app.coroutine.ThrottledFlows
import app.coroutine.TransactionHooks
import app.coroutine.TransactionWrapper
import app.service.awaitFirst
import app.service.awaitFirstOrNull
import app.service.ensureDispatcher
import app.state2.StateMapper
import kotlinx.coroutines.flow.map
import app.booksource.EventBus
import app.network.NetworkType
import app.transaction.currentTransaction
import app.core.SwitchFunction
import app.user.UserId
import app.settings.SettingsRepository
import app.settings.UserSettings
import app.progress.ProgressScope
import app.progress.launchProgress
import app.database.User
import kotlin.coroutines.coroutineContext

/**
 * Maps stored users to settings and back; reads and writes need a transaction already in the
 * coroutine context.
 */
internal class WorkRequestRepository(
    private val database: TransactionWrapper,
    progressScope: ProgressScope,
    private val settings: EventBus
) : SettingsRepository {
    init {
        // Observes the stored users and forwards every mapped settings value.
        progressScope.launchProgress {
            val users = ThrottledFlows.throttle(
                StateMapper.toFlow(
                    (database.wrapped.transacter as ThrottledFlows).database.userDao().observeUsers()
                )
            )
            users
                .map { toWorkRequest(it) }
                .ensureDispatcher()
                .collect { settings.publish(it) }
        }
    }

    override suspend fun loadRequest(userId: UserId): UserSettings {
        // Throws IllegalStateException unless this runs inside a transaction of type
        // TransactionHooks.
        val transaction = coroutineContext.currentTransaction() as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")

        val user = transaction
            .delegate
            .userDao()
            .observeUser(userId.value)
            .awaitFirst()
        return toWorkRequest(user)
    }

    override suspend fun updateRequest(userId: UserId, block: SwitchFunction) {
        val readTransaction = coroutineContext.currentTransaction() as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")
        val user = readTransaction
            .delegate
            .userDao()
            .observeUser(userId.value)
            .awaitFirstOrNull()
        // An unknown user ends the update quietly: block is not called and nothing is written.
        val current = user?.let { toWorkRequest(it) } ?: return
        val settings = block(current)

        // The write also needs the current transaction to be a NestedTransactionBlock, or it
        // throws.
        val transaction = coroutineContext.currentTransaction() as? NestedTransactionBlock
            ?: throw IllegalStateException()
        transaction.isNested = true

        transaction
            .delegate
            .userDao()
            .updateUserWorkSettings(
                userId = userId.value,
                isAllowedToUseCellularData = when (settings.allowedNetworkType) {
                    NetworkType.Any -> true
                    NetworkType.Unmetered -> false
                },
                isDownloadCompletedBookDeleted = settings.isLibraryEntriesSortedInAscendingOrder,
                autoCompleteBook = settings.deleteDownloadedBookAfterItIsFinished,
                automaticallyStartDownload = settings.automaticallyStartBookDownloading
            )
    }

    companion object {
        /**
         * The cellular flag becomes the network type: true gives Any, false gives Unmetered.
         */
        fun toWorkRequest(user: User): UserSettings =
            UserSettings(
                userId = UserId(user.userId),
                isLibraryEntriesSortedInAscendingOrder = user.isLibraryEntriesSortedInAscendingOrder,
                allowedNetworkType = if (user.isAllowedToUseCellularData) {
                    NetworkType.Any
                } else {
                    NetworkType.Unmetered
                },
                deleteDownloadedBookAfterItIsFinished = user.autoCompleteBook,
                automaticallyStartBookDownloading = user.automaticallyStartDownload
            )
    }
}
