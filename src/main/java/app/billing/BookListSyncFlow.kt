/*
 * Transaction body that runs the purchase service's ownership check once per listed product, in
 * list order, each with its own BookPurchaseFlow.
 */
package app.billing

import app.book.BookProductId
import app.coroutine.TransactionScope

class BookListSyncFlow(
    private val bookProductIds: List<BookProductId>,
    private val store: BookStoreRepository
) : suspend (TransactionScope) -> Unit {

    override suspend operator fun invoke(scope: TransactionScope) {
        // An empty list does nothing, and a check that throws stops the loop so later products are
        // not processed.
        for (bookProductId in bookProductIds) {
            store.purchaseService.runOwnershipCheck(bookProductId, BookPurchaseFlow(store, bookProductId))
        }
    }
}
