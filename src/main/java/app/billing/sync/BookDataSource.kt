/*
 * Subscriber that, on bookmark WAL entries and book products with a user, builds an ownership
 * check from the bookmark store and event and tries it for the event's product.
 */
package app.billing.sync

import app.billing.BookRepository
import app.book.BookProductHolder
import app.book.BookProductWithUser
import app.booksource.DomainEvent
import app.booksource.SubscriberGroup
import app.coroutine.Mode
import bookmarks.BookmarkRepository
import bookmarks.BookmarksWALEntryCreated

class BookDataSource (private val store:BookmarkRepository, private val api:BookRepository):
  SubscriberGroup {
  override val dispatchMode = Mode.ReadOnly
  override val eventTypes = listOf(
    BookmarksWALEntryCreated::class,
    BookProductWithUser::class,
  )
  override suspend fun onEvent(event: DomainEvent) {
    // Both subscribed event types must implement BookProductHolder, or this cast throws.
    val cartEvent = event as BookProductHolder
    val productId = cartEvent.getBookProductId()
    api.tryRunOwnershipCheck(productId, ownershipCheck(store, cartEvent))
  }
}
