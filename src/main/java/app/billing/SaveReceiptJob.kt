/*
 * Runs the ownership check for a product with OrderStatusUpdater as the step, which saves the user
 * book with isFinished true.
 */
package app.billing

import app.book.BookProductId
import app.coroutine.TransactionContext

class SaveReceiptJob(private val manager: BookStoreRepository, private val request: BookProductId) {

  suspend operator fun invoke(scope: TransactionContext) {
    manager.purchaseService.runOwnershipCheck(
        request,
        OrderStatusUpdater(manager)::invoke
    )
  }
}
