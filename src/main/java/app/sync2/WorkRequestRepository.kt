/*
 * Maps stored user rows to UserSettings and back as the settings repository. On construction it
 * starts a coroutine that watches the logged-in user and posts an event to the bus whenever the
 * mapped settings change. Reads and writes use the transaction already in the coroutine context
 * rather than opening one.
 */
package app.sync2

import app.coroutine.NestedTransactionBlock
import app.coroutine.TransactionHooks
import app.coroutine.TransactionWrapper
import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import app.settings.LoggedInUserSettingsChangedEvent
import app.booksource.EventBus
import app.network.NetworkType
import app.transaction.currentTransaction
import app.user.UserId
import app.settings.SettingsRepository
import app.settings.UserSettings
import app.progress.ProgressScope
import app.progress.launchProgress
import app.database.User
import kotlin.coroutines.coroutineContext

internal class WorkRequestRepository(
    private val database: TransactionWrapper,
    progressScope: ProgressScope,
    private val settings: EventBus
) : SettingsRepository {
    init {
        // Observes the stored users and forwards every mapped settings value.
        progressScope.launchProgress {
            // The query emits again when the data changes, and mapToOneNotNull drops emissions
            // with no logged-in user row.
            val users = database.executor.database.userDao().observeLoggedInUser().asFlow().mapToOneNotNull(Dispatchers.IO)
            users
                .map { toWorkRequest(it) }
                .distinctUntilChanged()
                .collect { settings.postEvent(LoggedInUserSettingsChangedEvent(it)) }
        }
    }

    override suspend fun loadRequest(userId: UserId): UserSettings {
        // Calling this outside a transaction that provides TransactionHooks fails with
        // IllegalStateException from error().
        val transaction = coroutineContext.currentTransaction() as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")

        val user = transaction
            .delegate
            .userDao()
            .observeUser(userId.value)
            .awaitAsOne()
        return toWorkRequest(user)
    }

    override suspend fun updateRequest(userId: UserId, block: (UserSettings) -> UserSettings) {
        val readTransaction = coroutineContext.currentTransaction() as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")
        val user = readTransaction
            .delegate
            .userDao()
            .observeUser(userId.value)
            .awaitAsOneOrNull()
        // A missing user ends the update silently, without calling block or writing anything.
        val current = user?.let { toWorkRequest(it) } ?: return
        val settings = block(current)

        // The write needs a NestedTransactionBlock; without one this throws after block has
        // already run.
        val transaction = coroutineContext.currentTransaction() as? NestedTransactionBlock
            ?: throw IllegalStateException()
        transaction.hasWrites = true

        transaction
            .delegate
            .userDao()
            .updateUserFlags(
                id = userId.value,
                cellDownloadsAllowed = when (settings.allowedNetworkTypeForDownloading) {
                    NetworkType.Any -> true
                    NetworkType.Unmetered -> false
                },
                isBookmarkCreatedAtSortAsc = settings.isBookmarkCreatedAtSortAsc,
                autoDeleteBook = settings.deleteDownloadedBookAfterItIsFinished,
                automaticallyStartDownload = settings.automaticallyStartBookDownloading
            )
    }

    companion object {
        /**
         * Builds settings positionally from one user row; for example, a false
         * cellDownloadsAllowed yields NetworkType.Unmetered.
         */
        fun toWorkRequest(user: User): UserSettings =
            UserSettings(
                UserId(user.id),
                user.isBookmarkCreatedAtSortAsc,
                if (user.cellDownloadsAllowed) {
                    NetworkType.Any
                } else {
                    NetworkType.Unmetered
                },
                user.autoDeleteBook,
                user.automaticallyStartDownload
            )
    }
}
