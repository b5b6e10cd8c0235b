/*
 * Reads and writes userBookWal rows in the database of the current coroutine's transaction and
 * announces each write on an EventBus. Both reads need a TransactionHooks context. startDownload
 * needs a NestedTransactionBlock instead: it marks that block as written, upserts the row and then
 * posts an event naming the book.
 */
package app.download.sync

import app.book.BookProductId
import app.book.UserBook
import app.book.UserBookId
import app.book.UserBookWalEntry
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.booksource.EventBus
import app.coroutine.NestedTransactionBlock
import app.coroutine.TransactionHooks
import app.coroutine.TransactionWrapper
import app.coroutine.transactionContext
import app.user.UserId
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class DownloadableBookSource(
    transactionWrapper: TransactionWrapper,
    private val downloadManager: EventBus,
) {
    suspend fun hasUserBooks(
        userId: UserId,
    ): Boolean {
        val hooks = coroutineContext.transactionContext as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")
        // A single returned row is enough for true; the row contents are never looked at.
        return hooks.database
            .userBookWalDao()
            .userBookExists(userId = userId.value)
            .awaitAsList()
            .isNotEmpty()
    }

    suspend fun getDownloadableBooks(
        userId: UserId,
    ): List<UserBookWal> {
        val hooks = coroutineContext.transactionContext as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")
        val download = hooks.database.userBookWalDao()
            .allUserBookWals(userId = userId.value)
            .awaitAsList()

        // Each row becomes a UserBookWal keyed by its sku and user id, carrying the row's
        // isFinished flag.
        return download.map {
            UserBookWal(
                UserBookId(
                    BookProductId(it.sku),
                    UserId(it.userId)
                ),
                it.isFinished,
            )
        }
    }

    suspend fun startDownload(
        userBook: UserBook,
    ) {
        // A plain TransactionHooks context, or no transaction at all, throws
        // TransactionStateException here.
        val nested = (coroutineContext.transactionContext as? NestedTransactionBlock)
            ?: throw TransactionStateException(6)
        // The flag is set before the upsert runs, so the block counts as written even if the
        // upsert then throws.
        nested.hasWrites = true
        // Upserts the row for this user and sku with the book's current isFinished value.
        nested.database.userBookWalDao()
            .upsertWal(
                userId = userBook.id.userId.value,
                isFinished = userBook.isFinished,
                sku = userBook.id.bookProductId.sku
            )
        // The event is posted only after the upsert returns, and it carries just the book's id.
        downloadManager.postEvent(
            UserBookWalEntry(
                userBook.id,
            )
        )
    }
}
