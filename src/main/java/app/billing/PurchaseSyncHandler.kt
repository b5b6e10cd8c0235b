package app.billing

import app.book.Downloader
import app.book.RequestSource
import app.book.UserBookId
import app.booksource.Subscriber
import app.coroutine.ThreadMode
import app.user.UserId
import app.user.UserLoggedOutEvent
import kotlin.reflect.KClass

class PurchaseSyncHandler(
    private val bookSource: RequestSource,
    private val store: Downloader
) : Subscriber<UserLoggedOutEvent> {

    override val eventType: KClass<UserLoggedOutEvent> = UserLoggedOutEvent::class

    override val threadMode = ThreadMode.ReadWrite

    override suspend fun onEvent(event: UserLoggedOutEvent) {
        // The sync is awaited, so onEvent returns only after every status update for that user has
        // run.
        syncBooks(event.userId)
    }

    suspend fun syncBooks(userId: UserId) {
        // One status update runs per SKU the source returns; an empty list updates nothing.
        bookSource.getUserSkus(userId).forEach { bookProductId ->
            store.updateStatus(UserBookId(bookProductId, userId))
        }
    }
}
