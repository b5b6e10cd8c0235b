/*
 * Runs the ownership check for a product with OrderStatusCheck as the step, which saves the user
 * book with isFinished false.
 */
package app.billing

import app.book.BookProductId
import app.coroutine.TransactionContext

class RefreshStateJob(private val manager: BookStoreRepository, private val request: BookProductId) {

  suspend operator fun invoke(scope: TransactionContext) {
    manager.purchaseService.runOwnershipCheck(
        request,
        OrderStatusCheck(manager)::invoke
    )
  }

}
