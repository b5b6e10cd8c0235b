/*
 * Transaction body that returns the settings store's event stream, wrapped in an OperatorFlow that
 * is given BookEvent::class.
 */
package app.billing

import app.book.BookEvent
import app.coroutine.TransactionScope
import app.download.sync.OperatorFlow
import kotlinx.coroutines.flow.Flow

class ClassRepositoryLoader(private val store: BookStoreRepository) : suspend (TransactionScope) -> Flow<*> {

    override suspend operator fun invoke(scope: TransactionScope): Flow<*> {
        val eventBus = store.settingsStore
        // Events of the bus, restricted to book events
        return OperatorFlow(eventBus.events, 7, BookEvent::class)
    }
}
