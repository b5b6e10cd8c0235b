/*
 * Handles a book product paired with a user. It first runs BookFetchTask for the product in the
 * tracking repository's scope and waits for it to finish. Then, inside a write transaction, it
 * marks the user's book as opened and may start the download. The opened flag keeps that work to
 * the first handled event per user book, and download failures are reported on the event bus
 * instead of thrown.
 */
package app.billing

import app.book.BookProductWithUser
import app.book.DownloadQueue
import app.book.Downloader
import app.book.RequestSource
import app.book.UserBookId
import app.booksource.DomainEvent
import app.booksource.EventBus
import app.booksource.Subscriber
import app.coroutine.AccessMode
import app.coroutine.TransactionApi
import app.error.WrappedRuntimeException
import app.settings.ReceiptValidator
import app.track2.FileStorage
import app.transaction.writeTransaction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import tracking.TrackingRepository
import tracking.pipeline.BookFetchTask

class PurchaseRequestHandler(
    private val store: RequestSource,
    private val receiptValidator: ReceiptValidator,
    private val transactionClient: DownloadQueue,
    private val productCatalog: FileStorage,
    private val orderRepository: Downloader,
    private val dispatcher: TransactionApi,
    private val errorHandler: EventBus
) : Subscriber {

  override val eventType = BookProductWithUser::class

  override val dispatchMode = AccessMode.None

  override suspend fun onEvent(event: DomainEvent) = queryProductDetails(event as BookProductWithUser)

  // Marks the user's book as opened once; starts the download if the user's settings ask for it.
  internal suspend fun processPurchase(t: BookProductWithUser) {
    val userBookId = UserBookId(t.bookProductId, t.userId)
    val existingBuy = transactionClient.source.findDownloadStatus(userBookId)
    // A book already marked opened returns here, so later events for it neither rewrite the flag
    // nor start a download.
    if (existingBuy.wasOpened) {
      return
    }

    transactionClient.execute(existingBuy.copy(wasOpened = true))

    val settings = receiptValidator.loadRequest(t.userId)

    // isFinished comes from the record read before the write. For example, automatic downloading
    // on and isFinished false starts the download, while a finished book is not downloaded again
    // here.
    if (settings.automaticallyStartBookDownloading && !existingBuy.isFinished) {
      runWithErrorReporting(userBookId)
    }
  }

  private suspend fun queryProductDetails(t: BookProductWithUser) = with(t.bookProductId) {
    val pipeline = productCatalog as TrackingRepository
    pipeline.scope.launch(block = BookFetchTask(pipeline, this)).join()
    writeTransaction(dispatcher) { processPurchase(t) }
  }

  private suspend fun runWithErrorReporting(userBookId: UserBookId) {
    try {
      orderRepository.processRequest(userBookId)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      errorHandler.postError(WrappedRuntimeException(e))
    }
  }
}
