/*
 * Transaction body yielding the UserBookKey the ownership check builds, since the continuation
 * returns its key unchanged, or null when tryRunOwnershipCheck returns null.
 */
package app.billing

import app.book.BookProductId
import app.coroutine.TransactionScope

class BookLookupFlow(
    private val repository: BookRepository,
    private val bookProductId: BookProductId
) : suspend (TransactionScope) -> Any? {

    override suspend operator fun invoke(scope: TransactionScope): Any? {
        return repository.tryRunOwnershipCheck(bookProductId) { key -> key }
    }
}
