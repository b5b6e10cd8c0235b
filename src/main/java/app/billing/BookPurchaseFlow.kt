/*
 * Continuation that, given an owned book's key, updates that book's status in the book store, then
 * writes the product's SKU through the running transaction's book DAO.
 */
package app.billing

import app.book.BookProductId
import app.coroutine.TransactionContext
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class BookPurchaseFlow(
    private val store: BookStoreRepository,
    private val bookProductId: BookProductId
) : suspend (UserBookKey) -> Unit {

    override suspend operator fun invoke(key: UserBookKey) {
        store.bookStore.updateStatus(key.bookId)
        // The running transaction is marked as writing before its database is used
        val transaction = mn.g0_2.x(coroutineContext) as? TransactionContext
            ?: throw TransactionStateException(6)
        transaction.writeAccess = true
        val delegate = transaction.delegate
        delegate.bookDao().updateBook(bookProductId.sku)
    }
}
