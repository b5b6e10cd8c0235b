/*
 * Deletes a command's bookmark WAL row through the enclosing nested transaction, which it first
 * marks as having writes.
 */
package app.sync4

import app.bookmark2.BookmarkCommand
import app.coroutine.NestedTransactionBlock
import app.transaction.currentTransaction
import kotlin.coroutines.coroutineContext

internal suspend fun SyncRepository.clearCall(request: BookmarkCommand) {
    val id = request.id
    // Throws outside runInTransaction, or when the current transaction is any other type.
    val context = currentTransaction(coroutineContext) as? NestedTransactionBlock
        ?: error("Must be called within runInTransaction")
    context.hasWrites = true
    context.delegate.userBookWalDao().deleteBookmarkWal(id.value.value)
}
