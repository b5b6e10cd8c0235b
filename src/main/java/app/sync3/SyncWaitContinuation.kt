/*
 * Inside the current transaction, deletes every WAL entry for one user and then returns that
 * user's downloadable books from the repository as the batch.
 */
package app.sync3

import app.coroutine.TransactionContext
import app.coroutine.NestedTransactionBlock
import app.download.sync.UserBookWal
import app.transaction.currentTransaction
import app.user.UserId
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class SyncWaitContinuation(
    private val manager: SyncManager,
    private val userId: UserId,
) {
    suspend operator fun invoke(scope: TransactionContext): List<UserBookWal> {
        // Starts the sync for this user inside the running transaction, then reads the pending entries.
        val transaction = currentTransaction(coroutineContext) as? NestedTransactionBlock ?: throw TransactionStateException(6)
        transaction.hasWrites = true
        transaction.delegate.userBookWalDao().deleteUserBookWal(userId.value)
        return manager.repository.getDownloadableBooks(userId)
    }
}
