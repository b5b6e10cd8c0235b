/*
 * Reacts to user-book events under read-write dispatch by reading the user's settings. Only when
 * deleteDownloadedBookAfterItIsFinished is on does it pass the user-book id to the downloader's
 * updateStatus.
 */
package app.billing

import app.book.Downloader
import app.book.UserBookEvent
import app.booksource.DomainEvent
import app.booksource.Subscriber
import app.coroutine.AccessMode
import app.settings.ReceiptValidator

class ConsumptionHandler(
    private val repository: Downloader,
    private val validator: ReceiptValidator
) : Subscriber {

  override val eventType = UserBookEvent::class

  override val dispatchMode = AccessMode.ReadWrite

  /**
   * The cast holds only for UserBookEvent, the declared eventType; any other event would throw
   * ClassCastException.
   */
  override suspend fun onEvent(event: DomainEvent) = consumeIfNeeded(event as UserBookEvent)

  private suspend fun consumeIfNeeded(event: UserBookEvent) {
    if (validator.loadRequest(event.userBookId.userId).deleteDownloadedBookAfterItIsFinished) {
      repository.updateStatus(event.userBookId)
    }
  }
}
