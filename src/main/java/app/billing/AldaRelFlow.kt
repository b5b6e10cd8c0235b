/*
 * Transaction body that passes one book product to the purchase service's ownership check, with a
 * BookPurchaseFlow for that same product as its continuation.
 */
package app.billing

import app.book.BookProductId
import app.coroutine.TransactionScope

class AldaRelFlow(
    private val store: BookStoreRepository,
    private val bookProductId: BookProductId
) : suspend (TransactionScope) -> Unit {

    override suspend operator fun invoke(scope: TransactionScope) {
        store.purchaseService.runOwnershipCheck(bookProductId, BookPurchaseFlow(store, bookProductId))
    }
}
