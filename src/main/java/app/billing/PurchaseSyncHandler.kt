/*
 * Subscriber for UserLoggedOutEvent that fetches the logged-out user's SKUs from the request
 * source and asks the downloader to update the status of each user-book pair.
 */
package app.billing

import app.book.Downloader
import app.book.RequestSource
import app.book.UserBookId
import app.booksource.DomainEvent
import app.booksource.Subscriber
import app.coroutine.ThreadMode
import app.user.UserId
import app.user.UserLoggedOutEvent
import kotlin.reflect.KClass

class PurchaseSyncHandler(
    private val bookSource: RequestSource,
    private val store: Downloader
) : Subscriber {

    override val eventType: KClass<UserLoggedOutEvent> = UserLoggedOutEvent::class

    override val dispatchMode = ThreadMode.ReadWrite

    override suspend fun onEvent(event: DomainEvent) {
        syncBooks((event as UserLoggedOutEvent).userId)
    }

    /**
     * Also callable directly; an empty SKU list makes no updates, and an update that throws stops
     * the remaining ones.
     */
    suspend fun syncBooks(userId: UserId) {
        bookSource.getUserSkus(userId).forEach { bookProductId ->
            store.updateStatus(UserBookId(bookProductId, userId))
        }
    }
}
