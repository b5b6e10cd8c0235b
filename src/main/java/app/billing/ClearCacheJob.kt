/*
 * Write-transaction body: once the product fetch finishes, it asks the handler's downloader to act
 * on the changed book, with preview off.
 */
package app.billing

import app.book.BookDownloadConfigChangedEvent
import app.coroutine.TransactionContext

class ClearCacheJob(
    private val source: ProductFetchHandler,
    private val request: BookDownloadConfigChangedEvent
) {

  suspend operator fun invoke(scope: TransactionContext) {
    source.repository.handleAction(request.bookProductId, preview = false)
  }
}
