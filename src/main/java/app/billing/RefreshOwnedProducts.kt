/*
 * Casts the repository's progress store to BookRepository and returns its getBookBySku result for
 * the product id; the cast throws if the store is another type.
 */
package app.billing

import app.book.BookProductId
import app.coroutine.TransactionContext
import app.download.sync.BookRepository

class RefreshOwnedProducts(private val manager: BookStoreRepository, private val request: BookProductId) {

  suspend operator fun invoke(scope: TransactionContext) = (manager.progressStore as BookRepository).getBookBySku(request)
}
