/*
 * Subscribes to DownloadFinishedEvent and hands the finished file's id to the cache store for
 * processing, under read-only transaction mode.
 */
package download

import app.booksource.DomainEvent
import app.booksource.Subscriber
import app.coroutine.TransactionMode
import app.download.CacheStore
import app.download.DownloadFinishedEvent

internal class DownloadRequestHandler(
    private val service: CacheStore
) : Subscriber {

    override val dispatchMode: TransactionMode = TransactionMode.ReadOnly
    override val eventType = DownloadFinishedEvent::class

    override suspend fun onEvent(event: DomainEvent) {
        // Throws ClassCastException if an event of another type arrives.
        with(event as DownloadFinishedEvent) {
            service.processFile(downloadableFileId)
        }
    }
}
