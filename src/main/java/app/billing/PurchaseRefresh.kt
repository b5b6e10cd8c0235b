/*
 * Runs the purchase service's ownership check for one product, passing a refresh flow built on the
 * same repository.
 */
package app.billing

import app.book.BookProductId
import app.coroutine.TransactionContext

internal class PurchaseRefresh(
    private val owner: BookStoreRepository,
    private val productId: BookProductId,
) {
    suspend operator fun invoke(transaction: TransactionContext) {
        owner.purchaseService.runOwnershipCheck(productId, BookRefreshFlow(owner))
    }
}
