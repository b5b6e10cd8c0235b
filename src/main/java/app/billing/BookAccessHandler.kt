/*
 * Event subscriber that reacts to BookProductKey events by asking the downloader to handle that
 * event's book product with preview set to true.
 */
package app.billing

import app.book.Downloader
import app.booksource.DomainEvent
import app.booksource.Subscriber
import app.coroutine.ThreadMode
import app.track2.BookProductKey
import kotlin.reflect.KClass

class BookAccessHandler(private val store: Downloader) : Subscriber {

    override val eventType: KClass<BookProductKey> = BookProductKey::class

    override val dispatchMode = ThreadMode.ReadWrite

    override suspend fun onEvent(event: DomainEvent) {
        // Any event that is not a BookProductKey makes this cast throw.
        store.handleAction((event as BookProductKey).bookProductId, preview = true)
    }
}
