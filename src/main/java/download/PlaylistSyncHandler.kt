/*
 * On each UnitEvent, reads the offline SKUs from the request source and asks the cache store to
 * sync files for them, under read-write transaction mode.
 */
package download

import app.book.RequestSource
import app.book.UnitEvent
import app.booksource.DomainEvent
import app.booksource.Subscriber
import app.coroutine.TransactionMode
import app.download.CacheStore

internal class PlaylistSyncHandler(
    private val store: RequestSource,
    private val service: CacheStore
) : Subscriber {

    override val dispatchMode = TransactionMode.ReadWrite
    override val eventType = UnitEvent::class

    override suspend fun onEvent(event: DomainEvent) {
        // The cast only checks the type; nothing from the event is used.
        event as UnitEvent
        syncPlaylists()
    }

    private suspend fun syncPlaylists() {
        val offlineSkus = store.getOfflineSkus()
        service.syncFiles(offlineSkus)
    }
}
