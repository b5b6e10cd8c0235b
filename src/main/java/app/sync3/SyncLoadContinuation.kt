/*
 * Deletes one user book WAL entry, keyed by its user id and book product id, inside the
 * transaction already open on the coroutine.
 */
package app.sync3

import app.coroutine.TransactionContext
import app.coroutine.NestedTransactionBlock
import app.download.sync.UserBookWal
import app.transaction.currentTransaction
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class SyncLoadContinuation(
    private val manager: SyncManager,
    private val wal: UserBookWal,
) {
    suspend operator fun invoke(scope: TransactionContext) {
        val id = wal.userBookId
        // Removes the pushed entry inside the running transaction.
        val transaction = currentTransaction(coroutineContext) as? NestedTransactionBlock ?: throw TransactionStateException(6)
        transaction.hasWrites = true
        transaction.delegate.userBookWalDao().deleteUserBookWalEntry(id.userId.value, id.bookProductId.value)
    }
}
