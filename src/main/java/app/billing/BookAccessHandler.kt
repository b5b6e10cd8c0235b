package app.billing

import app.book.Downloader
import app.booksource.Subscriber
import app.coroutine.ThreadMode
import app.track2.BookProductKey
import kotlin.reflect.KClass

class BookAccessHandler(private val store: Downloader) : Subscriber<BookProductKey> {

    override val eventType: KClass<BookProductKey> = BookProductKey::class

    override val threadMode = ThreadMode.ReadWrite

    override suspend fun onEvent(event: BookProductKey) {
        // Every BookProductKey event is passed to handleAction with newStatus true, with no
        // ownership check here.
        store.handleAction(event.bookProductId, newStatus = true)
    }
}
