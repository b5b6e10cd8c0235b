/*
 * Runs the purchase service's ownership check for one product id, with a PurchaseSyncStep over the
 * same repository as the step.
 */
package app.billing

import app.book.BookProductId
import app.coroutine.TransactionContext

class LaunchPurchaseSync(private val manager: BookStoreRepository, private val request: BookProductId) {

  suspend operator fun invoke(scope: TransactionContext) =
    manager.purchaseService.runOwnershipCheck(request, PurchaseSyncStep(manager))

}
