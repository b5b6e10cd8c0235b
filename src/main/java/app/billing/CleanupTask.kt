/*
 * Runs in a transaction for one book product: unless the catalog reports it downloaded, it
 * processes the purchase through the handler, then marks the product downloaded in the handler's
 * store.
 */
package app.billing

import app.book.BookProductWithUser
import app.library.BookRepositoryImpl
import app.coroutine.TransactionContext

internal class CleanupTask(
  internal val handler: PurchaseRequestHandler,
  internal val task: BookProductWithUser
) : suspend (TransactionContext) -> Unit {

  override suspend fun invoke(transactionContext: TransactionContext) {
    val status = (handler.productCatalog as BookRepositoryImpl).getStatus(task.bookProductId)
    // Nothing left to do for a book that is already downloaded.
    if (status.isDownloaded()) {
      return
    }
    PurchaseRequestHandler.processPurchase(handler, handler, task)
    // Reached only if processPurchase returns normally.
    handler.store.setDownloaded(task.bookProductId, true)
  }

}
