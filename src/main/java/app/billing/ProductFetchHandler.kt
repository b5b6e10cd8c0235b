/*
 * Handles a book download-config change in two steps. First it runs BookFetchTask for the product
 * in the tracking repository's own scope and waits for it with join, so the fetch is complete
 * before anything else happens. Then it opens a write transaction whose body is ClearCacheJob,
 * which reads the internal repository field to call handleAction.
 */
package app.billing

import app.book.BookDownloadConfigChangedEvent
import app.book.Downloader
import app.booksource.DomainEvent
import app.booksource.Subscriber
import app.coroutine.AccessMode
import app.coroutine.TransactionApi
import app.track2.FileStorage
import app.transaction.writeTransaction
import kotlinx.coroutines.launch
import tracking.TrackingRepository
import tracking.pipeline.BookFetchTask

class ProductFetchHandler(
    internal val repository: Downloader,
    private val productCatalog: FileStorage,
    private val dispatcher: TransactionApi
) : Subscriber {

  override val eventType = BookDownloadConfigChangedEvent::class

  override val dispatchMode = AccessMode.None

  override suspend fun onEvent(event: DomainEvent) = syncProduct(event as BookDownloadConfigChangedEvent)

  private suspend fun syncProduct(event: BookDownloadConfigChangedEvent) = with(event.bookProductId) {
    // Throws ClassCastException unless the injected FileStorage is also a TrackingRepository.
    val pipeline = productCatalog as TrackingRepository
    pipeline.scope.launch(block = BookFetchTask(pipeline, this)).join()
    writeTransaction(dispatcher, ClearCacheJob(this@ProductFetchHandler, event)::invoke)
  }

}
